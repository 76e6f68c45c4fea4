/*
 * Fetches an offer migration response over the network. A Retrofit proxy for MobileOfferDetailAPI
 * is obtained from ApisManager once per repository instance. Each getMobileOfferDetail call passes
 * the built Call to HttpUtils.makeCall, which runs it and returns the Response, or throws
 * UseCaseException as declared.
 */
package com.melvelia.nem.ui.productdetail.mobile.offerdetail

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.MobileOfferDetailRepository
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.OfferMigrationResponse
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class APIGetMobileOfferDetailRepository : MobileOfferDetailRepository {
    private val mApi = ApisManager.getApi(MobileOfferDetailAPI::class.java)

    @Throws(UseCaseException::class)
    override fun getMobileOfferDetail(userId: String, refContract: String): Response<OfferMigrationResponse> {
        return HttpUtils.makeCall(mApi.getMobileOfferDetail(userId, refContract))
    }
}
