/*
 * Fetches the satellite extras history on a background thread by handing the request fixed at
 * construction to the repository. It returns the raw Retrofit response, so the caller must check
 * the HTTP status and body itself.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga.domain;

import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoRequest;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class GetSatelliteExtraHistoryUseCase extends AbsUseCase<Response<ExtraHistoryResponse>> {

    private GetGigaInfoRequest request;
    private SatelliteExtraHistoryRepository repository;

    public GetSatelliteExtraHistoryUseCase(SatelliteExtraHistoryRepository repository, GetGigaInfoRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    protected Response<ExtraHistoryResponse> executeBackgroundWork() throws UseCaseException, IOException {
        return repository.getExtraHistory(this.request);
    }


    @Override
    public Method getMethod() {
        // Reports GET to AbsUseCase as this use case's method.
        return Method.GET;
    }

}
