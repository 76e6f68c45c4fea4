/*
 * Abstraction over deleting blocked numbers, letting DeleteBlockedNumberUsecase call it without
 * knowing about Retrofit; one request may name several callers.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.delete;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface DeleteBlockedNumberRepository {
    Response<Void> deleteBlockedNumber(ProductDetailRequest request, DeleteBlockedNumberRequest deleteBlockedNumbers) throws UseCaseException;
}
