/*
 * Offline SatKitMainRepository that ignores userId and subscriptionId. Reads return a
 * SatelliteEquipment parsed from a bundled raw JSON resource, and pushes report success without
 * making any network call.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain

import android.app.Activity

import com.melvelia.nem.R
import com.melvelia.nem.network.http.HttpIOException
import com.melvelia.nem.network.http.ResponseUtils
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.SatKitMainRepository
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.SatelliteEquipment
import com.melvelia.nem.utils.ResourceUtil

import retrofit2.Response

class FakeGetSatKitMainrRepository(var context: Activity) : SatKitMainRepository {

    @Throws(HttpIOException::class)
    override fun getSatKitMainProduct(userId: String, subscriptionId: String): Response<SatelliteEquipment>{
        // The held Activity is what gives access to the raw resource, and the parsed object is
        // wrapped as a successful Response.
        return Response.success(ResourceUtil.readObjectFromJson(context, R.raw.satkit_new_product_old_quality, SatelliteEquipment::class.java))
    }

    override fun pushSatKitMainProduct(userId: String, subscriptionId: String): Response<Void> {
        // A null body with a status-200 raw response stands for an empty successful update.
        return Response.success(null, ResponseUtils.successfulResponse(200))
    }
}
