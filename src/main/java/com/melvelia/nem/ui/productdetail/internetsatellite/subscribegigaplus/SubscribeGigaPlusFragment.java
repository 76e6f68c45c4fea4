/*
 * Shows a satellite subscription's extra-data offers. Its arguments carry a
 * SatelliteSubscriptionParameter under GIGA_INFO; once creation finishes, the ids and names are
 * read from it, the presenter is built and asked to load offers. The presenter calls back
 * showSubscribes and showPurchaseInfo. Row clicks from the adapter return here and are passed to
 * the presenter by position. Without the parameter no presenter is created and the title is empty.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.TooltipWindow;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.SatelliteSubscriptionParameter;

import java.util.List;

public class SubscribeGigaPlusFragment extends AbsFragment implements SubscribeGigaPlusContract.View,
        SubscribeGigaPlusAdapter.OnGigaPlusAdapterClicked {

    /**
     * Bundle key under which newInstance stores the parameter and from which it is later read
     * back.
     */
    private final static String GIGA_INFO = "GIGA_INFO";

    private String subscriptionId;
    private String extraType;
    private String productName;

    @BindView(R.id.lv_giga_booster)
    ListView lvSubscribe;
    /**
     * Not set by the view binding; it is assigned when getHeaderView builds the list header.
     */
    TextView tvPurchaseInfo;
    /**
     * Created in onCreateFinished, and only when the parameter argument is present.
     */
    SubscribeGigaPlusPresenter presenter;

    public static SubscribeGigaPlusFragment newInstance(SatelliteSubscriptionParameter parameter) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(GIGA_INFO, parameter);
        SubscribeGigaPlusFragment gigaPlusFragment = new SubscribeGigaPlusFragment();
        gigaPlusFragment.setArguments(bundle);
        return gigaPlusFragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // Guards against fragments created without newInstance, whose arguments would lack the
        // parameter.
        if (hasSubscriptionName()) {
            SatelliteSubscriptionParameter parameter = getArguments().getParcelable(GIGA_INFO);
            subscriptionId = parameter.getSubscriptionId();
            extraType = parameter.getType();
            productName = parameter.getProductName();
            presenter = new SubscribeGigaPlusPresenter(this, this);
            getGigaConsumptions();
        }
    }

    private void getGigaConsumptions() {
        presenter.getGigaConsumptions(subscriptionId, extraType);
    }

    @Override
    protected String getScreenTitle() {
        if(hasSubscriptionName()) {
            SatelliteSubscriptionParameter parameter = getArguments().getParcelable(GIGA_INFO);
            return parameter.getSubscriptionName();
        } else {
            return "";
        }
    }

    private boolean hasSubscriptionName() {
        return getArguments() != null && getArguments().getParcelable(GIGA_INFO) != null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.internet_satellite_giga_booster_fragment;
    }

    @Override
    protected String getScreenName() {
        return "SAT_Buy_Giga_Extra";
    }

    @Override
    public void showSubscribes(List<SubscribeGigaPlusViewModel> subscribes) {
        lvSubscribe.setDivider(null);
        // The header is added before setAdapter, so the list wraps the adapter together with its
        // header. The wrapped adapter still receives positions counted from the first offer, and
        // the click callbacks pass those positions on.
        lvSubscribe.addHeaderView(getHeaderView(), null, false);
        SubscribeGigaPlusAdapter adapter = new SubscribeGigaPlusAdapter(getContext(), subscribes, this);
        lvSubscribe.setAdapter(adapter);
    }

    @Override
    public void showPurchaseInfo(String purchaseInfo) {
        tvPurchaseInfo.setText(purchaseInfo);
    }

    @Override
    public void showTooltip(View view, String text) {
        new TooltipWindow(getContext()).showToolTip(view, text);
    }

    private View getHeaderView() {
        // Inflated without a parent, so the root layout params of text_view are not applied. Its
        // txt_title view is kept as tvPurchaseInfo and shows a default description until
        // showPurchaseInfo replaces it.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.text_view, null);
        tvPurchaseInfo = headerView.findViewById(R.id.txt_title);
        tvPurchaseInfo.setText(getString(R.string.subscribe_option_giga_plus_description));
        return headerView;
    }

    @Override
    public void onSubscribeToClicked(int position) {
        presenter.showSubscribeScreen(productName, subscriptionId, position);
    }

    @Override
    public void onVolumeDescriptionClicked(View v, int position) {
        showTooltip(v, presenter.getDescription(position));
    }

    /**
     * After the base class handles the retry, offers are reloaded with the ids saved in
     * onCreateFinished.
     */
    @Override
    public void retryUseCase(Class className) {
        super.retryUseCase(className);
        getGigaConsumptions();
    }
}
