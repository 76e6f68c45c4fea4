/*
 * Adapts the generic email screen to the improve offer. The factory stores the subscription id in
 * the arguments, creation sets the IMPROVE_OFFER variant and installs the improve presenter, and
 * each resume reports the screen to tracking.
 */
package com.melvelia.nem.ui.productdetail.improveoffer.receivebyemail;

import android.os.Bundle;

import com.melvelia.nem.ui.genericviews.receivebyemail.ReceiveByEmailEnum;
import com.melvelia.nem.ui.genericviews.receivebyemail.ReceiveByEmailFragment;

public class ImproveReceiveByEmailFragment extends ReceiveByEmailFragment {

    public static ImproveReceiveByEmailFragment newInstance(String pSubscriptionId) {
        ImproveReceiveByEmailFragment fragment = new ImproveReceiveByEmailFragment();
        Bundle args = new Bundle();
        args.putString("SUBSCRIPTION_ID", pSubscriptionId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();

        receiveByEmailEnum = ReceiveByEmailEnum.IMPROVE_OFFER;
        presenter = new ImproveReceiveByEmailPresenter(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the same screen name, SAT_Improve_Offer, that ImproveOfferFragment uses.
        mTrackerHelper.sendScreenDisplayed("SAT_Improve_Offer", getActivity());
    }
}
