/*
 * Retrofit endpoint that deletes voice messages of one VoIP product and sends the selection as a
 * request body, which is why @HTTP with hasBody is used in place of @DELETE.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage;

import com.melvelia.nem.ui.productdetail.voip.voicemessage.domain.DeleteVoiceMessageRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Path;

interface DeleteVoIPVoiceMessageAPI {

    @HTTP(method = "DELETE", path = "users/{userId}/voips/{productId}/messages", hasBody = true)
    Call<Void> deleteMessages(@Path("userId") String userId, @Path("productId") String productId, @Body DeleteVoiceMessageRequest request);
}
