/*
 * Validates the fields of a contact-us message form, sends the message, uploads file attachments
 * and loads subscriptions, the mobile product and an SSO link, pushing each result to the view.
 * Field rules come from StaticDataProvider once, at construction. Each validate method clears its
 * field's error, collects FieldValidationException items in a list and, if any exist, hands them
 * to handleFieldException, which routes each one by field id to the view. Every network call is
 * built with mUseCaseHandler.newUseCaseCall. An upload failure goes through handleUploadFileError,
 * which marks the attachment on the view and, for an HTTP 400 ApiCallException, shows the first
 * server field message. The mobile-product and SSO calls are kept in fields so that
 * cancelMvnoRequest can stop them.
 */
package com.melvelia.nem.ui.contactus.sendmessage

import android.app.Activity
import android.webkit.MimeTypeMap
import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.network.http.errorhandling.ApiCallException
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.common.view.address.validators.ServerValidatorHelper
import com.melvelia.nem.ui.contactus.sendmessage.data.FileAttachment
import com.melvelia.nem.ui.contactus.sendmessage.data.FileUploadResponse
import com.melvelia.nem.ui.contactus.sendmessage.data.Message
import com.melvelia.nem.ui.contactus.sendmessage.domain.ContactUsGetListSubscriptionUseCase
import com.melvelia.nem.ui.contactus.sendmessage.domain.ContactUsSendMessageUploadFileUseCase
import com.melvelia.nem.ui.contactus.sendmessage.domain.ContactUsSendMessageUseCase
import com.melvelia.nem.ui.contactus.sendmessage.domain.ContactusSubscriptionResponse
import com.melvelia.nem.ui.productdetail.mobile.domain.APIGetMobileProductRepository
import com.melvelia.nem.ui.productdetail.mobile.domain.GetMobileProductUseCase
import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProductResponse
import com.melvelia.nem.ui.productlist.APIGetSSOLinkLinkRepository
import com.melvelia.nem.ui.productlist.domain.GetSSOLinkUseCase
import com.melvelia.nem.ui.productlist.domain.data.SSOResponse
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.Pattern
import com.melvelia.nem.usecase.Response.ErrorHandler
import com.melvelia.nem.usecase.Response.Listener
import com.melvelia.nem.usecase.UseCase
import com.melvelia.nem.usecase.UseCaseCall
import com.melvelia.nem.utils.StringUtil
import com.melvelia.nem.utils.XLogger
import com.melvelia.nem.utils.validation.CompositeFieldException
import com.melvelia.nem.utils.validation.FieldValidationException
import com.melvelia.nem.utils.validation.PatternUtil
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.util.LinkedList
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

