/*
 * Wraps one update of the forward-when-unavailable setting as a use case: the constructor captures
 * every input, and the background step passes them unchanged to the repository.
 */
package com.melvelia.nem.ui.productdetail.voip.unavailableforwarding.domain;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.ForwardWhenUnavailable;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

/**
 * Each instance holds fixed arguments, so a new instance is needed for every update; its result is
 * the body-less Retrofit response.
 */
public class UpdateVoIPCallForwardUnavailableUseCase extends AbsUseCase<Response<Void>> {

    private final UpdateVoIPCallForwardUnavailableRepository mRepository;
    private final String mUserId;
    private final String mProductId;
    private final ForwardWhenUnavailable mForwardWhenUnavailable;

    public UpdateVoIPCallForwardUnavailableUseCase(UpdateVoIPCallForwardUnavailableRepository repository,
                                                   String userId,
                                                   String productId,
                                                   ForwardWhenUnavailable forwardWhenUnavailable) {
        this.mRepository = repository;
        this.mForwardWhenUnavailable = forwardWhenUnavailable;
        this.mUserId = userId;
        this.mProductId = productId;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        // Repository exceptions are not caught here, so they propagate to AbsUseCase.
        return mRepository.updateSetting(mUserId, mProductId, mForwardWhenUnavailable);
    }

    @Override
    public boolean isOpenNewScreen() {
        return false;
    }

    @Override
    public Method getMethod() {
        // Tells the base class this is an HTTP PUT, matching a replace-style settings update.
        return Method.PUT;
    }
}
