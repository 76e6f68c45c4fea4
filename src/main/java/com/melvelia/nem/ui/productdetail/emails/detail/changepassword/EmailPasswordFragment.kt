/*
 * Shows a form for changing an email account's password, with current, new and confirm fields, and
 * sends the typed values to a presenter. Each field is checked by the presenter when it loses
 * focus, and the presenter reports back through the show and clear error methods. After any edit,
 * submit is enabled only while all three fields hold text and none shows an error. The target
 * email id travels in the fragment arguments set by newInstance. The presenter must exist, which
 * happens in onCreateFinished, before any handler uses it.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.changepassword

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.OnTextChanged

import com.google.android.material.textfield.TextInputLayout
import com.melvelia.nem.R
import com.melvelia.nem.ui.common.KeyboardController
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.EmailPasswordParameterRequest
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.utils.ScreenForFireBase
import com.melvelia.nem.utils.StringUtil
import com.melvelia.nem.utils.ViewUtils

/**
 * Open so that a subclass can supply its own presenter through createPresenter and its own
 * guidance text through getBottomText.
 */
open class EmailPasswordFragment : AbsFragment(), EmailPasswordContract.View {
    /**
     * Assigned in onCreateFinished; a handler that runs before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: EmailPasswordContract.Presenter;

    @BindView(R.id.inputlayout_current_password)
    lateinit
    var inputLayoutCurrentPassword: TextInputLayout;

    @BindView(R.id.inputlayout_new_password)
    lateinit
    var inputLayoutNewPassword: TextInputLayout;

    @BindView(R.id.inputlayout_confirm_password)
    lateinit
    var inputLayoutConfirmPassword: TextInputLayout;

    @BindView(R.id.edt_current_password)
    lateinit
    var edtCurrentPassword: EditText;

    @BindView(R.id.edt_confirm_password)
    lateinit
    var edtConfirmPassword: EditText;

    @BindView(R.id.edt_new_password)
    lateinit
    var edtNewPassword: EditText;

    @BindView(R.id.txt_bottom_text)
    lateinit
    var txtBottomText: TextView;

    @BindView(R.id.btn_submit)
    lateinit
    var btnSubmit: Button;

    override fun getScreenTitle(): String {
        return getString(R.string.email_detail_change_password);
    }

    override fun getLayoutResId(): Int {
        return R.layout.email_update_email_password_fragment;
    }

    override fun getScreenName(): String {
        return "EMAIL_Change_Password";
    }

    override fun onCreateFinished() {
        super.onCreateFinished();
        mPresenter = createPresenter()

        // The two-argument fromHtml exists only from API 24, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtBottomText.text = Html.fromHtml(getBottomText(),Html.FROM_HTML_MODE_LEGACY);
        } else {
            txtBottomText.text = Html.fromHtml(getBottomText());
        }
        txtBottomText.text;
    }

    /**
     * Builds the HTML guidance shown under the form, or returns "" when the fragment has no
     * context. For example, a pattern message "At least 8 characters" becomes "At least 8
     * characters." and fills the first slot of the format. When the pattern message is blank or
     * missing, the fixed format guide string takes its place.
     */
    protected open fun getBottomText(): String {
        var context = context ?: return "";
        var string = StringBuilder();
        var patternMsg = StaticDataProvider.getInstance(context).passwordRegexPattern?.message ?:"";
        // The trailing '.' ends the pattern message.
        var contentMsg = string.append(patternMsg).append('.').toString();
        var changePasswordNotice = StaticDataProvider.getInstance(context).constants?.globals?.messages?.warning?.passwordChangeNotice ?:"";

        if (patternMsg.trim().isNotEmpty()) {

            // Case-insensitive match against the signed-in user's id picks the primary-email
            // format, which also inserts the login.
            if (emailId.equals(mAuthRepository.userId, true)) {
                return String.format(getString(R.string.COMMON_to_know_format_primary_email),
                        contentMsg,mAuthRepository.login,changePasswordNotice);
            } else {
                return String.format(getString(R.string.COMMON_to_know_format),
                        contentMsg,changePasswordNotice);
            }
        }else {
            return String.format(getString(R.string.COMMON_to_know_format),
                    getString(R.string.email_detail_message_password_format_guide), changePasswordNotice);
        }
    }


