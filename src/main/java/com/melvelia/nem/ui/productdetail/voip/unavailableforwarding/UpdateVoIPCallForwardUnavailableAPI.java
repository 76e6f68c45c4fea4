/*
 * Retrofit interface declaring the PUT request that stores the forward-when-unavailable setting
 * for one user's VoIP product.
 */
package com.melvelia.nem.ui.productdetail.voip.unavailableforwarding;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.ForwardWhenUnavailable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface UpdateVoIPCallForwardUnavailableAPI {

    /**
     * Path placeholders are filled from the arguments and the setting is sent as the body. Void
     * means no response body is read. The repository passes voipUserId as userId.
     */
    @PUT("users/{userId}/voips/{productId}/forward-when-unavailable")
    Call<Void> updateSetting(@Path("userId") String userId, @Path("productId") String productId, @Body ForwardWhenUnavailable forwardWhenUnavailable);
}
