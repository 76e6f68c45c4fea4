/*
 * Contract for fetching an LTE product for a request: implementations return the raw Retrofit
 * response and signal failures with UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.lte.domain

import com.melvelia.nem.ui.productdetail.domain.InternetProduct
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

interface GetLteProductRepository {
    @Throws(UseCaseException::class)
    fun getLteProduct(request: ProductDetailRequest): Response<InternetProduct>
}
