/*
 * Collects an email address and asks the presenter to send it for activation. On create it
 * prefills the field with the signed-in user's email when one is known, and on resume it relabels
 * the submit button from receiveByEmailEnum. On submit it builds a request from the user id, the
 * SUBSCRIPTION_ID argument, type EMAIL and the typed address. On return after success it toasts
 * the enum's success text before going back.
 */
package com.melvelia.nem.ui.genericviews.receivebyemail;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.genericviews.inputemail.InputEmailFragment;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailParam;
import com.melvelia.nem.ui.login.domain.data.Identity;
import com.melvelia.nem.utils.StringUtil;

public class ReceiveByEmailFragment extends InputEmailFragment {

    /**
     * presenter and receiveByEmailEnum are not assigned in this class and must be set before
     * onResume and any submit, since both are dereferenced without checks.
     */
    protected ReceiveByEmailPresenter presenter;
    private static final String ACTIVATION_TYPE = "EMAIL";
    protected ReceiveByEmailEnum receiveByEmailEnum;

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();

        Identity identity = mAuthRepository.getUserIdentity();
        if (identity != null && !StringUtil.isNullOrEmpty(identity.getEmail())) {
            mEdtEmail.setText(identity.getEmail());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
       mBtnSubmit.setText(receiveByEmailEnum.getSubmitBtnText());
    }

    @Override
    public void onSubmitButtonClicked() {
        ReceiveByEmailParam requestParam = generateRequestParameter();
        presenter.putEmailActivation(requestParam);
    }


    protected ReceiveByEmailParam generateRequestParameter() {
        ReceiveByEmailParam requestParam = new ReceiveByEmailParam();
        requestParam.setUserId(mAuthRepository.getUserId());
        requestParam.setSubscriptionId(getSubscriptionId());
        requestParam.setType(ACTIVATION_TYPE);
        requestParam.setEmail(getInputEmail());
        return requestParam;
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.satkit_activation_by_email_title);
    }

    @Override
    public String getBottomText() {
        return "";
    }

    @Override
    protected String getScreenName() {
        return "SATKIT_Activation_Codes_By_Email";
    }

    @Override
    protected void cancelRequestWhenFragmentStopped() {
        super.cancelRequestWhenFragmentStopped();
        presenter.cancelRequest();
    }

    public String getSubscriptionId() {
        // Returns null when the arguments bundle has no SUBSCRIPTION_ID entry.
        return getArguments().getString("SUBSCRIPTION_ID");
    }

    @Override
    public void backToPreviousScreen() {
        showToast(receiveByEmailEnum.getSuccessString());
        super.backToPreviousScreen();
    }
}
