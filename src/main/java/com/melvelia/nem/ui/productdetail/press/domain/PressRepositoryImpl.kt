/*
 * Fetches a press product over HTTP. The request's customer id and product id fill the API's user
 * and subscription path segments, and HttpUtils.makeCall runs the call.
 */
package com.melvelia.nem.ui.productdetail.press.domain

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.press.domain.data.PressProduct
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

class PressRepositoryImpl : PressRepository {

    /**
     * Built when the repository is created; the presenter creates a new repository for each
     * request, so the API object is rebuilt each time.
     */
    var mApi: PressAPI = ApisManager.getApiWithHeaderVersion(PressAPI::class.java, "4.11")

    @Throws(UseCaseException::class)
    override fun getMainPressProduct(request: ProductDetailRequest): Response<PressProduct> {

        val customerId = request.customerId
        val productId = request.productId

        return HttpUtils.makeCall(mApi.getMainPressProduct(customerId, productId))
    }
}
