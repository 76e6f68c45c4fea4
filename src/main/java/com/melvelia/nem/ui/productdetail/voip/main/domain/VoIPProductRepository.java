/*
 * Contract for VoIP product data, implemented by a network repository and an offline fake. Both
 * operations take the same request type and return Retrofit responses.
 */
package com.melvelia.nem.ui.productdetail.voip.main.domain;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.VoIPProduct;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface VoIPProductRepository {
    Response<VoIPProduct> getVoIPProduct(ProductDetailRequest request) throws UseCaseException;
    Response<Void> updateVoIPPermanentSecret(ProductDetailRequest request) throws UseCaseException;
}
