/*
 * Abstraction over adding a blocked number, so AddBlockedNumberUsecase depends on this interface
 * rather than on the Retrofit API; AddBlockedNumberRepositoryImpl is the network implementation.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers.domain;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers.domain.data.AddBlockedNumberRequest;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface AddBlockedNumberRepository {
    Response<Void> addBlockedNumber(ProductDetailRequest request, AddBlockedNumberRequest addBlockedNumberRequest) throws UseCaseException;
}
