/*
 * Default repository: it gets the GetGraphAPI proxy from ApisManager once per instance and passes
 * both ids unchanged to its consumption endpoint.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.graph.domain

import com.melvelia.nem.network.http.ApisManager
import retrofit2.Call

class InternetSatConsumptionRepositoryImpl : IInternetSatConsumptionRepository {

    private val getGraphApi = ApisManager.getApi(GetGraphAPI::class.java)
    override fun getInternetSatConsumption(userID: String, productId: String): Call<String> {
        return getGraphApi.getSatConsumption(userID, productId)
    }
}
