/*
 * Network-backed SatKitMainRepository: each method builds a request through SatKitMainAPI for the
 * given user and subscription, hands it to HttpUtils.makeCall and returns the resulting Response.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.SatKitMainRepository
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.SatelliteEquipment
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class APIGetSatKitMainRepository : SatKitMainRepository {

    /**
     * Obtained once per repository instance from ApisManager, so both methods share this API
     * object.
     */
    private val api: SatKitMainAPI = ApisManager.getApi(SatKitMainAPI::class.java)

    @Throws(UseCaseException::class)
    override fun getSatKitMainProduct(userId: String, subscriptionId: String): Response<SatelliteEquipment>{
        return HttpUtils.makeCall(api.getSatKitMainProduct(userId, subscriptionId))
    }

    @Throws(UseCaseException::class)
    override fun pushSatKitMainProduct(userId: String, subscriptionId: String): Response<Void> {
        // Maps the repository's push to the API's update endpoint.
        return HttpUtils.makeCall(api.updateSatKitMainProduct(userId, subscriptionId))
    }
}
