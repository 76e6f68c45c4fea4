/*
 * Screen listing a product's fixed IPs, with a tappable footer row that asks the presenter to open
 * the buy screen. newInstance puts the product and title into the argument bundle.
 * onCreateFinished reads the product back, builds the presenter and fills the list. With no
 * product the list is empty and the footer still shows.
 */
package com.melvelia.nem.ui.productdetail.adsl.viewfixedip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.domain.InternetProduct;

import java.util.Collections;
import java.util.List;

public class ViewFixedIPFragment extends AbsFragment implements ViewFixedIPContract.View {
    @BindView(R.id.lv_giga_booster)
    ListView lvIPs;

    private ViewFixedIPContract.Presenter mPresenter;
    private InternetProduct mProduct;

    /**
     * The keys "PRODUCT_INFO" and "title" must match the ones read back by getProduct and
     * getPageTitle.
     */
    public static ViewFixedIPFragment newInstance(String title, InternetProduct product) {
        Bundle args = new Bundle();
        args.putParcelable("PRODUCT_INFO", product);
        args.putString("title", title);
        ViewFixedIPFragment fragment = new ViewFixedIPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();

        mPresenter = new ViewFixedIPPresenter(getActivity(), this);
        // mProduct must be set before the list is filled, because getIPs reads it and the footer's
        // click later passes it on.
        mProduct = getProduct();

        lvIPs.addFooterView(buildFooterView());
        lvIPs.setAdapter(new ViewFixedIPAdapter(getContext(), getIPs()));


    }

    private View buildFooterView() {
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shop_cart_item, null);
        view.setText(R.string.adsl_buy_a_fixe_ip);
        view.setOnClickListener(v -> {
            // mProduct is read when the footer is tapped, not when the footer is built.
            mPresenter.showBuyFixedIPScreen(mProduct);
        });
        return view;
    }

    private List<String> getIPs(){
        if (mProduct == null) return Collections.emptyList();
        // Assumes a product that was passed in has its subscriptions set, since they are read
        // without a check.
        return mProduct.getSubscriptions().getIPs();
    }

    @Override
    protected String getScreenName() {
        return "ADSL_View_Fixed_IP";
    }

    @Override
    protected String getScreenTitle() {
        return getPageTitle();
    }

    private String getPageTitle(){
        // The screen title falls back to an empty string when the bundle has no "title" key.
        if (getArguments().containsKey("title"))
            return getArguments().getString("title");
        return "";
    }

    private InternetProduct getProduct(){
        return getArguments().getParcelable("PRODUCT_INFO");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.internet_satellite_giga_booster_fragment;
    }
}
