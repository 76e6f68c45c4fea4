/*
 * Internet product screen for WifiMax. It builds the fragment with title and product id arguments,
 * creates the WifiMax presenter and asks it for the current user's product.
 */
package com.melvelia.nem.ui.productdetail.wifimax;

import android.os.Bundle;
import android.view.View;

import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl;

public class ProductInternetWifiMaxFragment extends ProductInternetFragment {

    public static ProductInternetWifiMaxFragment newInstance(String pageTitle, String productID) {
        ProductInternetWifiMaxFragment fragment = new ProductInternetWifiMaxFragment();
        Bundle bundle = new Bundle();
        // These keys are read back by getPageTitle, getProduct and the base class's improve offer
        // click handler.
        bundle.putString("title", pageTitle);
        bundle.putString("PRODUCT_ID", productID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ProductInternetPresenter getPresenter() {
        return new ProductInternetWifiMaxPresenter(this, this);
    }

    @Override
    protected String getPageTitle() {
        // Without a title argument the title is an empty string rather than null.
        if (isContainPageTitle()) {
            return getArguments().getString("title");
        }
        return "";
    }

    @Override
    protected void getProduct() {
        // Arguments are passed product id first, then the user id from the authentication
        // repository.
        presenter.getInternetProduct(getArguments().getString("PRODUCT_ID"), mAuthRepository.getUserId());
    }

    @Override
    public void showImproveOffer(String migrationForm) {
        layImproveOffer.setVisibility(View.VISIBLE);
        improveOfferDownloadView.initialize(new DirectLinkPdfDownloadCreatorImpl(migrationForm), this);
    }

    @Override
    public void hideImproveOffer() {
        layImproveOffer.setVisibility(View.GONE);
    }

    public boolean isContainPageTitle() {
        return getArguments() != null && getArguments().containsKey("title");
    }

    @Override
    protected String getScreenName() {
        return "WIFIMAX_Main_Screen";
    }
}
