/*
 * Use case that sends the new-measure request through an injected repository for one fixed user
 * and subscription. The constructor captures the repository and both identifiers, and
 * executeBackgroundWork later forwards them unchanged. It is classed as a PUT that does not open a
 * new screen.
 */
package com.melvelia.nem.ui.productdetail.satkit.requestnewmeasure.domain;

import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class RequestNewMeasureUseCase extends AbsUseCase<Response<Void>> {

    private String userId;
    private String subscriptionId;
    private RequestNewMeasureRepository repository;

    public RequestNewMeasureUseCase(RequestNewMeasureRepository repository, String userId, String subscriptionId) {
        this.userId = userId;
        this.subscriptionId = subscriptionId;
        this.repository = repository;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        return repository.requestNewMeasure(userId, subscriptionId);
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
