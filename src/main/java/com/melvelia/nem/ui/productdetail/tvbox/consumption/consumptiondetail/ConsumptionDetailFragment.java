/*
 * Shows the consumption detail screen for a summary passed in its arguments. newInstance stores
 * the title and the parcelled summary. Once creation finishes, a presenter built on this fragment
 * inspects the summary and calls back either the list and total methods or the empty-state method.
 * The list and empty-state paths both make the root layout visible.
 */
package com.melvelia.nem.ui.productdetail.tvbox.consumption.consumptiondetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.tvbox.consumption.domain.ConsumptionSummaryResponse;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ConsumptionDetailFragment extends AbsFragment implements ConsumptionDetailIContract.View {

    @BindView(R.id.txt_this_month_amount)
    TextView txtThisMonthAmount;
    @BindView(R.id.lay_summary_this_month)
    LinearLayout laySummaryThisMonth;
    @BindView(R.id.txt_consumption_empty)
    TextView txtConsumptionEmpty;
    @BindView(R.id.lv_consumption)
    StickyListHeadersListView lvConsumption;
    @BindView(R.id.lay_root)
    LinearLayout layRoot;
    @BindView(R.id.lay_content)
    LinearLayout layContent;

    /**
     * Create an IPTV consumption summary detail fragment
     *
     * @param title Screen title
     * @return the new fragment
     */
    public static ConsumptionDetailFragment newInstance(String title, ConsumptionSummaryResponse summaryResponse) {
        ConsumptionDetailFragment fragment = new ConsumptionDetailFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in getScreenTitle and onCreateFinished.
        args.putString("title", title);
        args.putParcelable("CONSUMPTION_RESPONSE", summaryResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mobile_consumption_detail_fragment;
    }

    @Override
    protected String getScreenTitle() {
        // Falls back to an empty title when the arguments are absent or lack the title key.
        return getArguments() != null && getArguments().containsKey("title") ? getArguments().getString("title") : "";
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // getArguments is read without a null check, so the fragment must be created through
        // newInstance. The presenter receives this fragment both as its view and as its host
        // fragment.
        ConsumptionSummaryResponse consumptionResponse = getArguments().getParcelable("CONSUMPTION_RESPONSE");
        ConsumptionDetailPresenter presenter = new ConsumptionDetailPresenter(this, this);
        presenter.parseAndGroupData(consumptionResponse);

    }

    @Override
    public void displayConsumptionDetailList(List<ConsumptionSummaryResponse.CurrentConsumptionInfo> data) {
        ConsumptionDetailAdapter adapter = new ConsumptionDetailAdapter(getActivity(), data);
        lvConsumption.setAdapter(adapter);
        layRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayTotalAmount(String amount) {
        txtThisMonthAmount.setText(amount);
    }

    @Override
    public void displayNoConsumptionView() {
        layRoot.setVisibility(View.VISIBLE);
        // Hides the list and summary container and leaves only the empty message showing inside
        // the now visible root.
        layContent.setVisibility(View.GONE);
        txtConsumptionEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getScreenName() {
        return "NETGEM_Consumptions_Details";
    }
}
