package com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain

import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

/**
 * MobileOfferDetailRepository Interface
 */
interface MobileOfferDetailRepository {

    /**
     * It Retrieves mobile detail info corresponding to userId and refContract
     *
     * @param userId
     * @param refContract
     * @throws UseCaseException
     */
    @Throws(UseCaseException::class)
    fun getMobileOfferDetail(userId: String, refContract: String):Response<OfferMigrationResponse>
}
