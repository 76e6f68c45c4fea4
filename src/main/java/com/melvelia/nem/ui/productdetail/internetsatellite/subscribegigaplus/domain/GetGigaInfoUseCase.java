/*
 * Wraps a GetGigaInfoRepository and one fixed request into an AbsUseCase whose whole work is a
 * single repository call, returning the Retrofit response unchanged.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain;

import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class GetGigaInfoUseCase extends AbsUseCase<Response<GigaExtraInfoResponse>>
{
    private GetGigaInfoRepository   repository;
    private GetGigaInfoRequest request;

    public GetGigaInfoUseCase(GetGigaInfoRepository repository, GetGigaInfoRequest request)
    {
        this.repository = repository;
        this.request = request;
    }

    /**
     * Reports this use case to the base class as a GET request.
     */
    @Override
    public Method getMethod()
    {
        return Method.GET;
    }

    @Override
    protected Response<GigaExtraInfoResponse> executeBackgroundWork() throws UseCaseException
    {
        // Adds no handling, so a UseCaseException from the repository propagates unchanged.
        return repository.getGigaPlusInfo(request);
    }
}
