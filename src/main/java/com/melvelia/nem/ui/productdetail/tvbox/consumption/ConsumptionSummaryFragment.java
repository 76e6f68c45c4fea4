/*
 * Shows a product's consumption summary: the current month's label and amount, earlier months in a
 * list, or an empty-state message. Once creation finishes, it reads the product from its arguments
 * and creates the presenter with itself as both view and fragment. It then requests the summary
 * using the user id from mAuthRepository, and the presenter calls back the display methods.
 * Tapping the current-month block hands the text shown in its label to the presenter, which opens
 * the detail screen.
 */
package com.melvelia.nem.ui.productdetail.tvbox.consumption;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.domain.NetgemProduct;
import com.melvelia.nem.ui.productdetail.tvbox.consumption.domain.ConsumptionSummaryResponse;

import java.util.List;

public class ConsumptionSummaryFragment extends AbsFragment implements ConsumptionSummaryIContract.View {
    @BindView(R.id.lay_root)
    LinearLayout layRoot;
    @BindView(R.id.txt_this_month_name)
    TextView txtThisMonthName;
    @BindView(R.id.txt_this_month_amount)
    TextView txtThisMonthAmount;
    @BindView(R.id.lay_summary_this_month)
    LinearLayout laySummaryThisMonth;
    @BindView(R.id.txt_consumption_empty)
    TextView txtConsumptionEmpty;
    @BindView(R.id.lv_consumption)
    ListView lvConsumption;

    private NetgemProduct product;
    private ConsumptionSummaryPresenter presenter;

    /**
     * The product travels as a Parcelable under the "netgem_product" key, and onCreateFinished
     * reads it back, so both keys must stay equal.
     */
    public static ConsumptionSummaryFragment newInstance(NetgemProduct product) {
        ConsumptionSummaryFragment fragment = new ConsumptionSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("netgem_product", product);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // Arguments must come from newInstance, because getArguments returns null when none were
        // set.
        product = getArguments().getParcelable("netgem_product");
        presenter = new ConsumptionSummaryPresenter(this, this);
        getConsumptionSummary();
    }


    private void getConsumptionSummary() {
        presenter.getConsumptionSummary(mAuthRepository.getUserId(),product.getId());
    }

    @Override
    protected String getScreenName() {
        return "NETGEM_Consumptions";
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.consumption_title_screen);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tvbox_consumption_summary_fragment;
    }

    @OnClick(R.id.lay_summary_this_month)
    void onThisMonthConsumptionClick() {
        // The label's displayed text is itself the month value passed on, so it holds whatever
        // displayCurrentMonthConsumption last set.
        presenter.openConsumptionDetailScreen(txtThisMonthName.getText().toString());
    }

    @Override
    public void displayPreviousConsumptionList(List<ConsumptionSummaryResponse.ConsumptionInfo> consumptions) {
        // A fresh adapter is created on each call, replacing any list shown before.
        ConsumptionSummaryAdapter adapter = new ConsumptionSummaryAdapter(
                this, product.getId(), consumptions
        );
        lvConsumption.setAdapter(adapter);
    }

    @Override
    public void displayCurrentMonthConsumption(String date, String totalAmount) {
        txtThisMonthAmount.setText(totalAmount);
        txtThisMonthName.setText(date);
        // The root layout is made visible only here, once the current-month result has arrived.
        layRoot.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void displayNoConsumptionView() {
        txtConsumptionEmpty.setVisibility(android.view.View.VISIBLE);
    }
}
