/*
 * Shows the activation-code delivery options for one subscription. newInstance stores the
 * subscription id in the arguments bundle, and onCreateFinished builds the presenter from the
 * hosting activity. Each tap on one of the three option texts is routed by view id to the matching
 * presenter method. The id is read back from the arguments at click time.
 */
package com.melvelia.nem.ui.productdetail.satkit.receiveactivecode;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;

public class ReceiveActiveCodeFragment extends AbsFragment {

    private ReceiveActiveCodePresenter presenter;

    /**
     * Keeping the id in the arguments bundle, not a field, lets it survive the framework
     * recreating the fragment.
     */
    public static ReceiveActiveCodeFragment newInstance(String subscriptionId) {
        ReceiveActiveCodeFragment fragment = new ReceiveActiveCodeFragment();
        Bundle args = new Bundle();
        args.putString("SUBSCRIPTION_ID", subscriptionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();

        presenter = new ReceiveActiveCodePresenter(getActivity(), this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.sat_kit_receive_active_code_fragment;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.sat_kit_main_receive_activation_code);
    }

    @Override
    protected String getScreenName() {
        return "SATKIT_Activation_Codes";
    }


    /**
     * One handler serves all three texts, and the binding passes in the tapped view so the switch
     * can pick the route by its id.
     */
    @OnClick({R.id.txt_receive_by_email, R.id.txt_receive_by_letter, R.id.txt_receive_by_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_receive_by_email:
                presenter.openReceiveActiveCodeByEmailScreen(getSubscriptionId());
                break;
            case R.id.txt_receive_by_letter:
                presenter.openReceiveActiveCodeByLetterScreen(getSubscriptionId());
                break;
            case R.id.txt_receive_by_sms:
                presenter.openReceiveActiveCodeByEmailSMSScreen();
                break;
        }
    }

    /**
     * Falls back to an empty string when there are no arguments or no SUBSCRIPTION_ID key. A key
     * stored with a null value still returns null.
     */
    private String getSubscriptionId() {
        if (getArguments() != null && getArguments().containsKey("SUBSCRIPTION_ID")) {
            return getArguments().getString("SUBSCRIPTION_ID");
        }
        return "";
    }
}
