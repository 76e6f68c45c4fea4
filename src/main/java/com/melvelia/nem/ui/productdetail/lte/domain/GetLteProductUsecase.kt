/*
 * Use case whose background work is just the repository call for its stored request; getMethod
 * labels it as a GET.
 */
package com.melvelia.nem.ui.productdetail.lte.domain

import com.melvelia.nem.ui.productdetail.domain.InternetProduct
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

/**
 * Both the request and the repository are injected, so a test repository can replace the network
 * one.
 */
class GetLteProductUsecase(var request: ProductDetailRequest, var repository: GetLteProductRepository) : AbsUseCase<Response<InternetProduct>>() {

    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<InternetProduct> {
        return repository.getLteProduct(request)
    }

    override fun getMethod(): Method? {
        return Method.GET
    }
}
