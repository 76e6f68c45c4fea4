/*
 * Declares a Retrofit PATCH on users/{userId}/voips/{productId} that sends the permanent secret
 * flag as the form-encoded field hideMyNumber and expects no response body.
 */
package com.melvelia.nem.ui.productdetail.voip.main;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

interface UpdateVoIPPermanentSecretAPI {

    @FormUrlEncoded
    @PATCH("users/{userId}/voips/{productId}")
    Call<Void> updatePermanentSecret(@Path("userId") String userId, @Path("productId") String productId, @Field("hideMyNumber") boolean permanentSecretStatus);

}
