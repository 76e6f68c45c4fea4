/*
 * Runs the relocation-guide fetch as a use case. The base class's background step hands off to the
 * injected repository and returns its HTTP response of install steps unchanged, marked as a GET.
 */
package com.melvelia.nem.ui.productdetail.adsl.relocationguide.domain;

import com.melvelia.nem.ui.productdetail.tvbox.installguide.domain.InstallStep;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

public class GetRelocationGuideUseCase extends AbsUseCase<Response<List<InstallStep>>> {

    private RelocationGuideRepository relocationGuideRepository;

    public GetRelocationGuideUseCase(RelocationGuideRepository relocationGuideRepository) {
        this.relocationGuideRepository = relocationGuideRepository;
    }

    @Override
    protected Response<List<InstallStep>> executeBackgroundWork() throws UseCaseException {
        // No error mapping happens here; a UseCaseException thrown by the repository goes straight
        // up to the base class.
        return relocationGuideRepository.getRelocationGuide();
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }


}
