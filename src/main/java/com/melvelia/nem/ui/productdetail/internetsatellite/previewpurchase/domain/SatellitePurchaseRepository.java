/*
 * Repository contract for buying a satellite extra: it returns the raw HTTP response or throws
 * UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.domain;

import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface SatellitePurchaseRepository {

    Response<Void> purchaseExtra(PurchaseExtraRequest request) throws  UseCaseException;

}
