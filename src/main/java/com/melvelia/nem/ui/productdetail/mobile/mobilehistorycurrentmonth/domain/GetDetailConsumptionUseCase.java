/*
 * Wraps one repository call as a use case: executeBackgroundWork forwards the stored user id and
 * contract reference to getDetailConsumption and returns the Retrofit response unchanged. Any
 * exception the repository throws propagates out of executeBackgroundWork.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain;

import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

/**
 * Use case pour obtenir Historique mobile (mois en cours)
 */
public class GetDetailConsumptionUseCase extends AbsUseCase<Response<DetailConsumption>> {

    private final DetailConsumptionRepository mRepository;
    private final String mUserId;
    private final String mRefContract;

    /**
     * Constructeur
     *
     * @param repository    repository
     * @param userId        numero contract
     * @param refContrat    contract
     */
    public GetDetailConsumptionUseCase(DetailConsumptionRepository repository, String userId,
                                       String refContrat) {
        this.mRepository = repository;
        this.mRefContract = refContrat;
        this.mUserId = userId;
    }

    @Override
    protected Response<DetailConsumption> executeBackgroundWork() throws UseCaseException, IOException {
        return mRepository.getDetailConsumption(mUserId, mRefContract);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

}
