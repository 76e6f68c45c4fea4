/*
 * Declares the two sides of the activation screen: a view that shows an activation or learns an
 * update ended, and a presenter that loads or updates it by user id and reference.
 */
package com.melvelia.nem.ui.productdetail.mobile.activation

import com.melvelia.nem.ui.homepage.menu.MenuCommand
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.ActivationForm
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.ActivationResponse

interface ActivationInternetContract {

    interface View {
        fun showActivation(activation: ActivationResponse)
        fun onActivateFinish()
    }

    interface Presenter {
        fun getActivation(userId: String, ref:String)
        fun updateActivation(userId: String, ref:String, activationForm: ActivationForm)
        /**
         * Performs the same update as updateActivation, but on success it runs the given menu
         * command instead of notifying the view.
         */
        fun updateActivationWithCommand(userId: String, ref:String, activationForm: ActivationForm, command: MenuCommand)
    }
}
