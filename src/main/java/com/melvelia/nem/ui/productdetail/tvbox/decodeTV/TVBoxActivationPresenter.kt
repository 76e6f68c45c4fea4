/*
 * Starts an activation by building a request from the product and user IDs. It passes that
 * request, a 4K flag and a fresh repository to ActiveUseCase through the shared use-case handler.
 * On success it tells the view.
 */
package com.melvelia.nem.ui.productdetail.tvbox.decodeTV

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.tvbox.activation.APINetGemActivationRepository
import com.melvelia.nem.ui.productdetail.tvbox.activation.doimain.ActiveUseCase
import com.melvelia.nem.ui.productdetail.tvbox.activation.doimain.NetgemActivationRequest
import com.melvelia.nem.usecase.Response

class TVBoxActivationPresenter(view: TVBoxActivationContract.View, mFragment: AbsFragment) :
    AbsPresenter<TVBoxActivationContract.View>(view, mFragment), TVBoxActivationContract.Presenter {
    override fun active(userId: String, productId: String, is4k: Boolean) {
        // Note the argument order: ProductDetailRequest takes productId first, then userId, the
        // reverse of this method's parameters.
        val request = ProductDetailRequest(productId, userId)
        mUseCaseHandler.newUseCaseCall(
            ActiveUseCase(
                APINetGemActivationRepository(),
                request,
                NetgemActivationRequest(is4k)
            )
        ).execute(object : Response.Listener<retrofit2.Response<Void>> {
            // The body type is Void, so nothing is read from the reply, and only this success
            // callback forwards to the view.
            override fun onSuccess(response: retrofit2.Response<Void>) {
                mView.updateSuccess()
            }
        })
    }
}
