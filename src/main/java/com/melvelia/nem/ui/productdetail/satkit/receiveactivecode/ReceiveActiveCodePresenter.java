/*
 * Turns the email and letter activation-code choices into navigation. Each one adds a new
 * fragment, built for the given subscription, through a HomeFragmentTransaction on the activity
 * passed in at construction.
 */
package com.melvelia.nem.ui.productdetail.satkit.receiveactivecode;

import android.app.Activity;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.satkit.sendactivationcode.SendActivationCodeByEmailFragment;
import com.melvelia.nem.ui.productdetail.satkit.sendactivationcodebyletter.SendSatKitActivationCodeByLetterFragment;

class ReceiveActiveCodePresenter extends AbsPresenter<Activity>
        implements ReceiveActiveCodeContract.Presenter {

    ReceiveActiveCodePresenter(Activity activity, AbsFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public void openReceiveActiveCodeByEmailSMSScreen() {
        // TODO Not being implemented
    }

    @Override
    public void openReceiveActiveCodeByEmailScreen(String subscriptionId) {
        // A fresh transaction is built for each tap. The subscription id is passed on exactly as
        // received, including an empty string from the fragment's fallback.
        new HomeFragmentTransaction(mActivity).add(SendActivationCodeByEmailFragment.newInstance(subscriptionId));
    }

    @Override
    public void openReceiveActiveCodeByLetterScreen(String subscriptionId) {
        new HomeFragmentTransaction(mActivity).add(SendSatKitActivationCodeByLetterFragment.newInstance(subscriptionId));
    }
}
