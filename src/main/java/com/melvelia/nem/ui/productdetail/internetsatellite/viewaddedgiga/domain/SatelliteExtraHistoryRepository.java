/*
 * Source of the extras history: takes a GetGigaInfoRequest and returns the raw Retrofit response,
 * with failures signalled through UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga.domain;

import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoRequest;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface SatelliteExtraHistoryRepository {

    Response<ExtraHistoryResponse> getExtraHistory(GetGigaInfoRequest request) throws UseCaseException;

}