class ContactUsSendMessagePresenter(
    view: ContactUsSendMessageContract.View,
    fragment: AbsFragment
) : AbsPresenter<ContactUsSendMessageContract.View>(view, fragment), ContactUsSendMessageContract.Presenter {

    /**
     * Null when the provider has no such rules; the matching validate method then skips pattern
     * checks and only tests for an empty value.
     */
    private val mFirstNamePattern: List<Pattern>?
    private val mLastNamePattern: List<Pattern>?
    private val mEmailPatterns: List<Pattern>?
    private val mPhoneNumberPattern: Pattern?
    private var mGetMvnoUsecase: UseCaseCall<Response<MobileProductResponse>>? = null
    /**
     * Holds only the latest SSO call, since each openSsoLink replaces it, so cancelMvnoRequest can
     * stop only that one.
     */
    private var mGetSsoUsecase: UseCaseCall<Response<SSOResponse>>? = null

    /**
     * The provider is read once here, so pattern changes made later in StaticDataProvider do not
     * reach this presenter.
     */
    init {
        mFirstNamePattern = StaticDataProvider.getInstance(mActivity).firstNamePattern
        mLastNamePattern = StaticDataProvider.getInstance(mActivity).namePattern
        mEmailPatterns = StaticDataProvider.getInstance(mActivity).emailRegexPattern
        mPhoneNumberPattern = StaticDataProvider.getInstance(mActivity).phoneNumberFrenchRegex
    }

    override fun sendMessage(userId: String, message: Message) {
        // message.message must be non-null here, or the !! throws before any request is made.
        if (validateMessage(message.message!!)) {
            mUseCaseHandler.newUseCaseCall(
                    ContactUsSendMessageUseCase(APIContactUsSendMessageRepository(), userId, message))
                    .execute(object : Listener<Response<Void>> {
                        // Only the success path is handled here; the response body is ignored and
                        // the view is told to show success and go back.
                        override fun onSuccess(ignored: Response<Void>) {
                            mView.showSuccessMessageAndBackToPreviousScreen()
                        }
                    })
        }
    }

    override fun validateMessage(message: String): Boolean {
        // No rule is checked for the message, so the list stays empty
        mView.clearMessageError()
        val exceptions = LinkedList<FieldValidationException>()
        if (!exceptions.isEmpty()) {
            handleFieldException(CompositeFieldException(exceptions))
            return false
        }
        return true
    }

    override fun getMvnoProduct(userId: String) {
        mGetMvnoUsecase = mUseCaseHandler
                .newUseCaseCall(object : GetMobileProductUseCase(APIGetMobileProductRepository(), userId) {
                    override fun isOpenNewScreen(): Boolean {
                        return false
                    }
                })
        mGetMvnoUsecase?.execute(object : Listener<Response<MobileProductResponse>> {
            override fun onSuccess(response: Response<MobileProductResponse>) {
                // A null body, for example from an empty response, skips the view callback
                // entirely.
                response.body()?.let {
                    mView.getMvnoProductCompleted(it)
                }
            }
        })
    }

    override fun openSsoLink(userId: String, subscriptionId: String) {
        // The ssoMobile value from static data is passed to the use case along with the user and
        // subscription ids.
        val ssoMobile = StaticDataProvider.getInstance(mActivity).ssoMobile
        mGetSsoUsecase = mUseCaseHandler.newUseCaseCall(GetSSOLinkUseCase(APIGetSSOLinkLinkRepository(),
            userId, ssoMobile, subscriptionId))
        mGetSsoUsecase?.execute(object : Listener<Response<SSOResponse>> {
            override fun onSuccess(response: Response<SSOResponse>) {
                // The subscription id is appended as an extra query parameter, e.g. url "base?a=1"
                // with id "42" gives "base?a=1&order=42".
                response.body()?.let { ssoLink ->
                    val ssoUrl = ssoLink.url + "&order=" + subscriptionId
                    // mActivity must really be an Activity here, because the cast throws
                    // otherwise.
                    CustomTabActivityHelper.loadUrl(mActivity as Activity, ssoUrl, false)
                }
            }
        })
    }

    /**
     * Safe-call cancels, so calling this before either request was started does nothing.
     */
    override fun cancelMvnoRequest() {
        mGetMvnoUsecase?.cancel()
        mGetSsoUsecase?.cancel()
    }

    private fun handleFieldException(compositeFieldException: CompositeFieldException) {
        // Exceptions whose fieldId matches none of the ids below are silently skipped, and each
        // matched message must be non-null for the !! to pass.
        if (isContainException(compositeFieldException)) {
            for (fieldException in compositeFieldException.fieldExceptions) {
                when (fieldException.fieldId) {
                    R.id.edt_first_name ->
                        mView.showFirstNameError(fieldException.message!!)
                    R.id.edt_last_name ->
                        mView.showLastNameError(fieldException.message!!)
                    R.id.edt_email ->
                        mView.showEmailError(fieldException.message!!)
                    R.id.edt_phone_number ->
                        mView.showPhoneError(fieldException.message!!)
                    R.id.edt_message ->
                        mView.showMessageError(fieldException.message!!)
                }
            }
        }
    }

    /**
     * Reads the whole attachment into memory, wraps it as a multipart part and uploads it without
     * a progress indicator.
     */
    override fun uploadFile(userId: String, fileAttachment: FileAttachment) {
        try {
            // A null uri or a null stream from the resolver ends the method with no view callback
            // and no error shown.
            if (fileAttachment.uri != null) {
                val inputStreams = mActivity.contentResolver.openInputStream(fileAttachment.uri!!)
                if (inputStreams != null) {
                    val byteBuffer = ByteArrayOutputStream()
                    val bufferSize = 1024
                    val buffer = ByteArray(bufferSize)
                    // use closes the stream even if a read throws, and that exception then reaches
                    // the catch below.
                    inputStreams.use {
                        var len: Int = inputStreams.read(buffer)
                        // read returns -1 at the end of the stream; each pass copies only the len
                        // bytes actually read into the 1024-byte buffer.
                        while (len != -1) {
                            byteBuffer.write(buffer, 0, len)
                            len = inputStreams.read(buffer)
                        }
                    }
                    // The MIME type is taken from the file name's extension; when it is unknown,
                    // getMimeType returns "" and OkHttp's MediaType.parse gives null, so the part
                    // carries no content type.
                    val fileRequestBody = RequestBody.create(MediaType.parse(getMimeType(fileAttachment.name!!)),
                        byteBuffer.toByteArray())
                    // The server receives the file under the form field "files", with the
                    // attachment's own name as the file name.
                    val multipartFile = MultipartBody.Part.createFormData("files",
                        fileAttachment.name!!, fileRequestBody)
                    mUseCaseHandler.newUseCaseCall(
                            ContactUsSendMessageUploadFileUseCase(APIContactUsSendMessageRepository(),
                                    userId, multipartFile))
                            .doNotShowProgress()
                            .errorListener(object : ErrorHandler {
                                // Returns whatever handleUploadFileError reports, true only when a
                                // 400 server field message was handed to the view and the view
                                // accepted it.
                                override fun handleError(e: Throwable, uc: UseCase<*>): Boolean {
                                    return handleUploadFileError(e, fileAttachment)
                                }

                            })
                            .execute(object : Listener<Response<FileUploadResponse>> {
                                override fun onSuccess(response: Response<FileUploadResponse>) {
                                    // The attachment object passed in is updated in place, so the
                                    // caller's reference sees the new guid.
                                    handleUploadFileSuccess(fileAttachment, response)
                                }
                            })
                }
            }
        } catch (e: Exception) {
            // Any exception in the try lands here, e.g. FileNotFoundException from openInputStream
            // or a null name failing its !!; the view shows the file-missing message and the
            // attachment is then marked failed.
            XLogger.e(e)
            mView.handleUploadValidationException(mActivity.getString(R.string.contact_us_send_message_file_not_exists))
            // The result is discarded, and for non-ApiCallException errors handleServerValidator
            // would return false anyway.
            handleUploadFileError(e, fileAttachment)
        }
    }

    override fun getListOfSubscriptions(userId: String) {
        mUseCaseHandler.newUseCaseCall(
                ContactUsGetListSubscriptionUseCase(APIContactUsSendMessageRepository(), userId))
                .execute(object : Listener<Response<ContactusSubscriptionResponse>> {
                    override fun onSuccess(response: Response<ContactusSubscriptionResponse>) {
                        // The body can be null and is passed to the view unchanged.
                        mView.showListSubscription(response?.body())
                    }
                })
    }

    /**
     * For example "report.pdf" gives extension "pdf" and then "application/pdf"; a name with no
     * extension, or one MimeTypeMap does not know, gives "".
     */
    private fun getMimeType(url: String): String {
        var type = ""
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (!extension.isNullOrEmpty()) {
            val mime = MimeTypeMap.getSingleton()
            val mimeType = mime.getMimeTypeFromExtension(extension)
            if (mimeType != null) {
                type = mimeType
            }
        }
        return type
    }

    private fun handleUploadFileError(error: Throwable, fileAttachment: FileAttachment): Boolean {
        // The view is told about the failed attachment first, whatever the error type, and only
        // then are server field errors checked.
        mView.handleFileUploadError(fileAttachment)
        return handleServerValidator(error)
    }

    /**
     * guid becomes null when the response has no body, yet handleFileUploaded is still called.
     */
    private fun handleUploadFileSuccess(file: FileAttachment, response: Response<FileUploadResponse>) {
        file.guid = response.body()?.guid
        mView.handleFileUploaded()
    }

    private fun handleServerValidator(error: Throwable): Boolean {
        if (isHavingServerValidator(error)) {
            // The cast cannot fail here because isHavingServerValidator already confirmed the
            // ApiCallException type.
            val errBody = (error as ApiCallException).errBody
            return handleServerValidatorError(errBody)
        }
        return false
    }

    private fun isHavingServerValidator(error: Throwable): Boolean {
        return error is ApiCallException && error.errorCode == HttpURLConnection.HTTP_BAD_REQUEST
    }

    /**
     * Only the first parsed field exception is shown; the result comes from the view, and an empty
     * parse result returns false.
     */
    private fun handleServerValidatorError(errBody: String): Boolean {
        val fieldExceptions = ServerValidatorHelper.getFieldExceptions(errBody)
        if (fieldExceptions.isNotEmpty()) {
            return mView.handleUploadValidationException(fieldExceptions[0].message)
        }
        return false
    }

    /**
     * Pattern checks run first and the required check is appended last, so an empty name may
     * produce pattern messages plus the required message, all shown in list order.
     */
    override fun validateFirstName(firstName: String): Boolean {
        mView.clearFirstNameError()
        val exceptions = LinkedList<FieldValidationException>()
        mFirstNamePattern?.let {
            if (mFirstNamePattern.isNotEmpty()) {
                for (pattern in mFirstNamePattern) {
                    PatternUtil.validateByPattern(pattern, R.id.edt_first_name, firstName, exceptions)
                }
            }
        }
        if (StringUtil.isNullOrEmpty(firstName)) {
            exceptions.add(
                    FieldValidationException(R.id.edt_first_name,
                            mActivity.getString(R.string.form_field_required)))
        }
        if (!exceptions.isEmpty()) {
            handleFieldException(CompositeFieldException(exceptions))
            return false
        }
        return true
    }

    override fun validateLastName(lastName: String): Boolean {
        mView.clearLastNameError()
        val exceptions = LinkedList<FieldValidationException>()
        mLastNamePattern?.let {
            if (mLastNamePattern.isNotEmpty()) {
                for (pattern in mLastNamePattern) {
                    PatternUtil.validateByPattern(pattern, R.id.edt_last_name, lastName, exceptions)
                }
            }
        }
        if (StringUtil.isNullOrEmpty(lastName)) {
            exceptions.add(
                    FieldValidationException(R.id.edt_last_name,
                            mActivity.getString(R.string.form_field_required)))
        }
        if (!exceptions.isEmpty()) {
            handleFieldException(CompositeFieldException(exceptions))
            return false
        }
        return true
    }

    /**
     * Email patterns act as alternatives: each failing pattern adds its message, but the first one
     * that matches clears everything collected so far and stops the loop. For patterns A and B
     * where the email fails A and matches B, A's message is added, then cleared, and the email
     * passes.
     */
    override fun validateEmail(email: String): Boolean {
        mView.clearEmailError()
        val exceptions = LinkedList<FieldValidationException>()
        mEmailPatterns?.let {
            for (pattern in mEmailPatterns) {
                if (PatternUtil.patternIsNotMatched(email, pattern.match)) {
                    exceptions.add(FieldValidationException(R.id.edt_email, pattern.message))
                }
                if (PatternUtil.patternIsMatched(email, pattern.match)) {
                    exceptions.clear()
                    break
                }
            }
        }

        // The required check runs after the pattern loop, so an empty email fails even if some
        // pattern matched the empty string.
        if (StringUtil.isNullOrEmpty(email)) {
            exceptions.add(FieldValidationException(
                    R.id.edt_email, mActivity.getString(R.string.form_field_required)))
        }
        if (!exceptions.isEmpty()) {
            handleFieldException(CompositeFieldException(exceptions))
            return false
        }
        return true
    }

    /**
     * Only one phone pattern is applied, through PatternUtil.validateByPattern, followed by the
     * same required check as the name fields.
     */
    override fun validatePhone(phone: String): Boolean {
        mView.clearPhoneError()
        val exceptions = LinkedList<FieldValidationException>()

        if (mPhoneNumberPattern != null) {
            PatternUtil.validateByPattern(mPhoneNumberPattern,
                    R.id.edt_phone_number, phone, exceptions)
        }

        if (StringUtil.isNullOrEmpty(phone)) {
            exceptions.add(
                    FieldValidationException(R.id.edt_phone_number,
                            mActivity.getString(R.string.form_field_required)))
        }
        if (!exceptions.isEmpty()) {
            handleFieldException(CompositeFieldException(exceptions))
            return false
        }
        return true
    }

    /**
     * Returns false for a null or empty list, so handleFieldException calls no view method in that
     * case.
     */
    private fun isContainException(compositeFieldException: CompositeFieldException): Boolean {
        return compositeFieldException.fieldExceptions != null && !compositeFieldException.fieldExceptions.isEmpty()
    }
}
