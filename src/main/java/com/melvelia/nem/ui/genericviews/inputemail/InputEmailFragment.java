/*
 * Base screen for entering a single email address, with subclasses supplying the title, the
 * optional bottom text and the submit action. Typing toggles the submit button and clears any
 * shown error. A subclass's submit handler reads getInputEmail and hands it to its presenter,
 * which calls back through showEmailValidatorError or postDataAndBackToPreviousScreen. On success
 * the ListEmail result is posted on EventBus's default bus before the screen hides the keyboard
 * and goes back.
 */
package com.melvelia.nem.ui.genericviews.inputemail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.KeyboardController;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail.domain.ListEmail;
import com.melvelia.nem.utils.ScreenForFireBase;
import com.melvelia.nem.utils.StringUtil;
import com.melvelia.nem.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class InputEmailFragment extends AbsFragment implements InputEmailView {

    @BindView(R.id.txt_bottom_text)
    protected TextView mTxtBottomMessage;

    @BindView(R.id.inputlayout_email)
    protected TextInputLayout mInputLayoutEmail;

    @BindView(R.id.btn_submit)
    protected Button mBtnSubmit;

    @BindView(R.id.edt_email)
    protected EditText mEdtEmail;

    @Override
    protected String getScreenTitle() {
        return getPageTitle();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.email_anti_spam_add_email_fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // A null or empty bottom text hides the TextView. getBottomText is called twice, so a
        // subclass should return the same value on each call.
        if (StringUtil.isNullOrEmpty(getBottomText())) {
            mTxtBottomMessage.setVisibility(View.GONE);
        } else {
            mTxtBottomMessage.setText(getBottomText());
        }
    }


    @Override
    public void postDataAndBackToPreviousScreen(final ListEmail listEmail) {
        // The result is posted first, then the screen is left.
        postEmailsBack(listEmail);
        backToPreviousScreen();
    }

    @Override
    public void backToPreviousScreen() {
        // The keyboard is hidden before going back so it does not stay open over the previous
        // screen.
        new KeyboardController(getActivity()).hideKeyboard();
        getActivity().onBackPressed();
    }

    @Override
    public void showEmailValidatorError(final String message) {
        mInputLayoutEmail.setErrorEnabled(true);
        mInputLayoutEmail.setError(message);
        // Submit stays disabled until the next edit, where onTextFieldValueChanged enables it
        // again if the field is not empty.
        mBtnSubmit.setEnabled(false);
        mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.BAL_ANTISPAM_ADD_EMAIL);
    }

    @Override
    public void clearEmailValidatorErrorMessage() {
        // The error text is cleared before the error state is switched off, so neither the message
        // nor its space remains.
        mInputLayoutEmail.setError("");
        mInputLayoutEmail.setErrorEnabled(false);
    }

    private static void postEmailsBack(ListEmail listEmail) {
        EventBus.getDefault().post(listEmail);
    }

    @OnClick(R.id.btn_submit)
    public abstract void onSubmitButtonClicked();

    @OnTextChanged(value = R.id.edt_email)
    public void onTextFieldValueChanged() {
        // An empty field disables submit and any text enables it, even text that failed validation
        // before.
        if (ViewUtils.isTextFieldEmpty(mEdtEmail)) {
            mBtnSubmit.setEnabled(false);
        } else {
            mBtnSubmit.setEnabled(true);
        }

        // Any edit removes an error shown for the previous input.
        if (mInputLayoutEmail.isErrorEnabled()) {
            clearEmailValidatorErrorMessage();
        }
    }


    protected String getInputEmail() {
        return mEdtEmail.getText().toString().trim();
    }


    protected abstract String getPageTitle();

    protected abstract String getBottomText();

}
