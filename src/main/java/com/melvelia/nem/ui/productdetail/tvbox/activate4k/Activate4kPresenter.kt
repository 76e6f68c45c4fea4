/*
 * Sends the 4K activation request and reports the outcome to the view. activate4KProfile wraps the
 * product request and a NetgemActivationRequest with the flag set to true into an ActiveUseCase.
 * It attaches an error listener and then executes the call. A success leads to onActivationSuccess
 * and an error leads to onActivationFail.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activate4k

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.tvbox.activation.APINetGemActivationRepository
import com.melvelia.nem.ui.productdetail.tvbox.activation.doimain.ActiveUseCase
import com.melvelia.nem.ui.productdetail.tvbox.activation.doimain.NetgemActivationRequest
import com.melvelia.nem.usecase.UseCase
import com.melvelia.nem.usecase.UseCaseCall

import retrofit2.Response

class Activate4kPresenter(view: Activate4kContract.View, absFragment: AbsFragment) : AbsPresenter<Activate4kContract.View>(view, absFragment),Activate4kContract.Presenter {
    private var mActivationCall: UseCaseCall<Response<Void>>? = null
    override fun activate4KProfile(request: ProductDetailRequest) {
        // The error listener is attached before execute so that failures from this call reach
        // handlingErr.
        mActivationCall = mUseCaseHandler.newUseCaseCall(ActiveUseCase(APINetGemActivationRepository(),
                request, NetgemActivationRequest(true))).errorListener(object : com.melvelia.nem.usecase.Response.ErrorHandler {
            override fun handleError(e: Throwable, uc: UseCase<Any>): Boolean {
                return handlingErr(e)
            }

        })
        mActivationCall!!.execute(object : com.melvelia.nem.usecase.Response.Listener<Response<Void>> {
            override fun onSuccess(t: Response<Void>) {
                activateSuccessfully(t)
            }
        })
    }

    private fun handlingErr(e: Throwable): Boolean {
        // Every error, whatever its type or code, maps to the same failure callback.
        mView.onActivationFail()
        return true // returns true : the error has been treated
    }



    private fun activateSuccessfully(t: Response<Void>) {
        // The response is not inspected: any success, regardless of status code, counts as
        // activated.
        mView.onActivationSuccess()
    }

}
