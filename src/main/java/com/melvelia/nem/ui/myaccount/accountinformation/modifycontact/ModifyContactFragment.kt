/*
 * Edits the user's email, home phone and mobile phone, then submits them through
 * ModifyContactPresenter. Typing in a field clears that field's error and rechecks the submit
 * button. Leaving a field sends its value to the presenter, and the presenter calls back the show
 * or clear methods, which recheck the button too. Email is only trimmed, while both phone numbers
 * have their spaces removed, in every path, so values always compare the same way. The starting
 * values come from newInstance arguments. A successful save posts the request on EventBus and
 * leaves the screen.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.modifycontact

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.OnTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.myaccount.accountinformation.modifycontact.domain.UpdateContactRequest
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.utils.StringUtil
import org.greenrobot.eventbus.EventBus

class ModifyContactFragment : AbsFragment(), ModifyContactContract.View {
    /**
     * Assigned in onCreateFinished; a focus or click handler that runs before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: ModifyContactPresenter
    @OnTextChanged(R.id.edt_email_address)
    fun onEmailTextChanged() {
        clearEmailValidatorError()
        checkToEnableSubmitButton()
    }

    @OnTextChanged(R.id.edt_phone_fix)
    fun onPhoneFixTextChanged() {
        clearPhoneFixValidatorError()

        val atLeastHomeOrMobilePhoneErrorMessage = getString(R.string.modify_contact_error_at_least_home_or_mobile_phone)
        val inputLayoutPhoneMobile: TextInputLayout = requireView().findViewById(R.id.inputlayout_phone_mobile)
        // Only the shared "home or mobile" message is cleared, since typing a home number may meet
        // that rule; any other mobile error stays until the mobile field changes.
        if (atLeastHomeOrMobilePhoneErrorMessage == inputLayoutPhoneMobile.error) {
            clearPhoneMobileValidatorError()
        }
        checkToEnableSubmitButton()
    }

    @OnTextChanged(R.id.edt_phone_mobile)
    fun onPhoneMobileTextChanged() {
        clearPhoneMobileValidatorError()
        checkToEnableSubmitButton()
    }

    @OnFocusChange(R.id.edt_email_address)
    fun onEmailFieldFocusChange(isFocus: Boolean) {
        // Validation runs when the field loses focus, not on each keystroke, so errors appear only
        // once the user moves on.
        if (!isFocus) {
            val emailEditText: TextInputEditText = requireView().findViewById(R.id.edt_email_address)
            val email = emailEditText.text.toString().trim()
            mPresenter.validateEmail(email)
        }
    }

    @OnFocusChange(R.id.edt_phone_fix)
    fun onPhoneFixFieldFocusChange(isFocus: Boolean) {
        if (!isFocus) {
            val editTextPhoneFix: TextInputEditText = requireView().findViewById(R.id.edt_phone_fix)
            val phoneFix = StringUtil.removeSpaces(editTextPhoneFix.text.toString())
            val editTextPhoneMobile: TextInputEditText = requireView().findViewById(R.id.edt_phone_mobile)
            val phoneMobile = StringUtil.removeSpaces(editTextPhoneMobile.text.toString())
            // Both numbers are sent because the presenter decides the pair, for example when both
            // are empty.
            mPresenter.validatePhoneFix(phoneFix, phoneMobile)
        }
    }

    @OnFocusChange(R.id.edt_phone_mobile)
    fun onPhoneMobileFieldFocusChange(isFocus: Boolean) {
        if (!isFocus) {
            val editTextPhoneMobile: TextInputEditText = requireView().findViewById(R.id.edt_phone_mobile)
            val phoneMobile = StringUtil.removeSpaces(editTextPhoneMobile.text.toString())
            val edtPhoneFix: TextInputEditText = requireView().findViewById(R.id.edt_phone_fix)
            val phoneFix = StringUtil.removeSpaces(edtPhoneFix.text.toString())
            mPresenter.validatePhoneMobile(phoneMobile, phoneFix)
        }
    }

    @OnClick(R.id.btn_submit)
    fun onSubmitButtonClicked() {
        val emailEditText: TextInputEditText = requireView().findViewById(R.id.edt_email_address)
        val email = emailEditText.text.toString().trim()
        val editTextPhoneFix: TextInputEditText = requireView().findViewById(R.id.edt_phone_fix)
        val phoneFix = StringUtil.removeSpaces(editTextPhoneFix.text.toString())
        val editTextPhoneMobile: TextInputEditText = requireView().findViewById(R.id.edt_phone_mobile)
        val phoneMobile = StringUtil.removeSpaces(editTextPhoneMobile.text.toString())
        val updateContactRequest = UpdateContactRequest(email, phoneFix, phoneMobile)
        // The user id is read at submit time and is not kept by this screen.
        val userId: String = mAuthRepository.userId
        mPresenter.updateContact(userId, updateContactRequest)
    }

    override fun getScreenName(): String = "TRUNK_Account_Modify_Contact"

    override fun getLayoutResId(): Int = R.layout.account_information_modify_contact_fragment

    override fun getScreenTitle(): String = getString(R.string.account_information_modify_contact)

    override fun onCreateFinished() {
        super.onCreateFinished()
        // The presenter must exist before the user can leave a field or press submit, and both of
        // those only happen after this point.
        mPresenter = ModifyContactPresenter(this, this)
        val bundle = arguments
        if (bundle != null) {
            val edtEmailAddress: TextInputEditText = requireView().findViewById(R.id.edt_email_address)
            // Each setText fires the OnTextChanged handlers, which run checkToEnableSubmitButton.
            // The fields then equal the arguments, so submit starts disabled.
            edtEmailAddress.setText(bundle.getString(EMAIL))

            val edtPhoneFix: TextInputEditText = requireView().findViewById(R.id.edt_phone_fix)
            edtPhoneFix.setText(bundle.getString(PHONE))

            val edtPhoneMobile: TextInputEditText = requireView().findViewById(R.id.edt_phone_mobile)
            edtPhoneMobile.setText(bundle.getString(MOBILE))
        }
        // Falls back to an empty string when any link in the constants chain is null; context!!
        // throws if the fragment is not attached.
        val warningMsgModifyContact = StaticDataProvider
                .getInstance(context!!).constants?.globals?.messages?.warning?.modifyContact
                ?: ""
        // The configured warning fills the placeholder in the phishing text resource.
        val phishingMessage = String.format(getString(R.string.txt_modify_contact_phishing_msg),
                warningMsgModifyContact)
        val txtPhishingMessage: TextView = requireView().findViewById(R.id.txt_phishing_msg)
        txtPhishingMessage.text = phishingMessage
    }

    override fun successAndBackToAccountInformationScreen(updateContactRequest: UpdateContactRequest) {
        // Hands the saved values to any EventBus subscriber, then leaves through the activity's
        // back handling.
        EventBus.getDefault().post(updateContactRequest)
        activity?.onBackPressed()
    }

    override fun clearEmailValidatorError() {
        val layoutInputEmail: TextInputLayout = requireView().findViewById(R.id.inputlayout_email_address)
        // Turning isErrorEnabled off matters because checkToEnableSubmitButton reads that flag,
        // not the error text, to decide whether a field is valid.
        layoutInputEmail.error = ""
        layoutInputEmail.isErrorEnabled = false
    }

    override fun clearPhoneFixValidatorError() {
        val layoutInputPhoneFix: TextInputLayout = requireView().findViewById(R.id.inputlayout_phone_fix)
        layoutInputPhoneFix.error = ""
        layoutInputPhoneFix.isErrorEnabled = false
    }

    override fun clearPhoneMobileValidatorError() {
        val layoutInputPhoneMobile: TextInputLayout = requireView().findViewById(R.id.inputlayout_phone_mobile)
        layoutInputPhoneMobile.error = ""
        layoutInputPhoneMobile.isErrorEnabled = false
    }

    override fun showEmailErrorMessage(message: String) {
        val inputLayoutEmail: TextInputLayout = requireView().findViewById(R.id.inputlayout_email_address)
        // Setting a non-empty error on a TextInputLayout turns isErrorEnabled on, so the following
        // check disables submit.
        inputLayoutEmail.error = message
        checkToEnableSubmitButton()
    }

    override fun showPhoneFixErrorMessage(message: String) {
        val inputErrorView: TextInputLayout = requireView().findViewById(R.id.inputlayout_phone_fix)
        inputErrorView.error = message
        checkToEnableSubmitButton()
    }

    override fun showPhoneMobileErrorMessage(message: String) {
        val inputErrorView: TextInputLayout = requireView().findViewById(R.id.inputlayout_phone_mobile)
        inputErrorView.error = message
        checkToEnableSubmitButton()
    }

    /**
     * A retry resubmits whatever the fields hold now, not the request that failed.
     */
    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        onSubmitButtonClicked()
    }

    private fun checkToEnableSubmitButton() {
        val submitButton: Button = requireView().findViewById(R.id.btn_submit)
        val edtEmail: TextInputEditText = requireView().findViewById(R.id.edt_email_address)
        // The button is enabled only when the email is non-blank after trimming and none of the
        // three layouts shows an error. Empty phone fields do not block it here; those rules
        // belong to the presenter.
        val isEnabled = !StringUtil.isNullOrEmpty(edtEmail.text.toString().trim()) &&
                !requireView().findViewById<TextInputLayout>(R.id.inputlayout_email_address).isErrorEnabled &&
                !requireView().findViewById<TextInputLayout>(R.id.inputlayout_phone_fix).isErrorEnabled &&
                !requireView().findViewById<TextInputLayout>(R.id.inputlayout_phone_mobile).isErrorEnabled
        submitButton.isEnabled = isEnabled

        // Keep submit disabled while the values equal the ones the screen was opened with
        val bundle = arguments
        if (bundle != null) {
            val oldEmail: String? = bundle.getString(EMAIL)
            // A null or empty argument becomes "" to match an empty field. For example, PHONE=null
            // with an empty field gives "" == "", which counts as unchanged.
            val oldPhoneFix: String = if (bundle.getString(PHONE).isNullOrEmpty()) ""
            else StringUtil.removeSpaces(bundle.getString(PHONE))
            val oldPhoneMobile: String = if (bundle.getString(MOBILE).isNullOrEmpty()) ""
            else StringUtil.removeSpaces(bundle.getString(MOBILE))

            val newEmail: String = requireView().findViewById<TextInputEditText>(R.id.edt_email_address).text.toString().trim()
            val newPhoneFix: String = StringUtil.removeSpaces(requireView().findViewById<TextInputEditText>(R.id.edt_phone_fix).text.toString())
            val newPhoneMobile: String = StringUtil.removeSpaces(requireView().findViewById<TextInputEditText>(R.id.edt_phone_mobile).text.toString())

            // Opened with "06 12 34", the field text "0612 34" strips to "061234" on both sides,
            // so this counts as no change and submit stays disabled.
            if (newEmail == oldEmail && newPhoneFix == oldPhoneFix && newPhoneMobile == oldPhoneMobile) {
                val btnSubmit: Button = requireView().findViewById(R.id.btn_submit)
                btnSubmit.isEnabled = false
            }
        }
    }

    companion object {
        /**
         * Bundle keys shared by newInstance, onCreateFinished and checkToEnableSubmitButton.
         */
        private const val EMAIL = "EMAIL"
        private const val PHONE = "PHONE"
        private const val MOBILE = "MOBILE"

        /**
         * Any argument may be null; it is stored as null, shown as an empty field, and treated as
         * "" for the phone comparisons.
         */
        fun newInstance(email: String?, phone: String?, mobile: String?): ModifyContactFragment {
            val modifyContactFragment = ModifyContactFragment()
            val bundle = Bundle()
            bundle.putString(EMAIL, email)
            bundle.putString(PHONE, phone)
            bundle.putString(MOBILE, mobile)
            modifyContactFragment.arguments = bundle
            return modifyContactFragment
        }
    }
}
