/*
 * Sends a user's recharge order with its extras to the server and hands the payment response to
 * the view. Each submit builds a new PostRechargeUsecase with a new repository and runs it through
 * the inherited mUseCaseHandler.
 */
package com.melvelia.nem.ui.productdetail.mobile.recharge

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.mobile.recharge.domain.ListExtraRequest
import com.melvelia.nem.ui.productdetail.mobile.recharge.domain.OnlinePaymentResponse
import com.melvelia.nem.ui.productdetail.mobile.recharge.domain.PostRechargeRepositoryImpl
import com.melvelia.nem.ui.productdetail.mobile.recharge.domain.PostRechargeUsecase
import com.melvelia.nem.usecase.Response

class RechargePreviewPresenter(view: RechargePreviewContract.View?, fragment: AbsFragment?) : AbsPresenter<RechargePreviewContract.View>(view, fragment), RechargePreviewContract.Presenter {
    override fun submitRechargeInfos(userId: String, referent: String, listExtraRequest: ListExtraRequest) {
        mUseCaseHandler.newUseCaseCall(PostRechargeUsecase(userId, referent, listExtraRequest, PostRechargeRepositoryImpl())).execute(object : Response.Listener<retrofit2.Response<OnlinePaymentResponse>> {
            override fun onSuccess(response: retrofit2.Response<OnlinePaymentResponse>) {
                // Retrofit's body() returns null for an unsuccessful response, so
                // onPostRechargeSuccess can receive null.
                mView.onPostRechargeSuccess(response.body())
            }
        })
    }
}
