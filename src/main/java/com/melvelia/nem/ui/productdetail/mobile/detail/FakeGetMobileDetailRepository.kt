/*
 * Implements MobileDetailRepository without any network call. Each read method parses a bundled
 * raw JSON resource through ResourceUtil and wraps the result in a successful Retrofit Response.
 * Each write method returns an empty successful Response. Every argument except the Activity used
 * to reach resources is ignored, so each call returns the same data whatever user or contract is
 * given.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail

import android.app.Activity

import com.melvelia.nem.R
import com.melvelia.nem.network.http.ResponseUtils
import com.melvelia.nem.ui.productdetail.mobile.additionaloptions.domain.AdditionalOptionRequest
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.MobileDetailRepository
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileDetailProduct
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse
import com.melvelia.nem.utils.ResourceUtil

import retrofit2.Response

/**
 * The Activity is what the JSON reads use to reach raw resources, and it is held for the
 * repository's whole lifetime.
 */
class FakeGetMobileDetailRepository(var context: Activity) : MobileDetailRepository {

    override fun getMobileDetail(userId: String, productId: String):
            Response<MobileDetailProduct> {
        // The explicit cast throws ClassCastException if the parsed object is not a
        // MobileDetailProduct. The other reads pass the result to Response.success without a cast.
        val response =  Response.success(ResourceUtil.readObjectFromJson(context,
                R.raw.json_mobile_detail_with_recharges_reloaded, MobileDetailProduct::class.java) as MobileDetailProduct)
        return response
    }

    override fun getMobileLinkedOffer(userId: String, contractId: String):
            Response<MobileOptionResponse> {
        return Response.success(ResourceUtil.readObjectFromJson(context,
                R.raw.json_mobile_linked_offer_detail_with_additional_option, MobileOptionResponse::class.java))
    }

    override fun getOffers(userId: String, contractId: String): Response<MobileOptionResponse> {
        return Response.success(ResourceUtil.readObjectFromJson(context,
                R.raw.mobile_list_option_offers, MobileOptionResponse::class.java))
    }

    override fun migrateLine(userId: String, contractId: String, offerCode: String, optionCode: String):
            Response<Void> {
        // Response.success(body, rawResponse) rejects a raw response that is not successful, so
        // the code given to ResponseUtils must be 2xx. The body is null because the type is Void.
        return Response.success(null,
                ResponseUtils.successfulResponse(200))
    }

    override fun subscribeAdditionalOption(userId: String, refContract: String,
                                           request: AdditionalOptionRequest): Response<Void> {
        // This method reports 204, whereas migrateLine reports 200.
        return Response.success(null,
                ResponseUtils.successfulResponse(204))
    }
}
