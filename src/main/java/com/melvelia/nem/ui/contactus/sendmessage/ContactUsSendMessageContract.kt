package com.melvelia.nem.ui.contactus.sendmessage

import com.melvelia.nem.ui.contactus.sendmessage.data.FileAttachment
import com.melvelia.nem.ui.contactus.sendmessage.data.Message
import com.melvelia.nem.ui.contactus.sendmessage.domain.ContactusSubscriptionResponse
import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProductResponse

/**
 * Groups the view and presenter interfaces of the send-a-message screen: the contact fields, the
 * message with its product and question type, and the attached files.
 */
interface ContactUsSendMessageContract {

    interface View {
        fun showFirstNameError(message: String)

        fun showLastNameError(message: String)

        fun showEmailError(message: String)

        fun showPhoneError(message: String)

        fun showMessageError(message: String)

        fun clearFirstNameError()

        fun clearLastNameError()

        fun clearEmailError()

        fun clearPhoneError()

        fun clearMessageError()

        // A null response leaves the spinners as they were
        fun showListSubscription(subscriptionResponse: ContactusSubscriptionResponse?)

        fun getMvnoProductCompleted(mobileProduct: MobileProductResponse)

        // One upload finished; the next attachment without a guid is uploaded after it
        fun handleFileUploaded()

        fun handleFileUploadError(fileAttachment: FileAttachment)

        /**
         * Shows the message of a refused upload. Returns true when the message was shown.
         */
        fun handleUploadValidationException(message: String): Boolean

        fun showSuccessMessageAndBackToPreviousScreen()
    }

    interface Presenter {
        fun getListOfSubscriptions(userId: String)

        fun validateFirstName(firstName: String): Boolean

        fun validateLastName(lastName: String): Boolean

        fun validateEmail(email: String): Boolean

        fun validatePhone(phone: String): Boolean

        fun validateMessage(message: String): Boolean

        fun uploadFile(userId: String, fileAttachment: FileAttachment)

        fun sendMessage(userId: String, message: Message)

        fun getMvnoProduct(userId: String)

        fun openSsoLink(userId: String, subscriptionId: String)

        // Cancels the pending MVNO product and SSO link calls
        fun cancelMvnoRequest()
    }
}
