/*
 * Letter screen for receiving the satellite churn coupon, built on the generic by-letter form. It
 * installs ReceiveCouponByLetterPresenter so the request goes to the send-churn endpoint, and on
 * success it shows a toast and steps back.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.receivecoupon;

import android.os.Bundle;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.genericviews.receivebycourrier.ReceiveByLetterFragment;
import com.melvelia.nem.ui.genericviews.receivebycourrier.ReceiveByLetterPresenter;

public class ReceiveCouponByLetterFragment extends ReceiveByLetterFragment {

    public static ReceiveCouponByLetterFragment newInstance(String subscriptionId, String productInfo) {
        Bundle bundle = new Bundle();
        // The subscription id is stored under PRODUCT_ID, the key the chooser screen also uses,
        // while PRODUCT_INFO carries the churn product value.
        bundle.putString("PRODUCT_ID", subscriptionId);
        bundle.putString("PRODUCT_INFO", productInfo);

        ReceiveCouponByLetterFragment fragment = new ReceiveCouponByLetterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ReceiveByLetterPresenter createPresenter() {
        // This fragment is passed as both the fragment and the view, so the presenter's swapped
        // parameter order has no effect here.
        return new ReceiveCouponByLetterPresenter(this, this);
    }

    @Override
    public void showSuccessMessageAndBackToPreviousScreen() {
        showToast(R.string.satkit_receive_coupon_by_letter_success_message);
        getActivity().onBackPressed();
    }

    @Override
    protected String getScreenName() {
        return "SAT_Receive_Coupon_By_Letter";
    }
}
