/*
 * Use case that sends the permanent-secret flag held in its request through the repository and
 * returns the response as-is. It reports PATCH as its method and returns false from both
 * screen-navigation hooks of the base class.
 */
package com.melvelia.nem.ui.productdetail.voip.main.domain;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class UpdateVoIPPermanentSecretUseCase extends AbsUseCase<Response<Void>> {
    private final VoIPProductRepository mVoIPProductRepository;
    private final ProductDetailRequest mRequest;

    public UpdateVoIPPermanentSecretUseCase(VoIPProductRepository productDetailRepository,
                              ProductDetailRequest request) {
        mVoIPProductRepository = productDetailRepository;
        mRequest = request;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        // The request must already carry the desired status, because this only forwards it.
        return mVoIPProductRepository.updateVoIPPermanentSecret(mRequest);
    }

    @Override
    public Method getMethod() {
        return Method.PATCH;
    }

    @Override
    public boolean isOpenNewScreen() {
        // Always false for this use case, whatever the response.
        return false;
    }

    @Override
    public boolean isBackToPreviousScreenWhenResponseCode202() {
        // False here, and the fake repository answers this update with status 202.
        return false;
    }
}
