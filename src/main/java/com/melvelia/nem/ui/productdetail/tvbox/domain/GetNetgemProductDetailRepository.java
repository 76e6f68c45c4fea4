/*
 * Data source contract for TV box product data: the detail of one product from a request, and the
 * multi-box information for a customer id.
 */
package com.melvelia.nem.ui.productdetail.tvbox.domain;

import com.melvelia.nem.ui.productdetail.domain.NetgemProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface GetNetgemProductDetailRepository {

    Response<NetgemProduct> getNetgemProductDetail(ProductDetailRequest request) throws UseCaseException;

    /**
     * Unlike the detail call, this takes only a customer id and no product id.
     */
    Response<MultiTVBoxResponse> getMultiTVBox(String customerId) throws UseCaseException;

}
