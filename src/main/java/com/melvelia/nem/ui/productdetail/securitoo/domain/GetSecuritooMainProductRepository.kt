/*
 * Abstraction for loading one user's Securitoo product as a raw Retrofit response, which may throw
 * UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.securitoo.domain

import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

interface GetSecuritooMainProductRepository {
    @Throws(UseCaseException::class)
    fun getSecuritooMainProduct(
        userId: String, productId: String
    ): Response<SecuritooProductResponse>
}
