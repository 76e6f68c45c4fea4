/*
 * Email screen for receiving the satellite churn coupon, built on the base fragment's
 * activation-code email form. It swaps in ReceiveCouponByEmailPresenter so the request goes to the
 * send-churn endpoint, and it adds the churn product value to the outgoing request as its offer
 * key. On success it shows a toast, hides the keyboard and steps back.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.receivecoupon;

import android.os.Bundle;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.KeyboardController;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailParam;
import com.melvelia.nem.ui.productdetail.satkit.sendactivationcode.SendActivationCodeByEmailFragment;
import com.melvelia.nem.ui.productdetail.satkit.sendactivationcode.SendActivationCodePresenter;

public class ReceiveCouponByEmailFragment extends SendActivationCodeByEmailFragment {

    public static ReceiveCouponByEmailFragment newInstance(String subscriptionId, String productChurnId){
        ReceiveCouponByEmailFragment fragment = new ReceiveCouponByEmailFragment();

        Bundle bundle = new Bundle();
        // Only PRODUCT_INFO is read in this class. The letter and chooser screens store the
        // subscription id under PRODUCT_ID instead of SUBSCRIPTION_ID.
        bundle.putString("SUBSCRIPTION_ID", subscriptionId);
        bundle.putString("PRODUCT_INFO", productChurnId);

        fragment.setArguments(bundle);
        return fragment;
    }

    protected SendActivationCodePresenter createPresenter() {
        return new ReceiveCouponByEmailPresenter(this, this);
    }

    @Override
    protected ReceiveByEmailParam generateRequestParameter() {
        ReceiveByEmailParam param = super.generateRequestParameter();
        // With no arguments or no PRODUCT_INFO key, the parameter keeps the offer key the base
        // class built. A key stored with a null value sets a null offer key.
        if(getArguments() != null && getArguments().containsKey("PRODUCT_INFO")){
            param.setOfferKey(getArguments().getString("PRODUCT_INFO"));
        }
        return param;
    }

    @Override
    public void backToPreviousScreen() {
        showToast(R.string.satkit_receive_coupon_by_email_success_message);
        // The keyboard is hidden before onBackPressed leaves this screen.
        new KeyboardController(getActivity()).hideKeyboard();
        getActivity().onBackPressed();
    }

    @Override
    protected String getScreenName() {
        return "SAT_Receive_Coupon_By_Email";
    }
}
