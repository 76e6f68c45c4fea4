/*
 * Source of satellite consumption calls, keyed by a user id and a product id.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.graph.domain

import retrofit2.Call

interface IInternetSatConsumptionRepository {
    fun getInternetSatConsumption(userID:String, productId:String): Call<String>
}
