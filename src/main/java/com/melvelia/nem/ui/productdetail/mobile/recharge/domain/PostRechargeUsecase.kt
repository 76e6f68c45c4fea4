/*
 * Wraps the recharge post as a use case. executeBackgroundWork forwards the stored user id,
 * referent and extras to the injected repository. The use case reports itself as a POST that opens
 * no new screen.
 */
package com.melvelia.nem.ui.productdetail.mobile.recharge.domain

import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class PostRechargeUsecase(var userId: String,
                          var referent: String,
                          var listExtraRequest: ListExtraRequest,
                          var repository: PostRechargeRepository)
    : AbsUseCase<Response<OnlinePaymentResponse>>() {
    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<OnlinePaymentResponse> {
        return repository.postRecharge(userId, referent, listExtraRequest)
    }

    override fun isOpenNewScreen(): Boolean {
         return false
    }

    override fun getMethod(): Method {
        return Method.POST
    }
}
