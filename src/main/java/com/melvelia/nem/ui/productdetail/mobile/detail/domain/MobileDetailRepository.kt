/*
 * Defines the mobile-detail data calls used by the use cases. Each call takes the user id and a
 * product or contract id, and returns the raw Retrofit Response, so callers must check success and
 * body themselves. Each is declared to throw UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain

import com.melvelia.nem.ui.productdetail.mobile.additionaloptions.domain.AdditionalOptionRequest
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileDetailProduct
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

interface MobileDetailRepository {
    @Throws(UseCaseException::class)
    fun getMobileDetail(userId: String, productId: String): Response<MobileDetailProduct>

    @Throws(UseCaseException::class)
    fun getOffers(userId: String, contractId: String): Response<MobileOptionResponse>

    /**
     * Returns the same MobileOptionResponse type as getOffers, but for the offer already linked to
     * the contract.
     */
    @Throws(UseCaseException::class)
    fun getMobileLinkedOffer(userId: String, contractId: String): Response<MobileOptionResponse>

    @Throws(UseCaseException::class)
    fun subscribeAdditionalOption(userId: String, refContract: String, request: AdditionalOptionRequest): Response<Void>

    /**
     * Returns a Void body, so the result is only the HTTP status.
     */
    @Throws(UseCaseException::class)
    fun migrateLine(userId: String, contractId: String, offerCode: String, optionCode: String): Response<Void>
}
