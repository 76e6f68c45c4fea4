/*
 * Wraps one activation call as a use case whose background step passes the product request and
 * activation body to the repository and returns the body-less HTTP response unchanged. The
 * overrides report the call as a PUT that does not open a new screen.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activation.doimain;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class ActiveUseCase extends AbsUseCase<Response<Void>> {
    private NetgemActivationRepository repository;
    private ProductDetailRequest request;
    private NetgemActivationRequest activationRequest;

    public ActiveUseCase(NetgemActivationRepository repository,
                         ProductDetailRequest request, NetgemActivationRequest activationRequest) {
        this.repository = repository;
        this.request = request;
        this.activationRequest = activationRequest;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException {
        // The repository's response is returned as is, and any UseCaseException it throws passes
        // straight up.
        return repository.active(request, activationRequest);
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    @Override
    public boolean isOpenNewScreen() {
        return false;
    }
}
