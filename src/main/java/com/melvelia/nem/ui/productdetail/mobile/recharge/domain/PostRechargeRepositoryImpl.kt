/*
 * Posts the recharge by building the call on the mobile detail API and passing it to
 * HttpUtils.makeCall, which returns the Retrofit response.
 */
package com.melvelia.nem.ui.productdetail.mobile.recharge.domain

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.productdetail.mobile.detail.MobileDetailAPI
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class PostRechargeRepositoryImpl : PostRechargeRepository {

    /**
     * Fetched from ApisManager each time an instance is created, and the presenter creates one per
     * submit.
     */
    var mobileApi = ApisManager.getApi(MobileDetailAPI::class.java)

    @Throws(UseCaseException::class)
    override fun postRecharge(userId: String, referent: String, listExtra: ListExtraRequest): Response<OnlinePaymentResponse> {
        return HttpUtils.makeCall(mobileApi.postRecharge(userId, referent, listExtra))
    }
}
