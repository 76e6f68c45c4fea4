/*
 * Declares the one activation call a repository must provide, returning the raw body-less response
 * or throwing UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activation.doimain;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface NetgemActivationRepository {
  public Response<Void> active(ProductDetailRequest productDetailRequest, NetgemActivationRequest netgemActivationRequest) throws UseCaseException;
}
