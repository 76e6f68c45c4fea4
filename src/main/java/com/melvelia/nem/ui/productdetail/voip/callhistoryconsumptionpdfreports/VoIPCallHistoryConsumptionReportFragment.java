/*
 * Screen for VoIP call history: a title for the current month, a list of earlier periods with
 * download rows, and a link to the current month's calls. On creation the root is hidden and
 * VoipCallHistoryPresenter is asked for the history. showHistory then reveals the root, builds the
 * month title and chooses between the sorted list and an empty state. newInstance stores three
 * arguments that the other methods read back under the same keys.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.callhistorycurrentmonth.VoIPCallHistoryCurrentMonthFragment;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Calls;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Previous;
import com.melvelia.nem.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class VoIPCallHistoryConsumptionReportFragment extends AbsFragment implements VoIPCallHistoryConsumptionReportContract.View {
    @BindView(R.id.lay_previous_container)
    LinearLayout layPreviousContainer;
    @BindView(R.id.lay_previous_empty)
    LinearLayout layPreviousEmpty;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.rcv_pdf)
    RecyclerView rcvPdf;
    @BindView(R.id.txt_call_history_by_month)
    TextView txtCallHistoryByMonth;
    @BindView(R.id.lay_root)
    View layRoot;
    /**
     * The last Calls passed to showHistory, replaced by an empty Calls when null; onClick reads
     * its current entries.
     */
    private Calls mCallsHistory;

    public VoIPCallHistoryConsumptionReportFragment() {
    }

    /**
     * The server date is stored as a Serializable, which Date is. It is read back only as the
     * title fallback when the history has no current-month calls.
     */
    public static Fragment newInstance(String productId, String voipUserId, Date serverDate) {
        Fragment fragment = new VoIPCallHistoryConsumptionReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_ID", productId);
        bundle.putString("VOIP_USER_ID", voipUserId);
        bundle.putSerializable("SERVER_DATE", serverDate);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.voip_call_history_consumption_pdf_fragment;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.voip_call_history);
    }

    @Override
    protected String getScreenName() {
        return "VOIP_Calls_History";
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        layRoot.setVisibility(View.GONE);
        // The ProductDetailRequest is built from PRODUCT_ID and VOIP_USER_ID in that order; the
        // root stays hidden until showHistory runs.
        new VoipCallHistoryPresenter(this, this).getCallHistory(new ProductDetailRequest(getArguments().getString("PRODUCT_ID"), getArguments().getString("VOIP_USER_ID")));
    }

    @Override
    public void showHistory(Calls callsHistory) {
        mCallsHistory = callsHistory;
        layRoot.setVisibility(View.VISIBLE);

        // A null history becomes an empty one, so the checks below run without null tests and the
        // empty state is shown.
        if (mCallsHistory == null) {
            mCallsHistory = new Calls();
        }

        String currentMonth;
        // The title takes the date of the first current entry. Only this branch makes the title
        // visible; the SERVER_DATE fallback leaves its visibility as it was.
        if (mCallsHistory.getCurrent() != null && !mCallsHistory.getCurrent().isEmpty()) {
            String currentMonthDate = mCallsHistory.getCurrent().get(0).getDate();
            txtCallHistoryByMonth.setVisibility(View.VISIBLE);
            currentMonth = DateTimeUtils.getMonthWithFormat(currentMonthDate, "MMMM yyyy").toLowerCase();
        } else {
            currentMonth = DateTimeUtils.getMonthWithFormat((Date) getArguments().getSerializable("SERVER_DATE"), "MMMM yyyy").toLowerCase();
        }
        // The title is the resource prefix followed by the month name and year from pattern MMMM
        // yyyy, lower-cased.
        txtCallHistoryByMonth.setText(getString(R.string.voip_call_history_month_title_example) + currentMonth);

        if (mCallsHistory.getPreviouses() != null && !mCallsHistory.getPreviouses().isEmpty()) {
            showListPreviousConsumption(mCallsHistory);
        } else {
            showEmptyPrevious();
        }
    }

    private void showListPreviousConsumption(Calls callsHistory) {
        rcvPdf.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvPdf.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayout.VERTICAL);
        dividerItemDecoration.setDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.recycler_divider, null));
        rcvPdf.addItemDecoration(dividerItemDecoration);
        // The PRODUCT_ID argument becomes the adapter's subscription id; String.valueOf turns a
        // missing argument into the text "null".
        ConsumptionPdfAdapter mConsumptionPdfAdapter = new ConsumptionPdfAdapter(sortByDateLatest(callsHistory.getPreviouses()), this, String.valueOf(getArguments().getString("PRODUCT_ID")));
        rcvPdf.setAdapter(mConsumptionPdfAdapter);
        layPreviousContainer.setVisibility(View.VISIBLE);
        layPreviousEmpty.setVisibility(View.GONE);
    }

    private void showEmptyPrevious() {
        layPreviousContainer.setVisibility(View.GONE);
        layPreviousEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Sorts the given list in place, newest first, and returns the same list; for example, times
     * 100, 300, 200 become 300, 200, 100.
     */
    private List<Previous> sortByDateLatest(List<Previous> elements) {
        Collections.sort(elements, (o1, o2) -> {
            if (o1.getTime() < o2.getTime())
                return 1;
            else if (o1.getTime() == o2.getTime())
                return 0;
            else
                return -1;
        });

        return elements;
    }

    @OnClick(R.id.layout_view_all_current_month)
    public void onClick() {
        // Opens the current-month screen with the displayed title text and a new ArrayList copy of
        // the current entries, or an empty list when there are none.
        new HomeFragmentTransaction(mAbsActivity).add(VoIPCallHistoryCurrentMonthFragment.newInstance(txtCallHistoryByMonth.getText().toString(), mCallsHistory.getCurrent() != null ? new ArrayList<>(mCallsHistory.getCurrent()) : new ArrayList<>()));
    }
}