    protected open fun createPresenter(): EmailPasswordPresenter {
        return EmailPasswordPresenter(this, this);
    }


    companion object {

        /**
         * Stores emailId under "email_id", the key that emailId and isContainEmailId read back.
         */
        fun newInstance(emailId: String): Fragment {
            val fragment = EmailPasswordFragment();

            val bundle = Bundle();
            bundle.putString("email_id", emailId);
            fragment.arguments = bundle;

            return fragment;
        }
    }

    /**
     * When this is false, the submit click builds and sends nothing.
     */
    private val isContainEmailId: Boolean
        get() {
            return arguments != null && arguments!!.containsKey("email_id");
        }

    /**
     * Yields "" when there are no arguments or no value under the key.
     */
    private val emailId: String
        get() {
            return arguments?.getString("email_id") ?: "";
        }

    private val isAllTextFieldsContainText: Boolean
        get() {
            return !ViewUtils.isTextFieldEmpty(edtNewPassword)
                    && !ViewUtils.isTextFieldEmpty(edtCurrentPassword) && !ViewUtils.isTextFieldEmpty(edtConfirmPassword);
        }

    private val isAllTextFieldsHasNoError: Boolean
        get() {
            return !ViewUtils.isInputLayoutHasError(inputLayoutConfirmPassword)
                    && !ViewUtils.isInputLayoutHasError(inputLayoutNewPassword)
                    && !ViewUtils.isInputLayoutHasError(inputLayoutCurrentPassword);
        }

