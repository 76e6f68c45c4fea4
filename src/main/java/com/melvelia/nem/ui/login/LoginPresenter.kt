/*
 * Drives the login screen. Each field check runs a validator into a fresh error list, then either
 * clears that field's error or shows the first message. login runs both checks and signs in only
 * when both pass: it builds a sign-in use case over the API repository and a cache chain, then
 * hands it to the use case handler. A success with a response navigates home, while an error or a
 * null response calls handleLoginError. The constructor casts the view to AbsActivity, so any
 * other view type throws there.
 */
package com.melvelia.nem.ui.login

import com.melvelia.nem.ui.common.AbsActivity
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.login.domain.LoginRequest
import com.melvelia.nem.ui.login.domain.LoginUseCase
import com.melvelia.nem.ui.login.domain.PasswordValidator
import com.melvelia.nem.ui.login.domain.UsernameValidator
import com.melvelia.nem.ui.login.domain.data.LoginResponse
import com.melvelia.nem.ui.productlist.ProductsSerialisationCache
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.usecase.Response
import com.melvelia.nem.usecase.UseCase
import com.melvelia.nem.utils.validation.FieldValidationException

/**
 * The view is the login activity itself. mode is the LoginActivity.MODE_KEY extra of the intent.
 */
internal class LoginPresenter(
    view: LoginContract.View,
    private val mode: Int
) : AbsPresenter<LoginContract.View>(view, view as AbsActivity), LoginContract.Presenter {

    override fun login(user: String, password: String, rememberMe: Boolean) {
        // Both checks run before the test, so both fields show their errors at once; chaining them
        // with && would skip the password message whenever the username fails.
        val usernameValid = validateUserName(user, true)
        val passwordValid = validatePassword(password, true)
        if (!usernameValid || !passwordValid) {
            return
        }

        val useCase = LoginUseCase(ApiLoginRepository(), LoginSerialisationCache(ProductsSerialisationCache(mActivity)))
        useCase.setLogin(LoginRequest(user, password, rememberMe))
        mUseCaseHandler.newUseCaseCall(useCase)
            .errorListener(object : Response.ErrorHandler {
                // false leaves the message to the general error handling
                override fun handleError(t: Throwable, useCase: UseCase<*>): Boolean {
                    mView.handleLoginError()
                    return false
                }
            })
            .execute(object : Response.Listener<LoginResponse> {
                override fun onSuccess(response: LoginResponse?) {
                    // A success with no body is handled like a failure, so the view never
                    // navigates home without a response.
                    if (response != null) {
                        mView.navigateToHome(response)
                    } else {
                        mView.handleLoginError()
                    }
                }
            })
    }

    /**
     * The public checks always apply the regex as well, the same as login does.
     */
    override fun validateUserName(username: String) {
        validateUserName(username, true)
    }

    override fun validatePassword(password: String) {
        validatePassword(password, true)
    }

    override fun onRecoverPasswordClicked() {
        mView.navigateToRecoverPassword(StaticDataProvider.getInstance(mActivity).getForgottenPasswordUrl())
    }

    override fun onBackPressed() {
        mView.exitApp()
    }

    /**
     * Returns true only when the validator added nothing to errors; with two errors collected,
     * only errors[0] reaches the view.
     */
    private fun validateUserName(username: String, isCheckRegex: Boolean): Boolean {
        val errors = mutableListOf<FieldValidationException>()
        UsernameValidator.validateUsername(mActivity, username, isCheckRegex, errors)
        if (errors.isEmpty()) {
            mView.clearUsernameError()
        } else {
            mView.showUsernameValidationError(errors[0].message)
        }
        return errors.isEmpty()
    }

    private fun validatePassword(password: String, isCheckRegex: Boolean): Boolean {
        val errors = mutableListOf<FieldValidationException>()
        PasswordValidator.validatePassword(mActivity, password, isCheckRegex, errors)
        if (errors.isEmpty()) {
            mView.clearPasswordError()
        } else {
            mView.showPasswordValidationError(errors[0].message)
        }
        return errors.isEmpty()
    }
}
