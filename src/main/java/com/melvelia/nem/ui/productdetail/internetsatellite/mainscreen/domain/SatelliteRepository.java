/*
 * Abstracts where satellite product data comes from, returning the raw Retrofit response for one
 * user and subscription.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain;

import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface SatelliteRepository {

    Response<SatelliteProduct> getSatelliteProduct(String userId, String subscriptionId) throws UseCaseException;


}
