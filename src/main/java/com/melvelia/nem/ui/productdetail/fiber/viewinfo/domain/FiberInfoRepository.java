/*
 * Defines the single lookup that GetFiberInfoUseCase calls, so FiberFakeInfoRepository or another
 * implementation can supply the product response for a request.
 */
package com.melvelia.nem.ui.productdetail.fiber.viewinfo.domain;

import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

/**
 * Interface that defines the repositories that handles the ViewFiberInfo
 */
public interface FiberInfoRepository {
    Response<InternetProduct> getFiberInfo(ProductDetailRequest pProductDetailRequest) throws UseCaseException;
}