    @OnFocusChange(R.id.edt_current_password)
    fun onTextCurrentPasswordFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            // Characters at or below ' ' (spaces and control characters) are trimmed, matching
            // what onSubmitButtonClicked sends; new and confirm values are passed untrimmed.
            mPresenter.validateCurrentPassword(R.id.edt_current_password, edtCurrentPassword.text.toString().trim { it <= ' ' });
        }
    }

    @OnFocusChange(R.id.edt_new_password)
    fun onTextNewPasswordFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            val newPassword = edtNewPassword.text.toString();
            // The current password goes along so the presenter can compare it with the new one.
            mPresenter.validateNewPassword(R.id.edt_new_password, newPassword, edtCurrentPassword.text.toString());
            // The confirm field is rechecked only if it already has text, so editing the new
            // password re-tests the match without flagging a confirm field still left empty.
            if(!StringUtil.isNullOrEmpty(edtConfirmPassword.text.toString())) {
                val confirmPassword = edtConfirmPassword.text.toString();
                mPresenter.validateConfirmPassword(R.id.edt_confirm_password, confirmPassword, edtNewPassword.text.toString());
            }
        }
    }

    @OnFocusChange(R.id.edt_confirm_password)
    fun onTextConfirmPasswordFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            val confirmPassword = edtConfirmPassword.text.toString();
            mPresenter.validateConfirmPassword(R.id.edt_confirm_password, confirmPassword, edtNewPassword.text.toString());
        }
    }

    /**
     * Runs after an edit in any of the three fields. TextView sends every onTextChanged before any
     * afterTextChanged, so the error-clearing handlers below have already run by the time this
     * check executes.
     */
    @OnTextChanged(value = [R.id.edt_current_password, R.id.edt_new_password, R.id.edt_confirm_password], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onAfterTextFieldValueChanged() {

        btnSubmit.isEnabled = isAllTextFieldsContainText && isAllTextFieldsHasNoError;
    }

    @OnTextChanged(R.id.edt_current_password)
    fun onTextFieldCurrentPassChanged(start: Int, before: Int, count: Int) {
        // The error clears only when the replaced span and the inserted text differ in length.
        // Replacing one character with one character (before=1, count=1) keeps the error.
        if (inputLayoutCurrentPassword.isErrorEnabled && before != count) clearCurrentPasswordError();
    }

    @OnTextChanged(R.id.edt_new_password)
    fun onTextFieldNewPassChanged(start: Int, before: Int, count: Int) {
        if (inputLayoutNewPassword.isErrorEnabled && before != count) clearNewPasswordError();
    }

    @OnTextChanged(R.id.edt_confirm_password)
    fun onTextFieldConfirmPassChanged(start: Int, before: Int, count: Int) {
        if (inputLayoutConfirmPassword.isErrorEnabled && before != count) clearConfirmPasswordError();
    }

    /**
     * Shows the message, blocks submit and logs a format-validation event. The second branch
     * applies only when a subclass overrides getScreenName to return that name.
     */
    override fun showCurrentPasswordValidationError(message: String) {
        inputLayoutCurrentPassword.error = message
        btnSubmit.isEnabled = false

        if (getScreenName() == "EMAIL_Change_Password") {
            mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.BAL_CHANGE_PASSWORD_FORMAT)
        } else if (getScreenName() == "TRUNK_Account_Modify_Password") {
            mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.ACC_INFO_CHANGE_PASSWORD_FORMAT)
        }
    }

    override fun showNewPasswordValidationError(message: String) {
        inputLayoutNewPassword.error = message
        btnSubmit.isEnabled = false

        if (getScreenName() == "EMAIL_Change_Password") {
            mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.BAL_CHANGE_PASSWORD_FORMAT)
        } else if (getScreenName() == "TRUNK_Account_Modify_Password") {
            mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.ACC_INFO_CHANGE_PASSWORD_FORMAT)
        }

    }

    /**
     * Unlike the other two fields, a mismatch here logs the CONSISTENT event instead of the FORMAT
     * one.
     */
    override fun showConfirmPasswordValidationError(message: String) {
        inputLayoutConfirmPassword.error = message
        btnSubmit.isEnabled = false

        if (getScreenName() == "EMAIL_Change_Password") {
            mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.BAL_CHANGE_PASSWORD_CONSISTENT)
        } else if (getScreenName() == "TRUNK_Account_Modify_Password") {
            mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.ACC_INFO_CHANGE_PASSWORD_CONSISTENT)
        }
    }

    override fun clearCurrentPasswordError() {
        inputLayoutCurrentPassword.error = ""
        // Turning error display off makes the isErrorEnabled guards in the text handlers skip
        // until a new error is shown.
        inputLayoutCurrentPassword.isErrorEnabled = false
    }

    override fun clearNewPasswordError() {
        inputLayoutNewPassword.error = null
        inputLayoutNewPassword.isErrorEnabled = false
    }

    override fun clearConfirmPasswordError() {
        inputLayoutConfirmPassword.error = null
        inputLayoutConfirmPassword.isErrorEnabled = false
    }

    /**
     * After the toast, the change is left through the activity's back handling.
     */
    override fun showSuccessMessageAndBackToPreviousScreen() {
        showToast(R.string.email_password_change_success_message);
        activity?.onBackPressed();
    }

    override fun disableSubmitButton() {
        btnSubmit.isEnabled = false;
    }

    /**
     * Hides the keyboard first, then returns whatever the base class decides about consuming the
     * back press.
     */
    override fun onBackPress(): Boolean {
        closeSoftKeyboard();
        return super.onBackPress();
    }

    /**
     * Requires an attached activity because of activity!!. Builds the request from the signed-in
     * user id, the argument email id, the trimmed current password and the raw new and confirm
     * passwords.
     */
    @OnClick(R.id.btn_submit)
    internal fun onSubmitButtonClicked() {
        KeyboardController(activity!!).hideKeyboard();

        if (isContainEmailId) {
            val request = EmailPasswordParameterRequest();
            request.userId = mAuthRepository.userId;
            request.emailId = emailId;
            request.currentPassword = edtCurrentPassword.text.toString().trim { it <= ' ' };
            request.newPassword = edtNewPassword.text.toString();
            request.confirmPassword = edtConfirmPassword.text.toString();

            mPresenter.updatePassword(request);
        }
    }

    private fun closeSoftKeyboard() {
        KeyboardController(activity!!).hideKeyboard();
    }

    /**
     * A retry repeats the whole submit, so it re-reads whatever the fields hold at that moment
     * rather than the first request.
     */
    override fun retryUseCase(failedUseCase: Class<*>) {
        onSubmitButtonClicked();
    }
}
