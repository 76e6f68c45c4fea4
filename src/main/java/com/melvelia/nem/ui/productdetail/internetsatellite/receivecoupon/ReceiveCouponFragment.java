/*
 * Chooser screen for the satellite churn coupon: it offers the coupon as a PDF download and lets
 * the user ask for it by email or by letter instead. The subscription id and the churn product
 * value arrive as arguments. Both are passed on unchanged to whichever delivery screen is opened,
 * and the churn value is also the PDF download source.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.receivecoupon;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.DownloadView;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;

public class ReceiveCouponFragment extends AbsFragment {

    @BindView(R.id.pdf_download_view)
    DownloadView pdfDownloadView;

    public static ReceiveCouponFragment newInstance(String subscriptionId, String productChurnId){
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_ID", subscriptionId);
        bundle.putString("PRODUCT_INFO", productChurnId);

        ReceiveCouponFragment fragment = new ReceiveCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.txt_receive_via_email)
    public void onTxtReceiveViaEmailClicked() {
        // Adds the email screen through HomeFragmentTransaction, reading both values from the
        // arguments at the moment of the click.
        new HomeFragmentTransaction(getActivity())
                .add(ReceiveCouponByEmailFragment.newInstance(getProductId(), getProductChurn()));
    }

    @OnClick(R.id.txt_receive_via_letter)
    public void onTxtReceiveViaLetterClicked() {
        new HomeFragmentTransaction(getActivity())
                .add(ReceiveCouponByLetterFragment.newInstance(getProductId(), getProductChurn()));
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.satellite_download_discount);
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // The PDF view is set up only after the base has finished creating the screen. The churn
        // value is the direct download source and is an empty string when the argument is absent.
        pdfDownloadView.initialize(new DirectLinkPdfDownloadCreatorImpl(getProductChurn()), this);
    }

    private String getProductId() {
        // Falls back to an empty string when there are no arguments or no PRODUCT_ID key. A key
        // stored with null, as from newInstance(null, ...), still returns null.
        String productId = "";
        if (getArguments() != null) {
            if (getArguments().containsKey("PRODUCT_ID")) {
                productId = getArguments().getString("PRODUCT_ID");
            }
        }

        return productId;
    }

    private String getProductChurn() {
        // Same fallback rule as getProductId, applied to PRODUCT_INFO.
        String productChurn = "";
        if (getArguments() != null) {
            if (getArguments().containsKey("PRODUCT_INFO")) {
                productChurn = getArguments().getString("PRODUCT_INFO");
            }
        }

        return productChurn;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.internet_satellite_receive_coupon;
    }

    @Override
    protected String getScreenName() {
        return "SAT_Receive_Coupon";
    }
}
