/*
 * Wraps one installation guide lookup as a use case. The repository and request are fixed at
 * construction, and executeBackgroundWork hands the request to the repository. It returns the raw
 * Retrofit response so callers can check its status and body.
 */
package com.melvelia.nem.ui.productdetail.tvbox.installguide.domain;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class InstallationGuideUsecase extends AbsUseCase<Response<List<InstallStep>>> {

    GetInstallationGuideRepository repository;
    ProductDetailRequest request;

    public InstallationGuideUsecase(GetInstallationGuideRepository repository, ProductDetailRequest request){
        this.repository = repository;
        this.request = request;
    }

    @Override
    protected Response<List<InstallStep>> executeBackgroundWork() throws UseCaseException, IOException {
        return repository.getInstallGuide(request);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

}
