/*
 * Fetches the offer data for one user and contract. executeBackgroundWork passes the userId and
 * refContract fixed at construction to the repository and returns its Retrofit response unchanged,
 * with the method declared as GET.
 */
package com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain

import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

/**
 * GetMobileOfferDetailUseCase implementation
 */
class GetMobileOfferDetailUseCase constructor(
    val repository: MobileOfferDetailRepository,
    val userId: String,
    val refContract: String): AbsUseCase<Response<OfferMigrationResponse>>() {

    override fun getMethod(): Method? {
        return Method.GET
    }

    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<OfferMigrationResponse> {
        return repository.getMobileOfferDetail(userId, refContract)
    }
}
