/*
 * Retrofit declaration of the purchase call: a form-encoded POST to
 * users/{userId}/satellites/{subscriptionId}/extras. It sends the extra id, an ip and the quantity
 * as form fields and expects no response body.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PurchaseExtraAPI {
    @FormUrlEncoded
    @POST("users/{userId}/satellites/{subscriptionId}/extras")
    Call<Void> purchaseExtra(@Path("userId") String userId,
                             @Path("subscriptionId") String subscriptionId,
                             @Field("id") String id,
                             @Field("ip") String ip,
                             @Field("quantity") int quantity);
}
