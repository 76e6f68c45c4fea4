/*
 * Retrofit endpoint that fetches the voice message list of one VoIP product, with the user id and
 * product id filled into the path.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Message;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface GetVoIPVoiceMessageAPI {

    @GET("users/{userId}/voips/{productId}/messages")
    Call<List<Message>> getVoIPVoiceMessages(@Path("userId") String userId, @Path("productId") String productId);
}
