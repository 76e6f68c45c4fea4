/*
 * Implements MobileDetailRepository against the remote API. Each method builds a Retrofit Call
 * from MobileDetailAPI and passes it to HttpUtils.makeCall, whose Response is returned to the
 * caller unchanged. The two offer queries share one endpoint and differ only in the type path
 * segment.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.productdetail.mobile.additionaloptions.domain.AdditionalOptionRequest
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.MobileDetailRepository
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileDetailProduct
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse

import retrofit2.Response

class APIMobileDetailRepository : MobileDetailRepository {

    /**
     * The API object is obtained from ApisManager once per repository instance, and every method
     * below goes through it.
     */
    private val api : MobileDetailAPI = ApisManager.getApi(MobileDetailAPI::class.java)

    override fun getMobileDetail(userId: String, refContract: String): Response<MobileDetailProduct> {
        return HttpUtils.makeCall(api.getMobileDetail(userId,refContract))
    }

    override fun getMobileLinkedOffer(userId: String, contractId: String): Response<MobileOptionResponse> {
        // The "ATTACHEMENT" type value is the only difference from getOffers, which calls the same
        // endpoint with "MIGRATION".
        return HttpUtils.makeCall(api.getMobileLinkedOffer(userId,contractId,"ATTACHEMENT"))
    }

    override fun getOffers(userId: String, contractId: String): Response<MobileOptionResponse> {
        return HttpUtils.makeCall(api.getMobileLinkedOffer(userId,contractId,"MIGRATION"))
    }

    override fun migrateLine(userId: String, contractId: String, offerCode: String, optionCode: String):
            Response<Void> {
        return HttpUtils.makeCall(api.migrateLine(userId,contractId,offerCode,optionCode))
    }

    override fun subscribeAdditionalOption(userId: String, refContract: String,
                                           request: AdditionalOptionRequest): Response<Void> {
        // The request object is sent as the PUT body, and the Void response carries only status
        // and headers.
        return HttpUtils.makeCall(api.subscribeAdditionalOption(userId,refContract,request))
    }
}
