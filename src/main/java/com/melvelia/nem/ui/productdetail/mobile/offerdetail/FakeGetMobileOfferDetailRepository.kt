/*
 * Serves offer migration responses from bundled JSON instead of the network, behind the same
 * repository interface as the API version. refContract picks one of the raw resources, and any
 * unmatched value falls back to the last one; userId is ignored. The chosen file is parsed into
 * OfferMigrationResponse through ResourceUtil using the given Activity, then wrapped in a
 * successful Retrofit Response.
 */
package com.melvelia.nem.ui.productdetail.mobile.offerdetail

import android.app.Activity

import com.melvelia.nem.R
import com.melvelia.nem.network.http.HttpIOException
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.MobileOfferDetailRepository
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.OfferMigrationResponse
import com.melvelia.nem.utils.ResourceUtil

import retrofit2.Response

class FakeGetMobileOfferDetailRepository(val activity: Activity) : MobileOfferDetailRepository {

    @Throws(HttpIOException::class)
    override fun getMobileOfferDetail(userId: String, refContract: String): Response<OfferMigrationResponse> {
        val resourceId = when (refContract) {
            "00215674" -> R.raw.mobile_offer_detail_additional_option_offer_in_migrating
            "00215675" -> R.raw.mobile_offer_additional_option_migrateable
            "00215676" -> R.raw.mobile_offer_detail_additional_option_subscribale
            "00215677" -> R.raw.mobile_offer_detail_additional_option_cancelable
            else -> R.raw.mobile_offer_detail_additional_option_inprogress
        }
        return Response.success(ResourceUtil.readObjectFromJson(activity, resourceId, OfferMigrationResponse::class.java))
    }
}
