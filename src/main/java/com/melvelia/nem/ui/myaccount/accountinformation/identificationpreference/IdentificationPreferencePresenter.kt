/*
 * Checks a password by running a real login for the current user, then turns the outcome into one
 * of the view's three callbacks.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.identificationpreference

import com.melvelia.nem.network.http.errorhandling.ApiCallException
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.login.ApiLoginRepository
import com.melvelia.nem.ui.login.domain.LoginRequest
import com.melvelia.nem.ui.login.domain.LoginUseCase
import com.melvelia.nem.ui.login.domain.data.LoginResponse
import com.melvelia.nem.usecase.Response
import com.melvelia.nem.usecase.UseCase
import java.net.HttpURLConnection

class IdentificationPreferencePresenter(view: IdentificationPreferenceContract.View,
                                        fragment: AbsFragment): AbsPresenter<IdentificationPreferenceContract.View>(view, fragment),
                                                                IdentificationPreferenceContract.Presenter {
    override fun login(loginRequest: LoginRequest) {
        // A new use case and repository are created for every call, including retries from the
        // fragment.
        val luc = LoginUseCase(ApiLoginRepository())
        luc.setLogin(loginRequest)
        mUseCaseHandler.newUseCaseCall(luc)
                .errorListener(object : Response.ErrorHandler {
                    override fun handleError(e: Throwable, uc: UseCase<*>): Boolean {
                        return handlerError(e)
                    }
                })
                .execute(object : Response.Listener<LoginResponse> {
                    override fun onSuccess(response: LoginResponse?) {
                        response?.let {
                            // The password passed back comes from the request, not the response,
                            // so the view can encrypt and store it. A null response triggers no
                            // callback.
                            mView.onCheckPasswordSuccess(loginRequest.password, it)
                        }
                    }
                })
    }

    private fun handlerError(error: Throwable): Boolean {
        // HTTP 401 means the password was wrong: the view asks again and true marks the error as
        // handled. Any other failure reverts the switch and returns false, so this listener does
        // not treat the error as handled.
        if (error is ApiCallException && error.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            mView.onCheckPasswordFailure()
            return true
        }
        mView.revertSetting()
        return false
    }
}
