/*
 * Data source behind GetRelocationGuideUseCase: it returns install steps wrapped in an HTTP
 * response, or throws UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.adsl.relocationguide.domain;

import com.melvelia.nem.ui.productdetail.tvbox.installguide.domain.InstallStep;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

public interface RelocationGuideRepository {

    Response<List<InstallStep>> getRelocationGuide() throws UseCaseException;

}
