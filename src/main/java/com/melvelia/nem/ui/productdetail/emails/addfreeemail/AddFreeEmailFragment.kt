/*
 * Runs the form for adding a free email address: the user types a local part, a new password and a
 * confirmation, and the fragment passes input to a presenter and shows what it reports back.
 * Losing focus on a field asks the presenter to validate it, and the presenter answers through the
 * show or clear error methods. Typing clears that field's error and recomputes whether submit is
 * enabled, which depends on the error-enabled flags of the three layouts. Submit and retry both
 * send the user id, the suffixed email and both passwords to addFreeEmail. On success the screen
 * hides the keyboard, shows a toast, posts an EmailProduct event and goes back.
 */
package com.melvelia.nem.ui.productdetail.emails.addfreeemail

import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.OnTextChanged

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melvelia.nem.R
import com.melvelia.nem.ui.common.KeyboardController
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.utils.ScreenForFireBase
import com.melvelia.nem.utils.StringUtil
import com.melvelia.nem.utils.ViewUtils

import org.greenrobot.eventbus.EventBus

class AddFreeEmailFragment : AbsFragment(), AddFreeEmailContract.View {

    @BindView(R.id.inputlayout_email)
    lateinit var inputLayoutEmail: TextInputLayout

    @BindView(R.id.edt_email)
    lateinit var edtEmail: TextInputEditText

    @BindView(R.id.edt_new_password)
    lateinit var edtNewPassword: TextInputEditText

    @BindView(R.id.inputlayout_new_password)
    lateinit var inputLayoutNewPassword: TextInputLayout

    @BindView(R.id.edt_confirm_password)
    lateinit var edtConfirmPassword: TextInputEditText

    @BindView(R.id.inputlayout_confirm_password)
    lateinit var inputLayoutConfirmPassword: TextInputLayout

    @BindView(R.id.btn_submit_email_creation)
    lateinit var btnSubmit: Button

    @BindView(R.id.txt_password_bottom_text)
    lateinit var txtPasswordBottomText: TextView

    /**
     * Field that shows the fixed mail suffix beside the email input; its measured width becomes
     * the email field's right padding so typed text does not run under it.
     */
    @BindView(R.id.txt_pos_fix)
    lateinit var edtPosFix: EditText

    private var mPresenter: AddFreeEmailContract.Presenter? = null

