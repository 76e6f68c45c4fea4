/*
 * Specialises the generic receive-by-email screen for the satellite-kit activation code. After the
 * base setup it installs SendActivationCodePresenter and the KITSAT_CODE mode, reports a screen
 * view on each resume, and newInstance passes the subscription id as an argument.
 */
package com.melvelia.nem.ui.productdetail.satkit.sendactivationcode;

import android.os.Bundle;

import com.melvelia.nem.ui.genericviews.receivebyemail.ReceiveByEmailEnum;
import com.melvelia.nem.ui.genericviews.receivebyemail.ReceiveByEmailFragment;

public class SendActivationCodeByEmailFragment extends ReceiveByEmailFragment {

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // Set after super.onCreateFinished so this presenter and mode replace whatever the base
        // class set.
        presenter = new SendActivationCodePresenter(this, this);
        receiveByEmailEnum = ReceiveByEmailEnum.KITSAT_CODE;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, not only on first display, so returning to this screen counts
        // again.
        mTrackerHelper.sendScreenDisplayed("SATKIT_Activation_Codes_By_Email", getActivity());
    }

    public static SendActivationCodeByEmailFragment newInstance(String subscriptionId) {
        SendActivationCodeByEmailFragment fragment = new SendActivationCodeByEmailFragment();
        Bundle args = new Bundle();
        // The subscription id is stored under the SUBSCRIPTION_ID key in the fragment arguments.
        args.putString("SUBSCRIPTION_ID", subscriptionId);
        fragment.setArguments(args);
        return fragment;
    }
}
