/*
 * Declares how the identification-preference screen and its presenter talk: the presenter checks a
 * password by logging in, and the view reacts to success, a wrong password or a revert.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.identificationpreference

import com.melvelia.nem.ui.login.domain.LoginRequest
import com.melvelia.nem.ui.login.domain.data.LoginResponse

class IdentificationPreferenceContract {
    interface View {
        fun onCheckPasswordSuccess(password: String, loginResponse: LoginResponse)
        fun onCheckPasswordFailure(): Boolean
        fun revertSetting()
    }

    interface Presenter {
        fun login(loginRequest: LoginRequest)
    }
}
