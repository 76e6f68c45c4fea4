/*
 * Retrofit definition of the satellite-kit equipment endpoint for a user's subscription. Both
 * methods build the same relative path from the two path parameters.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain;

import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.SatelliteEquipment;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface SatKitMainAPI {

    /**Retrofit class which API rest definition*/
    @GET("users/{userId}/satellites/{subscriptionId}/equipments")
    Call<SatelliteEquipment> getSatKitMainProduct(@Path("userId") String userId, @Path("subscriptionId") String subscriptionID);

    /**
     * Same path as the GET above; no request body is sent and the response body is discarded as
     * Void.
     */
    @PUT("users/{userId}/satellites/{subscriptionId}/equipments")
    Call<Void> updateSatKitMainProduct(@Path("userId") String userId, @Path("subscriptionId") String subscriptionID);

}
