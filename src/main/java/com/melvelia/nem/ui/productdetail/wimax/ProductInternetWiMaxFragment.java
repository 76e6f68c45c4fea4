/*
 * WiMax variant of the shared internet product screen. The factory stores a title and a product id
 * in the fragment arguments, and the overrides read them back to title the page and to request the
 * product for the signed-in user through the WiMax presenter. The screen also shows or hides the
 * improve-offer section from a PDF link and reports its own screen name.
 */
package com.melvelia.nem.ui.productdetail.wimax;

import android.os.Bundle;
import android.view.View;

import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl;
import com.melvelia.nem.ui.productdetail.wifimax.ProductInternetFragment;
import com.melvelia.nem.ui.productdetail.wifimax.ProductInternetPresenter;

public class ProductInternetWiMaxFragment
        extends ProductInternetFragment {

    
    /**
     * The keys title and PRODUCT_ID must match the ones read in getPageTitle and getProduct. For
     * example, newInstance("Home", "42") makes getProduct ask the presenter for product 42.
     */
    public static ProductInternetWiMaxFragment newInstance(String title, String productId) {
        ProductInternetWiMaxFragment wiMaxProductFragment = new ProductInternetWiMaxFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("PRODUCT_ID", productId);
        wiMaxProductFragment.setArguments(args);
        return wiMaxProductFragment;
    }
    
    @Override
    protected ProductInternetPresenter getPresenter() {
        // A new WiMax presenter is created on each call, with this fragment acting as both the
        // view and the host fragment.
        return new ProductInternetWiMaxPresenter(this, this);
    }

    @Override
    protected String getPageTitle() {
        // Returns an empty title instead of null when the arguments are missing or lack a title.
        return isContainPageTitle() ? getArguments().getString("title") : "";
    }

    public boolean isContainPageTitle() {
        return getArguments() != null && getArguments().containsKey("title");
    }

    @Override
    public void showImproveOffer(String improveOfferPdfLink) {
        layImproveOffer.setVisibility(View.VISIBLE);
        // The download view gets a creator bound to this exact link, so each call points it at the
        // latest PDF.
        improveOfferDownloadView.initialize(new DirectLinkPdfDownloadCreatorImpl(improveOfferPdfLink), this);
    }

    @Override
    public void hideImproveOffer() {
        layImproveOffer.setVisibility(View.GONE);
    }
    
    @Override
    protected void getProduct() {
        // Assumes the arguments were set by newInstance. The user id comes from the auth
        // repository, not from the arguments.
        presenter.getInternetProduct(getArguments().getString("PRODUCT_ID"), mAuthRepository.getUserId());
    }

    @Override
    protected String getScreenName() {
        return "WIMAX_Main_Screen";
    }
}
