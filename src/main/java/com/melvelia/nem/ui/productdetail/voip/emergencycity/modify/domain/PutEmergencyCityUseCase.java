/*
 * Wraps saving one emergency city as a use case. The constructor captures the repository, user ID,
 * product ID and city, and executeBackgroundWork passes all of them to saveEmergencyCity. It
 * returns the raw Retrofit response and reports PUT as its method, without opening a new screen.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.modify.domain;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class PutEmergencyCityUseCase extends AbsUseCase<Response<Void>> {

    private final String mUserId;
    private final String mProductId;
    private final EmergencyCity mEmergencyCity;
    private final VoIPSearchEmergencyCityRepository mRepository;

    public PutEmergencyCityUseCase(VoIPSearchEmergencyCityRepository repository,
                                   String userId, String productId, EmergencyCity emergencyCity) {
        mRepository = repository;
        mEmergencyCity = emergencyCity;
        mUserId = userId;
        mProductId = productId;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        return mRepository.saveEmergencyCity(mUserId, mProductId, mEmergencyCity);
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
