/*
 * Fetches a Securitoo antivirus product over HTTP. The Retrofit interface from ApisManager builds
 * the call, and HttpUtils.makeCall runs it and hands back the response.
 */
package com.melvelia.nem.ui.productdetail.securitoo

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.productdetail.securitoo.domain.GetSecuritooMainProductRepository
import com.melvelia.nem.ui.productdetail.securitoo.domain.SecuritooProductResponse
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class APIGetSecuritooMainProductRepository : GetSecuritooMainProductRepository {
    private val mApI: GetSecuritooMainProductAPI

    /**
     * Fetched once per repository, so every call shares this instance.
     */
    init {
        mApI = ApisManager.getApi(GetSecuritooMainProductAPI::class.java)
    }

    @Throws(UseCaseException::class)
    override fun getSecuritooMainProduct(userId: String, productId: String): Response<SecuritooProductResponse> {
        // The productId argument fills the subscription path segment. UseCaseException from
        // makeCall is passed on to the caller.
        return HttpUtils.makeCall(mApI.getSecuritooProduct(userId, productId))
    }
}
