/*
 * Runs one GET request for the offer linked to a user's mobile product. executeBackgroundWork
 * passes the call to the repository and returns its Retrofit response as is.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain

import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response
import java.io.IOException

class GetMobileLinkedOfferUseCase(private val repository: MobileDetailRepository, private val userId: String, private val productId: String) :
    AbsUseCase<Response<MobileOptionResponse>>() {
    override fun getMethod(): Method = Method.GET
    @Throws(UseCaseException::class, IOException::class)
    override fun executeBackgroundWork() = repository.getMobileLinkedOffer(userId, productId)
}
