/*
 * Wraps the static data fetch as a use case declared as GET, and delegates the work to whichever
 * GetDataStaticRepository was passed in.
 */
package com.melvelia.nem.ui.splash.domain;

import com.melvelia.nem.ui.splash.domain.data.StaticResponse;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class GetStaticUsecase extends AbsUseCase<Response<StaticResponse>> {

    GetDataStaticRepository mRepository;

    public GetStaticUsecase(GetDataStaticRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    /**
     * Returns the repository's Response unchanged. A UseCaseException thrown by the repository
     * passes straight to AbsUseCase.
     */
    @Override
    protected Response<StaticResponse> executeBackgroundWork() throws UseCaseException, IOException {
        return mRepository.getStaticData();
    }
}
