/*
 * Repository that loads a VoIP product's voice messages by creating the Retrofit call and running
 * it through HttpUtils.makeCall, which yields the response or a UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Message;
import com.melvelia.nem.ui.productdetail.voip.voicemessage.domain.GetVoIPVoiceMessageRepository;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class GetVoIPVoiceMessageRepositoryImpl implements GetVoIPVoiceMessageRepository {
    private final GetVoIPVoiceMessageAPI mGetVoIPVoiceMessageAPI;

    public GetVoIPVoiceMessageRepositoryImpl() {
        this.mGetVoIPVoiceMessageAPI = ApisManager.getApi(GetVoIPVoiceMessageAPI.class);
    }

    @Override
    public Response<List<Message>> getVoIPVoiceMessages(String userId, String productId) throws UseCaseException {
        Call<List<Message>> responseCall = mGetVoIPVoiceMessageAPI.getVoIPVoiceMessages(userId, productId);
        // The response is returned as is, so reading the message list from its body is left to the
        // caller.
        return HttpUtils.makeCall(responseCall);
    }
}
