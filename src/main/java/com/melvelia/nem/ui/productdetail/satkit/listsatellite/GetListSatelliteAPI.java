/*
 * Declares the Retrofit GET call that lists the installers for one user and one subscription,
 * filling both path segments from the two string arguments.
 */
package com.melvelia.nem.ui.productdetail.satkit.listsatellite;

import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.Installer;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GetListSatelliteAPI {

  @GET("users/{userId}/satellites/{subscriptionId}/equipments/installers")
  Call<List<Installer>> getListNearSatelliteInstaller(@Path("userId") String xiti,
      @Path("subscriptionId") String subscriptionId);

}
