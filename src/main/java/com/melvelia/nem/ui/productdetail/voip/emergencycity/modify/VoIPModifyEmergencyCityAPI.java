/*
 * Retrofit declarations for reading and updating a VoIP product's emergency cities at one relative
 * path.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.modify;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface VoIPModifyEmergencyCityAPI {

    @PUT("users/{userId}/voips/{productId}/emergency-cities")
    Call<Void> updateEmergencyCity(@Path("userId") String userId,
                                   @Path("productId") String productId,
                                   @Body EmergencyCity emergencyCity);

    /**
     * The zip code travels as a query parameter, which Retrofit leaves out when the value is null;
     * the reply is a list of matching cities.
     */
    @GET("users/{userId}/voips/{productId}/emergency-cities")
    Call<List<EmergencyCity>> getEmergencyCity(@Path("userId") String userId,
                                               @Path("productId") String productId,
                                               @Query("zipCode") String zipCode);
}
