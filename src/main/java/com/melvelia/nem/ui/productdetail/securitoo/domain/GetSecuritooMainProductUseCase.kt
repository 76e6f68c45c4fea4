/*
 * Adapts the repository to the AbsUseCase contract. The constructor captures the user and product
 * ids, and executeBackgroundWork forwards them unchanged to the repository and returns its
 * Retrofit response.
 */
package com.melvelia.nem.ui.productdetail.securitoo.domain

import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

class GetSecuritooMainProductUseCase(
    val repository: GetSecuritooMainProductRepository,
    val userId: String,
    val productId: String
) :
    AbsUseCase<Response<SecuritooProductResponse>>() {
    override fun getMethod(): Method {
        return Method.GET
    }

    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<SecuritooProductResponse> {
        return repository.getSecuritooMainProduct(userId, productId)
    }
}
