/*
 * Fetches an LTE product by building the Retrofit call from the request's ids and running it
 * synchronously through HttpUtils.makeCall, returning the raw response.
 */
package com.melvelia.nem.ui.productdetail.lte.domain

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.productdetail.domain.InternetProduct
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

class GetLteProductRepositoryImpl : GetLteProductRepository {
    /**
     * The API proxy is obtained once per repository instance, and each use case here creates a
     * fresh repository.
     */
    private var mApi: GetLteProductAPI = ApisManager.getApi(GetLteProductAPI::class.java)

    @Throws(UseCaseException::class)
    override fun getLteProduct(request: ProductDetailRequest): Response<InternetProduct> {
        // The request's customerId fills the userId path segment and productId fills the productId
        // segment.
        return HttpUtils.makeCall(
                mApi.getLteProduct(request.customerId, request.productId))
    }
}
