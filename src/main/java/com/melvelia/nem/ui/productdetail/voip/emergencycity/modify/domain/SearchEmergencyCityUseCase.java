/*
 * Wraps an emergency-city lookup by zip code as a use case. The repository, user ID, product ID
 * and zip code are fixed at construction, and executeBackgroundWork hands them to
 * getEmergencyCity. It returns the Retrofit response as is, reports GET as its method and does not
 * open a new screen.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.modify.domain;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class SearchEmergencyCityUseCase extends AbsUseCase<Response<List<EmergencyCity>>> {

    private final String mUserId;
    private final String mProductId;
    private final String mZipCode;
    private final VoIPSearchEmergencyCityRepository mRepository;

    public SearchEmergencyCityUseCase(VoIPSearchEmergencyCityRepository repository,
                                      String userId, String productId, String zipcode) {
        mRepository = repository;
        mZipCode = zipcode;
        mUserId = userId;
        mProductId = productId;
    }

    @Override
    protected Response<List<EmergencyCity>> executeBackgroundWork() throws UseCaseException, IOException {
        return mRepository.getEmergencyCity(mUserId, mProductId, mZipCode);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public boolean isOpenNewScreen() {
        return false;
    }
}
