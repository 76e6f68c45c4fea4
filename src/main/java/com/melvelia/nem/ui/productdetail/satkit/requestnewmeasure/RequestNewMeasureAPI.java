/*
 * Declares the Retrofit endpoint that asks for a new measure: a PUT with no body whose path embeds
 * the user and subscription ids.
 */
package com.melvelia.nem.ui.productdetail.satkit.requestnewmeasure;

import retrofit2.Call;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface RequestNewMeasureAPI {

    @PUT("users/{userId}/satellites/{subscriptionId}/equipments")
    Call<Void> requestNewMeasure(@Path("userId") String userId,
                                 @Path("subscriptionId") String subscriptionId);
}
