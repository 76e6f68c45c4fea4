/*
 * Repository that runs the voice message delete: it builds the Retrofit call from the API proxy
 * and hands it to HttpUtils.makeCall, which returns the response or throws UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.voip.voicemessage.domain.DeleteVoIPVoiceMessageRepository;
import com.melvelia.nem.ui.productdetail.voip.voicemessage.domain.DeleteVoiceMessageRequest;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Call;
import retrofit2.Response;

class DeleteVoIPVoiceMessageRepositoryImpl implements DeleteVoIPVoiceMessageRepository {
    private final DeleteVoIPVoiceMessageAPI mDeleteVoIPVoiceMessageAPI;

    public DeleteVoIPVoiceMessageRepositoryImpl() {
        // The API proxy is obtained once per repository instance and reused for every delete.
        this.mDeleteVoIPVoiceMessageAPI = ApisManager.getApi(DeleteVoIPVoiceMessageAPI.class);
    }

    @Override
    public Response<Void> deleteMessages(String userId, String productId, DeleteVoiceMessageRequest request) throws UseCaseException {
        Call<Void> responseCall = mDeleteVoIPVoiceMessageAPI.deleteMessages(userId, productId, request);
        return HttpUtils.makeCall(responseCall);
    }
}
