/*
 * Wraps one lookup of installers near a subscription as a background use case. The constructor
 * fixes the repository, user id and subscription id. The background step passes the two ids to the
 * repository and returns its Retrofit response unchanged.
 */
package com.melvelia.nem.ui.productdetail.satkit.listsatellite.domain;

import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.Installer;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class ListNearSatelliteUseCase extends AbsUseCase<Response<List<Installer>>> {

    private ListSatelliteRepository repository;

    private String userId;
    private String subscriptionId;

    public ListNearSatelliteUseCase(ListSatelliteRepository repository,
                                    String userId, String subscriptionId) {
        this.repository = repository;
        this.userId = userId;
        this.subscriptionId = subscriptionId;
    }

    @Override
    protected Response<List<Installer>> executeBackgroundWork() throws UseCaseException, IOException {
        return repository.getListNearSatellite(userId, subscriptionId);
    }

    /**
     * Tells the use-case framework that this call is a GET.
     */
    @Override
    public Method getMethod() {
        return Method.GET;
    }
}
