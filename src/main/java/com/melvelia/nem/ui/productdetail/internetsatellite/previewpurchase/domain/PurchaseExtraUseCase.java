/*
 * Performs one satellite extra purchase by passing the request given at construction to a
 * SatellitePurchaseRepository. It returns the raw Retrofit Response unchanged and reports POST as
 * its method to the AbsUseCase base.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.domain;

import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class PurchaseExtraUseCase extends AbsUseCase<Response<Void>> {

    private SatellitePurchaseRepository repository;
    private PurchaseExtraRequest request;

    public PurchaseExtraUseCase(SatellitePurchaseRepository repository, PurchaseExtraRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        return repository.purchaseExtra(request);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