    // Consider back old state of password field
    private var mIsConfirmPasswordFieldVisibleText: Boolean = false
    /**
     * Each flag holds whether the field's transformationMethod was non-null at its last
     * text-change callback, so a callback caused by a visibility toggle can be told apart from
     * typing.
     */
    private var mIsPasswordFieldVisibleText: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.email_add_free_fragment
    }

    override fun getScreenName() = "EMAIL_Add_Free_Email"
    override fun getScreenTitle() = getString(R.string.email_add_new_free_email_title)

    override fun onCreateFinished() {
        super.onCreateFinished()
        context?.let {
            // The padding is set in a one-shot layout listener because measuredWidth is only known
            // after layout; removing the listener first stops it from resetting the padding on
            // every later layout pass.
            edtPosFix.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            edtPosFix.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            edtEmail.setPadding(
                                    edtEmail.paddingLeft, edtEmail.paddingTop,
                                    edtPosFix.measuredWidth, edtEmail.paddingBottom
                            )
                        }
                    }
            )
            // The presenter exists only if a context was present here, so the handlers below reach
            // it through safe calls.
            mPresenter = AddFreeEmailPresenter(this, this)
            // Set bottom text for new password field. $1 and $2 is the parameters passed to string resources
            // $1 | the new password constraint message
            // $2 | the password change notice
            val passwordMessage =
                    "${StaticDataProvider.getInstance(it).passwordRegexPattern?.message ?: ""}."
            val warningMessage =
                    StaticDataProvider.getInstance(it).constants?.globals?.messages?.warning?.passwordChangeNotice
                            ?: ""

            // Fills the string resource's two placeholders with the constraint message and the
            // change notice, each possibly empty.
            txtPasswordBottomText.text = String.format(
                    getString(R.string.email_add_free_new_one_bottom_text), passwordMessage, warningMessage
            )
        }
    }

    override fun showEmailValidationError(message: String) {
        inputLayoutEmail.error = message
        // If the layout has a second child and it is a LinearLayout, the email field's start
        // padding is applied to that child, and the same amount negated is applied at its end.
        if (inputLayoutEmail.childCount > 1) {
            val linearLayout = inputLayoutEmail.getChildAt(1)

            if (linearLayout is LinearLayout) {
                ViewCompat.setPaddingRelative(
                        linearLayout,
                        ViewCompat.getPaddingStart(edtEmail), 0, -ViewCompat.getPaddingStart(edtEmail),
                        edtEmail.paddingBottom
                )
            }
        }
        // Any validation error disables submit and logs a tracking event naming the failed rule.
        btnSubmit.isEnabled = false
        mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.BAL_ADD_NEW_FREE_EMAIL_EMAIL_FORMAT)
    }

    override fun clearEmailError() {
        // isErrorEnabled must be turned off as well, because checkToEnableSubmitButton checks that
        // flag and not the message text.
        inputLayoutEmail.error = ""
        inputLayoutEmail.isErrorEnabled = false
    }

    override fun showNewPasswordValidationError(message: String) {
        inputLayoutNewPassword.error = message
        btnSubmit.isEnabled = false

        mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.BAL_ADD_NEW_FREE_EMAIL_PASSWORD_FORMAT)
    }

    override fun clearNewPasswordError() {
        inputLayoutNewPassword.error = ""
        inputLayoutNewPassword.isErrorEnabled = false
    }

    override fun showConfirmPasswordValidationError(message: String) {
        inputLayoutConfirmPassword.error = message
        btnSubmit.isEnabled = false

        mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.BAL_ADD_NEW_FREE_EMAIL_PASSWORD_CONSISTENT)
    }

    override fun clearConfirmPasswordError() {
        inputLayoutConfirmPassword.error = ""
        inputLayoutConfirmPassword.isErrorEnabled = false
    }

    override fun backToPreviousScreen(email: String) {
        // Posting EmailProduct on the default bus before going back lets subscribers react while
        // this screen closes.
        KeyboardController(activity!!).hideKeyboard()

        showToast(String.format(getString(R.string.email_add_free_new_one_success), email))

        EventBus.getDefault().post(EmailProduct())

        activity?.onBackPressed()
    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        mPresenter?.apply {
            // Retry re-reads the current field values instead of keeping the values from the
            // failed call.
            addFreeEmail(mAuthRepository.userId, getInputEmail(),
                    edtNewPassword.text.toString(), edtConfirmPassword.text.toString())
        }
    }

    private fun checkToEnableSubmitButton(): Boolean {
        // Submit is enabled only when all three fields are non-empty and none of the three layouts
        // has its error enabled.
        return !ViewUtils.isTextFieldEmpty(edtNewPassword) && !ViewUtils.isTextFieldEmpty(edtEmail)
                && !ViewUtils.isTextFieldEmpty(edtConfirmPassword)
                && !inputLayoutEmail.isErrorEnabled
                && !inputLayoutNewPassword.isErrorEnabled
                && !inputLayoutConfirmPassword.isErrorEnabled
    }

    private fun onTextFieldValueChanged() {
        btnSubmit.isEnabled = checkToEnableSubmitButton()
    }

    @OnFocusChange(R.id.edt_email)
    fun onTextEmailFocusChanged(hasFocus: Boolean) {
        // Validation runs only when focus leaves the field, not on every keystroke.
        if (!hasFocus) {
            mPresenter?.validateEmail(getInputEmail())

        }
    }

    @OnFocusChange(R.id.edt_new_password)
    fun onTextNewPasswordFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            mPresenter?.validateNewPassword(edtNewPassword.text.toString())

            // The confirmation is checked against the new password only if it has text, so an
            // untouched confirm field gets no mismatch error.
            if (!StringUtil.isNullOrEmpty(edtConfirmPassword.text.toString())) {
                mPresenter?.validateConfirmPassword(edtConfirmPassword.text.toString(),
                        edtNewPassword.text.toString())
            }
            // Runs after the presenter calls above so the button reflects any error they just set
            // or cleared.
            onTextFieldValueChanged()
        }
    }

    @OnFocusChange(R.id.edt_confirm_password)
    fun onTextConfirmPasswordFocusChanged(hasFocus: Boolean) {

        if (!hasFocus) {
            // The confirmation is compared with the current new password text.
            mPresenter?.validateConfirmPassword(edtConfirmPassword.text.toString(),
                    edtNewPassword.text.toString())
        }
    }

    @OnTextChanged(value = [R.id.edt_email], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun afterTextFieldEmailChanged() {
        // Typing clears a shown error at once, so the button can enable again before the next
        // focus-loss validation.
        if (inputLayoutEmail.isErrorEnabled) clearEmailError()
        onTextFieldValueChanged()
    }

    @OnTextChanged(value = [R.id.edt_new_password], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun afterTextFieldNewPassChanged() {
        // Parsed as (transformationMethod != null) != flag. With the field masked and the flag
        // false, the first callback flips the flag to true and keeps the error; later typing finds
        // them equal and clears the error.
        if (edtNewPassword.transformationMethod != null != mIsPasswordFieldVisibleText) {
            mIsPasswordFieldVisibleText = !mIsPasswordFieldVisibleText
        } else if (inputLayoutNewPassword.isErrorEnabled) {
            clearNewPasswordError()
        }

        onTextFieldValueChanged()
    }

    @OnTextChanged(value = [R.id.edt_confirm_password], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun afterTextFieldConfirmPassChanged() {
        // The same toggle check as the new password field, using its own flag.
        if (edtConfirmPassword.transformationMethod != null != mIsConfirmPasswordFieldVisibleText) {
            mIsConfirmPasswordFieldVisibleText = !mIsConfirmPasswordFieldVisibleText
        } else if (inputLayoutConfirmPassword.isErrorEnabled) {
            clearConfirmPasswordError()
        }

        onTextFieldValueChanged()
    }

    @OnClick(R.id.btn_submit_email_creation)
    internal fun onSubmitButtonClicked() {

        // Hide keyboard
        KeyboardController(activity!!).hideKeyboard()
        // Uses the same values as retryUseCase, with the email built by getInputEmail.
        mPresenter!!.addFreeEmail(mAuthRepository.userId, getInputEmail(),
                edtNewPassword.text.toString(), edtConfirmPassword.text.toString())

    }

    /**
     * Constructs the input email from EditText control
     */
    private fun getInputEmail(): String {

        // Only leading whitespace is removed; for example, "  john" becomes "john" followed by the
        // suffix string resource.
        return StringUtil.trimLeading(edtEmail.text.toString()) + getString(R.string.melvelia_mail_pos_fix)
    }

    companion object {
        /**
         * Takes no arguments and sets no bundle, so each instance starts with empty fields.
         */
        fun newInstance(): AddFreeEmailFragment {
            return AddFreeEmailFragment()
        }
    }
}
