/*
 * Adapts the generic receive-by-email screen to buying an ADSL IP. newInstance stores the
 * subscription id in the arguments, onCreateFinished switches the form to the ADSL variant and
 * installs PurchaseByEmailPresenter, and onResume reports the screen to the tracker.
 */
package com.melvelia.nem.ui.productdetail.adsl.purchasebyemail;

import android.os.Bundle;

import com.melvelia.nem.ui.genericviews.receivebyemail.ReceiveByEmailEnum;
import com.melvelia.nem.ui.genericviews.receivebyemail.ReceiveByEmailFragment;

public class PurchaseByEmailFragment extends ReceiveByEmailFragment {

    /**
     * Create new instance.
     */
    public static PurchaseByEmailFragment newInstance(String subscriptionId) {
        PurchaseByEmailFragment fragment = new PurchaseByEmailFragment();
        Bundle bundle = new Bundle();
        // Stored under SUBSCRIPTION_ID, unlike the PRODUCT_ID key used by the letter and
        // relocation screens.
        bundle.putString("SUBSCRIPTION_ID", subscriptionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // Set after the super call, so these replace any enum or presenter the base call left
        // behind.
        receiveByEmailEnum = ReceiveByEmailEnum.ADSL;
        presenter = new PurchaseByEmailPresenter(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mTrackerHelper.sendScreenDisplayed("ADSL_Buy_IP_Form_By_Email",
                getActivity());
    }
}
