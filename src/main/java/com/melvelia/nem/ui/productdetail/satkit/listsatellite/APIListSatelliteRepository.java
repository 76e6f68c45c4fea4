/*
 * Fetches the installers near a satellite subscription through a Retrofit interface obtained from
 * ApisManager, and returns the Response that HttpUtils.makeCall produces from that call.
 */
package com.melvelia.nem.ui.productdetail.satkit.listsatellite;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.satkit.listsatellite.domain.ListSatelliteRepository;
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.Installer;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

public class APIListSatelliteRepository implements ListSatelliteRepository {
  private final GetListSatelliteAPI api;

  /**
   * Package-private, so only classes in this package can create it; the API instance is fetched
   * once per repository.
   */
  APIListSatelliteRepository() {
    api = ApisManager.getApi(GetListSatelliteAPI.class);
  }

  @Override
  public Response<List<Installer>> getListNearSatellite(String xiti,String subscriptionId)
      throws UseCaseException {
    // The first argument fills the userId path segment and the second fills subscriptionId.
    return HttpUtils.makeCall(api.getListNearSatelliteInstaller(xiti,subscriptionId));
  }
}
