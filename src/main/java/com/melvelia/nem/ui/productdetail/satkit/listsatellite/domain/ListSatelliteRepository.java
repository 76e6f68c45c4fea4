/*
 * Declares where installers near a subscription come from, returned as a raw Retrofit response,
 * with failures raised as UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.satkit.listsatellite.domain;

import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.Installer;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

public interface ListSatelliteRepository {

    Response<List<Installer>> getListNearSatellite(String userId, String subscriptionId) throws UseCaseException;
}
