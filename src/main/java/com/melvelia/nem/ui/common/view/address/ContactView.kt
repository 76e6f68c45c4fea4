/*
 * Lets the user edit the phone number and email of a ContactInfo, inflating its child layout and
 * wiring listeners in both constructors. setContact fills the fields. Typing clears that field's
 * error and notifies the IOnDataChange listener. Losing focus, or calling validate(), runs the
 * validators, which report failures back through handleValidatorException so they show on the
 * input layouts. wasChanged and gatherUserInputContact each build a ContactInfo from the current
 * field text.
 */
package com.melvelia.nem.ui.common.view.address

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import butterknife.ButterKnife
import butterknife.OnFocusChange
import butterknife.OnTextChanged
import com.melvelia.nem.R
import com.melvelia.nem.ui.common.view.address.data.ContactInfo
import com.melvelia.nem.ui.common.view.address.validators.EmailValidator
import com.melvelia.nem.ui.common.view.address.validators.GeneralPhoneNumberValidator
import com.melvelia.nem.ui.common.view.address.validators.IValidatorErrorHandler
import com.melvelia.nem.utils.StringUtil
import com.melvelia.nem.utils.validation.FieldValidationException
import kotlinx.android.synthetic.main.view_contact.view.*

class ContactView : LinearLayout, IAddressItem,
    IValidatorErrorHandler {

    // Last contact given to setContact; it stays null until then, so wasChanged reports true
    // before any contact is set.
    private var mContact: ContactInfo? = null
    private var mDataChangeListener: IOnDataChange? = null
    private lateinit var mPhoneNumberValidator: GeneralPhoneNumberValidator
    private lateinit var mEmailValidator: EmailValidator

    constructor(context: Context) : super(context) {
        initial()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initial()
    }

    private fun initial() {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Inflated without a parent and then added with MATCH_PARENT params, so the child fills
        // this layout.
        addView(inflate(context, R.layout.view_contact, null), params)
        // Must follow inflation, because binding attaches the focus and text-change handlers below
        // to the inflated edit texts.
        ButterKnife.bind(this)
        // Both validators get this view as their error handler, so failures come back through
        // handleValidatorException.
        mPhoneNumberValidator = GeneralPhoneNumberValidator(context, this)
        mEmailValidator = EmailValidator(context, this)
    }

    fun setContact(contact: ContactInfo) {
        mContact = contact
        // setText fires the text-change handlers, which clear errors and notify the listener if
        // one is already set.
        edt_phone_number.setText(mContact?.phoneNumber)
        edt_email.setText(mContact?.email)
    }

    override fun validate(): Boolean {
        val email = edt_email.getText().toString()
        // The && short-circuits, so the phone number is validated, and its error shown, only when
        // the email passes.
        return validateEmail(email.trim()) && validatePhoneNumber(edt_phone_number.getText().toString().trim())
    }

    override fun wasChanged(): Boolean {
        val phone = edt_phone_number.getText().toString().trim()
        val email = edt_email.getText().toString().trim()
        val contact = ContactInfo(phone, email)
        return contact != mContact
    }

    fun gatherUserInputContact(): ContactInfo {
        val phoneNumber = StringUtil.removeSpaces(edt_phone_number.getText().toString())
        val email = edt_email.getText().toString().trim()
        return ContactInfo(phoneNumber, email)
    }

    override fun setOnDataChangeListener(onDataChangeCallBack: IOnDataChange) {
        this.mDataChangeListener = onDataChangeCallBack
    }

    override fun handleValidatorException(fieldException: FieldValidationException): Boolean {
        // Routes a validator failure to the matching field's error by view id and returns false
        // for any other id, leaving it to the caller; a null message shows as an empty error.
        when (fieldException.fieldId) {
            R.id.edt_phone_number -> {
                showPhoneNumberError(fieldException.message ?: "")
                return true
            }
            R.id.edt_email -> {
                showEmailError(fieldException.message ?: "")
                return true
            }
            else -> return false
        }
    }

    override fun handleValidatorException(fieldExceptions: List<FieldValidationException>): Boolean {
        return super.handleValidatorException(fieldExceptions)
    }

    private fun showPhoneNumberError(msg: String) {
        inputLayout_phone_number.setErrorEnabled(true)
        inputLayout_phone_number.setError(msg)
    }

    private fun showEmailError(msg: String) {
        inputLayout_email.setErrorEnabled(true)
        inputLayout_email.setError(msg)
    }

    private fun clearPhoneNumberError() {
        // The text is emptied before the error is disabled, so no old message is left behind.
        inputLayout_phone_number.setError("")
        inputLayout_phone_number.setErrorEnabled(false)
    }

    private fun clearEmailError() {
        inputLayout_email.setError("")
        inputLayout_email.setErrorEnabled(false)
    }

    @OnFocusChange(R.id.edt_phone_number)
    fun onPhuneNumberFocusChange(hasFocus: Boolean) {
        // Validates only when focus leaves the field, so errors do not appear while the user is
        // typing.
        if (!hasFocus) {
            validatePhoneNumber(StringUtil.removeSpaces(edt_phone_number.getText().toString()))
        }
    }

    private fun validatePhoneNumber(phoneNumber: String): Boolean {
        return mPhoneNumberValidator.validate(R.id.edt_phone_number, phoneNumber)
    }

    @OnFocusChange(R.id.edt_email)
    fun onEmailFocusChange(hasFocus: Boolean) {
        if (!hasFocus) {
            validateEmail(edt_email.getText().toString().trim())
        }
    }

    private fun validateEmail(email: String): Boolean {
        return mEmailValidator.validate(R.id.edt_email, email)
    }

    @OnTextChanged(R.id.edt_phone_number)
    fun onPhoneNumberTextChange() {
        // Any edit hides this field's error until the next validation.
        clearPhoneNumberError()
        notifyDataChange()
    }

    @OnTextChanged(R.id.edt_email)
    fun onEmailTextChange() {
        clearEmailError()
        notifyDataChange()
    }

    // Returns itself because this layout is the view that holds the fields.
    override fun getRootedView(): View {
        return this
    }

    private fun notifyDataChange() {
        mDataChangeListener?.onDataChange()
    }
}
