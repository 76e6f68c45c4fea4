/*
 * Declares the Retrofit endpoint that updates a VoIP product's call-forward setting. It sends a
 * PUT to users/{userId}/voips/{productId}/forward-calls with the CallForward as the body and
 * expects no response body.
 */
package com.melvelia.nem.ui.productdetail.voip.forwardsetting;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.CallForward;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface UpdateVoIPCallForwardSettingAPI {
    @PUT("users/{userId}/voips/{productId}/forward-calls")
    Call<Void> updateSetting(@Path("userId") String userId, @Path("productId") String productId, @Body CallForward callForward);
}
