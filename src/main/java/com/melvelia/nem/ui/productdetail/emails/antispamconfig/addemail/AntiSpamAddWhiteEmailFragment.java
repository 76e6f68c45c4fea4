/*
 * Screen for typing an address to allow. It reuses the generic email input screen and keeps the
 * target mailbox id in its arguments. On submit it passes the user id, mailbox id and typed
 * address to the shared add-email presenter's allowed-sender path. The presenter is created in
 * onCreateFinished, so submit and stop handling depend on that hook having run first.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail;

import android.os.Bundle;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.KeyboardController;
import com.melvelia.nem.ui.genericviews.inputemail.InputEmailFragment;

public class AntiSpamAddWhiteEmailFragment extends InputEmailFragment {

    private AntiSpamAddEmailPresenter presenter;

    /**
     * The mailbox id is stored in the argument bundle under email_id, the same key both submit
     * helpers read back.
     */
    public static AntiSpamAddWhiteEmailFragment newInstance(String emailId) {
        AntiSpamAddWhiteEmailFragment fragment = new AntiSpamAddWhiteEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("email_id", emailId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSubmitButtonClicked() {
        new KeyboardController(getActivity()).hideKeyboard();
        // If the email_id argument is missing, the click only hides the keyboard and sends
        // nothing.
        if (isContainEmailId())
            presenter.addWhiteEmail(mAuthRepository.getUserId(), getEmailId(), getInputEmail());
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        this.presenter = new AntiSpamAddEmailPresenter(this, this);
    }

    private String getEmailId() {
        return getArguments().getString("email_id");
    }

    private boolean isContainEmailId() {
        return getArguments() != null && getArguments().containsKey("email_id");
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.antispam_add_white_email_title);
    }

    @Override
    protected void cancelRequestWhenFragmentStopped() {
        // Stopping the fragment also cancels the presenter's latest add request.
        super.cancelRequestWhenFragmentStopped();
        this.presenter.cancelRequest();
    }

    @Override
    public String getBottomText() {
        return getString(R.string.antispam_add_email_bottom_message);
    }

    @Override
    protected String getScreenName() {
        return "EMAIL_Antispam_Add_Allowed_Sender";
    }
}
