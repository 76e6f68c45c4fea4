/*
 * Fetches one satellite product for a given user and subscription by delegating to
 * SatelliteRepository, and reports itself as a GET use case.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain;

import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class GetSatelliteProductUseCase extends AbsUseCase<Response<SatelliteProduct>> {

    private SatelliteRepository repository;
    private String userId;
    private String subscriptionId;

    public GetSatelliteProductUseCase(SatelliteRepository repository, String userId,
                                      String subscriptionId){
        this.repository = repository;
        this.userId = userId;
        this.subscriptionId = subscriptionId;
    }

    /**
     * Returns the Retrofit Response untouched, so the caller must check its status and a possibly
     * null body; repository failures surface as UseCaseException.
     */
    @Override
    protected Response<SatelliteProduct> executeBackgroundWork() throws UseCaseException, IOException {
        return this.repository.getSatelliteProduct(this.userId, this.subscriptionId);
    }


    @Override
    public Method getMethod() {
        return Method.GET;
    }
}
