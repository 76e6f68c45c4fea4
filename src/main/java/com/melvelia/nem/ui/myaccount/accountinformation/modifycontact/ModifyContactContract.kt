/*
 * Sets out the two-way contract for the modify-contact screen. The Presenter receives raw field
 * values to check, plus the final update request. It answers by telling the View to show or clear
 * a per-field error, or to finish with the saved request.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.modifycontact

import com.melvelia.nem.ui.myaccount.accountinformation.modifycontact.domain.UpdateContactRequest

class ModifyContactContract {
    interface View {
        fun showEmailErrorMessage(message: String)
        fun clearEmailValidatorError()
        fun showPhoneFixErrorMessage(message: String)
        fun clearPhoneFixValidatorError()
        fun showPhoneMobileErrorMessage(message: String)
        fun clearPhoneMobileValidatorError()
        fun successAndBackToAccountInformationScreen(updateContactRequest: UpdateContactRequest)
    }

    interface Presenter {
        fun updateContact(userId: String, updateContactRequest: UpdateContactRequest)
        fun validateEmail(email: String)
        /**
         * Each phone validator also receives the other number so that the pair can be judged
         * together.
         */
        fun validatePhoneFix(phoneFix: String, phoneMobile: String)
        fun validatePhoneMobile(phoneMobile: String, phoneFix: String)
    }
}
