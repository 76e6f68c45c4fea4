package com.melvelia.nem.ui.login

import com.melvelia.nem.ui.login.domain.data.LoginResponse

interface LoginContract {

    interface View {
        fun showUsernameValidationError(message: String)

        fun showPasswordValidationError(message: String)

        fun clearUsernameError()

        fun clearPasswordError()

        // After a failed sign-in; the error itself is shown by the general error handling.
        fun handleLoginError()

        // After a successful sign-in, once the session is saved
        fun navigateToHome(loginResponse: LoginResponse)

        fun navigateToRecoverPassword(url: String)

        fun exitApp()
    }

    interface Presenter {
        // Validates both fields, then signs in and saves the session
        fun login(user: String, password: String, rememberMe: Boolean)

        fun validateUserName(username: String)

        fun validatePassword(password: String)

        fun onRecoverPasswordClicked()

        fun onBackPressed()
    }
}
