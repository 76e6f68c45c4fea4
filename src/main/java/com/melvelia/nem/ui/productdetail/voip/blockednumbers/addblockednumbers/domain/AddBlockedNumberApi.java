/*
 * Declares the Retrofit endpoint that adds a blocked caller to a VoIP product: a PUT whose body is
 * an AddBlockedNumberRequest, with the user and product ids filled into the path.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers.domain;

import com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers.domain.data.AddBlockedNumberRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface AddBlockedNumberApi {
    @PUT("users/{userId}/voips/{productId}/blockedCallers")
    Call<Void> addBlockedNumber(@Path("userId") String userIdentity, @Path("productId") String productId, @Body AddBlockedNumberRequest request);
}
