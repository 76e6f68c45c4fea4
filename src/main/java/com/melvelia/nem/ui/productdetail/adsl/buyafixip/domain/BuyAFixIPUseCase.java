/*
 * Runs the fixed-IP price lookup as a use case. The constructor keeps the repository and request
 * it is given, and the background step asks the repository for the response, letting any
 * UseCaseException propagate to the caller.
 */
package com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain;

import com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain.data.BuyAFixIPInfo;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class BuyAFixIPUseCase extends AbsUseCase<Response<BuyAFixIPInfo>> {

    private BuyAFixIPRepository repository;
    private BuyAFixIPInfoRequest request;

    public BuyAFixIPUseCase(
            BuyAFixIPRepository repository,
            BuyAFixIPInfoRequest request) {

        this.repository = repository;
        this.request = request;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }


    @Override
    protected Response<BuyAFixIPInfo> executeBackgroundWork() throws UseCaseException {
        return repository.getBuyAFixIPInfo(request);
    }


}
