/*
 * Wraps one repository call as a use case. executeBackgroundWork passes the user and product ids
 * fixed at construction to MobileDetailRepository.getOffers and returns the raw Retrofit response,
 * so any status check is left to the caller.
 */
package com.melvelia.nem.ui.productdetail.mobile.migrationchooseanoffer.domain

import com.melvelia.nem.ui.productdetail.mobile.detail.domain.MobileDetailRepository
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException
import java.io.IOException

class GetMobileOfferUseCase(private val repository: MobileDetailRepository, private val userId: String, private val productId: String) : AbsUseCase<retrofit2.Response<MobileOptionResponse>>() {

    @Throws(UseCaseException::class, IOException::class)
    override fun executeBackgroundWork(): retrofit2.Response<MobileOptionResponse> {
        return repository.getOffers(userId, productId)
    }

    /**
     * Reports GET as the request kind to the AbsUseCase base.
     */
    override fun getMethod(): AbsUseCase.Method {
        return AbsUseCase.Method.GET
    }
}
