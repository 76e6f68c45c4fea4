/*
 * Contract for fetching a press product from a product detail request, returning the Retrofit
 * response or throwing UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.press.domain

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.press.domain.data.PressProduct
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

interface PressRepository {

    @Throws(UseCaseException::class)
    fun getMainPressProduct(request: ProductDetailRequest): Response<PressProduct>
}
