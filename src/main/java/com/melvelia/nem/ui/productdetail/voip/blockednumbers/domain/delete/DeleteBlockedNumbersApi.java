/*
 * Retrofit endpoint that removes blocked callers in one request; @HTTP with hasBody = true is used
 * because Retrofit's @DELETE annotation does not allow a @Body.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.delete;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Path;

public interface DeleteBlockedNumbersApi {
    @HTTP(path = "users/{userId}/voips/{productId}/blockedCallers", method = "DELETE", hasBody = true)
    Call<Void> deleteBlockedNumbers(@Path("userId") String userIdentity, @Path("productId") String productId, @Body DeleteBlockedNumberRequest request);
}
