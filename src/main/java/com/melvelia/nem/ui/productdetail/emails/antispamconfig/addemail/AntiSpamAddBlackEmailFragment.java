/*
 * Screen for typing an address to block. It reuses the generic email input screen and keeps the
 * target mailbox id in its arguments. On submit it passes the user id, mailbox id and typed
 * address to the shared add-email presenter's blocked-sender path. The presenter is built in
 * onCreateFinished, so submit and stop handling depend on that hook having run first.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail;

import android.os.Bundle;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.KeyboardController;
import com.melvelia.nem.ui.genericviews.inputemail.InputEmailFragment;

public class AntiSpamAddBlackEmailFragment extends InputEmailFragment {

    private AntiSpamAddEmailPresenter presenter;

    /**
     * The mailbox id travels in the argument bundle under email_id, so it survives fragment
     * recreation.
     */
    public static AntiSpamAddBlackEmailFragment newInstance(String emailId) {
        AntiSpamAddBlackEmailFragment fragment = new AntiSpamAddBlackEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("email_id", emailId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        this.presenter = new AntiSpamAddEmailPresenter(this, this);
    }

    @Override
    public void onSubmitButtonClicked() {
        new KeyboardController(getActivity()).hideKeyboard();
        // Without the email_id argument, the click only hides the keyboard and sends nothing.
        if (isContainEmailId())
            presenter.addBlackEmail(mAuthRepository.getUserId(), getEmailId(), getInputEmail());
    }

    private boolean isContainEmailId() {
        return getArguments() != null && getArguments().containsKey("email_id");
    }

    private String getEmailId() {
        return getArguments().getString("email_id");
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.antispam_add_white_email_title);
    }

    @Override
    public String getBottomText() {
        return getString(R.string.antispam_add_email_bottom_message);
    }

    @Override
    protected void cancelRequestWhenFragmentStopped() {
        super.cancelRequestWhenFragmentStopped();
        this.presenter.cancelRequest();
    }

    @Override
    protected String getScreenName() {
        return "EMAIL_Antispam_Add_Blocked_Sender";
    }
}
