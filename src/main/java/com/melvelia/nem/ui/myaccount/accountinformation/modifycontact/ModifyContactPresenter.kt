/*
 * Checks a contact edit (email, home phone, mobile phone) and, when it passes, sends it through
 * UpdateContactUseCase. Each validator gets this presenter as its error handler, and
 * handleValidatorException uses the field id given to validate to pick which view error to show.
 * updateContact checks all fields before any request, while the three validate methods each check
 * one field. A 400 reply is read as a list of field errors and shown the same way.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.modifycontact

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.melvelia.nem.R
import com.melvelia.nem.network.http.errorhandling.ApiCallException
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.common.view.address.validators.EmailValidator
import com.melvelia.nem.ui.common.view.address.validators.FrenchFixValidator
import com.melvelia.nem.ui.common.view.address.validators.FrenchMobileValidator
import com.melvelia.nem.ui.common.view.address.validators.IValidatorErrorHandler
import com.melvelia.nem.ui.myaccount.accountinformation.modifycontact.domain.UpdateContactRequest
import com.melvelia.nem.ui.myaccount.accountinformation.modifycontact.domain.UpdateContactUseCase
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.data.ValidatorResponse
import com.melvelia.nem.usecase.Response
import com.melvelia.nem.usecase.UseCase
import com.melvelia.nem.utils.StringUtil
import com.melvelia.nem.utils.XLogger
import com.melvelia.nem.utils.validation.FieldValidationException
import java.net.HttpURLConnection

class ModifyContactPresenter(
	view: ModifyContactContract.View,
	fragment: AbsFragment
) : AbsPresenter<ModifyContactContract.View>(view, fragment), ModifyContactContract.Presenter, IValidatorErrorHandler {

	/**
	 * Field ids attached to each validate call. handleValidatorException maps them back to the
	 * email, home-phone and mobile-phone errors, so they must stay distinct.
	 */
	companion object {
		private const val EMAIL_ID = 1
		private const val PHONE_ID = 2
		private const val MOBILE_ID = 3
	}

	private val mEmailValidator = EmailValidator(mActivity, this)
	private val mPhoneFixValidator = FrenchFixValidator(mActivity, this)
	private val mPhoneMobileValidator = FrenchMobileValidator(mActivity, this)

	override fun updateContact(
		userId: String,
		updateContactRequest: UpdateContactRequest
	) {
		// The `and` below is Kotlin's non-short-circuit infix, so every filled field is still
		// validated after one fails. With a bad email and a bad home phone, both errors show and
		// isValidData ends false.
		var isValidData = mEmailValidator.validate(
			EMAIL_ID,
			updateContactRequest.email
		)

		// At least one phone is required. Both empty fails the form even though neither phone
		// validator runs.
		if (StringUtil.isNullOrEmpty(updateContactRequest.homePhone) && StringUtil.isNullOrEmpty(updateContactRequest.mobilePhone)) {
			mView.showPhoneMobileErrorMessage(mActivity.getString(R.string.modify_contact_error_at_least_home_or_mobile_phone))
			isValidData = false
		}

		// An empty phone is skipped rather than validated, so one filled number is enough.
		if (!StringUtil.isNullOrEmpty(updateContactRequest.homePhone)) {
			isValidData = isValidData and mPhoneFixValidator.validate(
				PHONE_ID,
				updateContactRequest.homePhone
			)
		}

		if (!StringUtil.isNullOrEmpty(updateContactRequest.mobilePhone)) {
			isValidData = isValidData and mPhoneMobileValidator.validate(
				MOBILE_ID,
				updateContactRequest.mobilePhone
			)
		}

		// No request is sent if any check failed, and the errors already shown stay on the view.
		if (isValidData) {
			mUseCaseHandler
				.newUseCaseCall(
					UpdateContactUseCase(
						APIUpdateContactRepository(),
						userId = userId,
						updateContactRequest = updateContactRequest
					)
				)
				.errorListener(object : Response.ErrorHandler {
					// True means the 400 body's field errors were shown. Any other failure returns
					// false.
					override fun handleError(
						e: Throwable,
						uc: UseCase<Any>
					): Boolean = handleUpdateValidator(e)
				})
				.execute(object : Response.Listener<retrofit2.Response<Void>> {
					override fun onSuccess(response: retrofit2.Response<Void>) {
						// The view gets the submitted request, not data from the server.
						mView.successAndBackToAccountInformationScreen(updateContactRequest)
					}
				})
		}
	}

	override fun validateEmail(email: String) {
		fun validateEmail() {
			mEmailValidator.validate(
				EMAIL_ID,
				email
			)
		}

		validateEmail()
	}

	override fun validatePhoneFix(
		phoneFix: String,
		phoneMobile: String
	) {
		fun validatePhoneFix() {
			// Same rule as updateContact: with both phones empty, only the shared error is shown.
			// Only the fixed number is validated here.
			if (StringUtil.isNullOrEmpty(phoneFix) && StringUtil.isNullOrEmpty(phoneMobile)) {
				mView.showPhoneMobileErrorMessage(mActivity.getString(R.string.modify_contact_error_at_least_home_or_mobile_phone))
			} else {
				if (!StringUtil.isNullOrEmpty(phoneFix)) {
					mPhoneFixValidator.validate(
						PHONE_ID,
						phoneFix
					)
				}

			}
		}

		validatePhoneFix()
	}

	override fun validatePhoneMobile(
		phoneMobile: String,
		phoneFix: String
	) {
		fun validateMobilePhone() {
			// Mirrors validatePhoneFix, but validates only the mobile number.
			if (StringUtil.isNullOrEmpty(phoneMobile) && StringUtil.isNullOrEmpty(phoneFix)) {
				mView.showPhoneMobileErrorMessage(mActivity.getString(R.string.modify_contact_error_at_least_home_or_mobile_phone))
			} else {
				if (!StringUtil.isNullOrEmpty(phoneMobile)) {
					mPhoneMobileValidator.validate(
						MOBILE_ID,
						phoneMobile
					)
				}
			}
		}

		validateMobilePhone()
	}

	/**
	 * Routes a validator failure to the matching field error by id. An unknown id shows nothing,
	 * and true is returned in every case.
	 */
	override fun handleValidatorException(fieldException: FieldValidationException): Boolean {
		when (fieldException.fieldId) {
			EMAIL_ID -> {
				mView.showEmailErrorMessage(fieldException.message)
			}
			PHONE_ID -> {
				mView.showPhoneFixErrorMessage(fieldException.message)
			}
			MOBILE_ID -> {
				mView.showPhoneMobileErrorMessage(fieldException.message)
			}
		}
		return true
	}

	// Shows the per-field errors returned by the server in a 400 response body
	private fun handleUpdateValidator(error: Throwable): Boolean {
		if (error is ApiCallException) {
			val errorCode = error.errorCode
			val errorBody = error.errBody

			if (errorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
				try {
					// The anonymous TypeToken subclass keeps the generic List type that Gson needs
					// and that erasure would otherwise drop.
					val type = object : TypeToken<List<ValidatorResponse>>() {

					}.type
					val data = Gson().fromJson<List<ValidatorResponse>>(
						errorBody,
						type
					)

					// True only for a non-empty list. Entries with an unrecognised validator name
					// are skipped but still count as handled, while a null or empty list falls
					// through to false.
					if (data != null && data.isNotEmpty()) {
						for (validatorResponse in data) {
							when (validatorResponse.validator) {
								"mobilePhone" -> {
									mView.showPhoneMobileErrorMessage(validatorResponse.message)
								}
								"email" -> {
									mView.showEmailErrorMessage(validatorResponse.message)
								}
								"homePhone" -> {
									mView.showPhoneFixErrorMessage(validatorResponse.message)
								}
							}
						}
						return true
					}
				} catch (ex: JsonSyntaxException) {
					// Malformed JSON is logged and reported as unhandled.
					XLogger.e(ex)
				}

			}
		}

		return false
	}

}
