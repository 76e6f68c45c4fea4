/*
 * Declares the data source that turns a GetGigaInfoRequest into the raw Retrofit response carrying
 * a GigaExtraInfoResponse, or throws UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain;

import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface GetGigaInfoRepository
{
    Response<GigaExtraInfoResponse> getGigaPlusInfo(GetGigaInfoRequest request)
            throws UseCaseException;
}
