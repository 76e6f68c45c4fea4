/*
 * Shows one tab's list of history rows. newInstance stores the models and an empty-state text in
 * the arguments, and onCreateFinished reads them back. It picks the data adapter when the first
 * model's type is "DATA" and the call-and-SMS adapter otherwise, and gives both the same
 * invoice-history footer click. With no models it hides the list and shows the empty text instead.
 * Only the call-and-SMS adapter is rebuilt on an orientation change, because its row layout
 * depends on orientation.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.myaccount.invoice.history.InvoiceHistoryFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Page to show history grouped by session.
 */
public class MobileHistoryCurrentMonthPageFragment extends AbsFragment {

    /*View*/
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.lay_empty)
    LinearLayout layEmpty;

    /*Var*/
    private MobileHistoryCurrentMonthCallAndSMSAdapter mCallAndSMSAdapter;
    /**
     * Opens the invoice history screen; shared by the list footer and the lay_access_my_bill
     * click.
     */
    private View.OnClickListener onFooterClick = v -> new HomeFragmentTransaction(getActivity()).add(InvoiceHistoryFragment.Companion.newInstance());

    /**
     * Create new instance
     */
    public static MobileHistoryCurrentMonthPageFragment newInstance(List<MobileHistoryCurrentMonthViewModel> data, String emptyText) {
        MobileHistoryCurrentMonthPageFragment fragment = new MobileHistoryCurrentMonthPageFragment();
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because the bundle stores Parcelable lists only as ArrayList.
        bundle.putParcelableArrayList("LIST_PARCELABLE", new ArrayList<>(data));
        bundle.putString("TEXT_EMPTY", emptyText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mobile_history_current_month_page_fragment;
    }

    @Override
    protected String getScreenName() {
        return "VOIP_Calls_History_Details";
    }

    @Override
    protected String getScreenTitle() {
        return "";
    }

    @Override
    protected boolean isNeedToOverwriteToolbar() {
        return false;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();

        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        // Declares that content changes do not alter the RecyclerView's own size, so updates skip
        // a full relayout.
        rvHistory.setHasFixedSize(true);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.recycler_divider, null));
        rvHistory.addItemDecoration(decoration);

        List<MobileHistoryCurrentMonthViewModel> dataSet = getDataSet();
        String textEmpty = getEmptyText();
        if (dataSet != null && !dataSet.isEmpty()) {
            // The adapter is chosen from the first model alone, so a page is taken to hold a
            // single kind of record.
            if ("DATA".equals(dataSet.get(0).getType())) {
                MobileHistoryCurrentMonthAdapter adapter = new MobileHistoryCurrentMonthAdapter(dataSet);
                adapter.setOnFooterClickListener(onFooterClick);
                rvHistory.setAdapter(adapter);
            } else {
                // Read once here; a later rotation is handled by onConfigurationChanged.
                boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                mCallAndSMSAdapter = new MobileHistoryCurrentMonthCallAndSMSAdapter(dataSet, isLandscape);
                mCallAndSMSAdapter.setOnFooterClickListener(onFooterClick);
                rvHistory.setAdapter(mCallAndSMSAdapter);
            }
            layEmpty.setVisibility(View.GONE);
        } else {
            rvHistory.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
            txtEmpty.setText(textEmpty);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mCallAndSMSAdapter != null) {
            // The row layout is picked when rows are created, so a new adapter for the new
            // orientation replaces the old one instead of notifying it, with the data re-read from
            // the arguments.
            mCallAndSMSAdapter = new MobileHistoryCurrentMonthCallAndSMSAdapter(getDataSet(), newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
            mCallAndSMSAdapter.setOnFooterClickListener(onFooterClick);
            rvHistory.setAdapter(mCallAndSMSAdapter);
        }
    }

    /**
     * Handles taps on the lay_access_my_bill view in this fragment's own layout, doing what the
     * list footer does.
     */
    @OnClick(R.id.lay_access_my_bill)
    public void onLinkedToInvoiceClick(View view) {
        onFooterClick.onClick(view);
    }

    /**
     * Get data
     */
    private List<MobileHistoryCurrentMonthViewModel> getDataSet() {
        if (isContainDataSet()) {
            return getArguments().getParcelableArrayList("LIST_PARCELABLE");
        }
        // An empty list when the key is absent, which onCreateFinished treats as the empty state.
        return Collections.emptyList();
    }

    /**
     * Check data exist
     */
    private boolean isContainDataSet() {
        return getArguments() != null && getArguments().containsKey("LIST_PARCELABLE");
    }

    /**
     * Get empty text
     */
    private String getEmptyText() {
        if (isContainEmptyText()) {
            return getArguments().getString("TEXT_EMPTY");
        }
        return "";
    }

    /**
     * Check empty text exist
     */
    private boolean isContainEmptyText() {
        return getArguments() != null && getArguments().containsKey("TEXT_EMPTY");
    }
}
