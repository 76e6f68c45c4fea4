/*
 * Loads and updates activation data by wrapping each request in a use case, handing it to the
 * inherited use-case handler, and attaching a listener that acts on success. A fetch result goes
 * to the view's showActivation. An update ends either in the view's onActivateFinish or in a menu
 * command the caller supplies. Every call builds a fresh GetActivationRepositoryImpl, so the
 * network repository is fixed here rather than passed in.
 */
package com.melvelia.nem.ui.productdetail.mobile.activation

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.homepage.menu.MenuCommand
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.ActivationForm
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.ActivationResponse
import com.melvelia.nem.usecase.Response

class ActivationInternetPresenter(
        view: ActivationInternetContract.View,
        absFragment: AbsFragment
) : AbsPresenter<ActivationInternetContract.View>(view, absFragment),
        ActivationInternetContract.Presenter {

    override fun updateActivationWithCommand(userId: String, ref: String, activationForm: ActivationForm, command: MenuCommand) {
        // Only onSuccess is overridden, so the command runs only after a successful update
        // response.
        mUseCaseHandler.newUseCaseCall(UpdateActivationUsecase(GetActivationRepositoryImpl(), userId, ref, activationForm))
                .execute(object : Response.Listener<retrofit2.Response<Void>> {
                    override fun onSuccess(response: retrofit2.Response<Void>) {
                        command.onMenuItemClicked()
                    }
                })
    }

    override fun updateActivation(userId: String, ref: String, activationForm: ActivationForm) {
        mUseCaseHandler.newUseCaseCall(UpdateActivationUsecase(GetActivationRepositoryImpl(), userId, ref, activationForm))
                .execute(object : Response.Listener<retrofit2.Response<Void>> {
                    override fun onSuccess(response: retrofit2.Response<Void>) {
                        mView.onActivateFinish()
                    }
                })
    }

    override fun getActivation(userId: String, ref: String) {
        mUseCaseHandler.newUseCaseCall(GetActivationUsecase(GetActivationRepositoryImpl(), userId, ref))
                .execute(object : Response.Listener<retrofit2.Response<ActivationResponse>> {
                    override fun onSuccess(response: retrofit2.Response<ActivationResponse>) {
                        // body() can be null, so the view is called only when a parsed body
                        // exists; with an empty body the screen stays unchanged.
                        val activation: ActivationResponse? = response.body()
                        activation?.also{ mView.showActivation(it) }
                    }
                })
    }
}
