/*
 * Implements the search repository over an API instance obtained from ApisManager. Each method
 * builds the call for the matching endpoint and runs it through HttpUtils.makeCall, passing its
 * response or UseCaseException back to the use case that called it.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.modify;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.voip.emergencycity.modify.domain.VoIPSearchEmergencyCityRepository;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

class VoIPModifyEmergencyCityRepositoryImpl implements VoIPSearchEmergencyCityRepository {
  private final VoIPModifyEmergencyCityAPI mApi;

  VoIPModifyEmergencyCityRepositoryImpl() {
    mApi = ApisManager.getApi(VoIPModifyEmergencyCityAPI.class);
  }

  @Override public Response<List<EmergencyCity>> getEmergencyCity(String userID, String productID,
      String keywords) throws UseCaseException {
    // The keyword is passed on unchanged, so the length and validator checks happen in the
    // presenter first.
    return HttpUtils.makeCall(mApi.getEmergencyCity(userID, productID, keywords));
  }

  @Override public Response<Void> saveEmergencyCity(String userId, String productId,
      EmergencyCity emergencyCity) throws UseCaseException {
    return HttpUtils.makeCall(mApi.updateEmergencyCity(userId, productId, emergencyCity));
  }
}
