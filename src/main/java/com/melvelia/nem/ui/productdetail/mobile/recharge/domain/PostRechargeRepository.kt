/*
 * Declares the one call that posts a user's recharge extras and returns the raw Retrofit response.
 */
package com.melvelia.nem.ui.productdetail.mobile.recharge.domain

import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

interface PostRechargeRepository{
    @Throws(UseCaseException::class)
    fun postRecharge(userId: String, referent: String, listExtra: ListExtraRequest) : Response<OnlinePaymentResponse>
}
