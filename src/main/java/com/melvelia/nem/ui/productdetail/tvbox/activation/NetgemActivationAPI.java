/*
 * Declares the one HTTP call used for activation: a PUT whose path carries the user and product
 * ids, whose body is the request, and whose response body is not read.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activation;

import com.melvelia.nem.ui.productdetail.tvbox.activation.doimain.NetgemActivationRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface NetgemActivationAPI {

    @PUT("users/{userId}/netgems/{productId}/_activation")
    Call<Void> active(
            @Path("userId") String userId,
            @Path("productId") String productId,
            @Body NetgemActivationRequest activationRequest
    );
}
