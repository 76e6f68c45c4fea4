/*
 * Implements the repository over the Retrofit API. mApi is obtained from ApisManager when the
 * instance is created, and each request builds a Call that is handed to HttpUtils.makeCall, whose
 * Response is returned.
 */
package com.melvelia.nem.ui.productdetail.parentalcontrol.domain

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.productdetail.parentalcontrol.domain.data.ProductParentControl
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class ParentalRepositoryImpl: ParentalRepository {
    var mApi: ParentalApi = ApisManager.getApi(ParentalApi::class.java)

    @Throws(UseCaseException::class)
    override fun getMainParentalProduct(userId: String): Response<ProductParentControl> {
        return HttpUtils.makeCall(mApi.getMainParentalControlProduct(userId))
    }
}
