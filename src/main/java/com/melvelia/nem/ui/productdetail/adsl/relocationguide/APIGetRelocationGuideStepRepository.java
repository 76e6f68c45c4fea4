/*
 * Fetches the ADSL moving-guide steps for one user and product. The ids are fixed at construction,
 * and each getRelocationGuide call issues a new GET through GetRelocationGuideStepAPI and
 * HttpUtils.makeCall, returning the raw response that holds a list of InstallStep.
 */
package com.melvelia.nem.ui.productdetail.adsl.relocationguide;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.adsl.relocationguide.domain.RelocationGuideRepository;
import com.melvelia.nem.ui.productdetail.tvbox.installguide.domain.InstallStep;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

class APIGetRelocationGuideStepRepository implements RelocationGuideRepository {
    private GetRelocationGuideStepAPI api;
    /**
     * These ids are fixed per instance, so a different user or product needs a new repository.
     */
    private String userId;
    private String productId;

    /**
     * Constructor.
     * @param userId the user id in request url.
     * @param productId the product id in request url.
     */
    APIGetRelocationGuideStepRepository(String userId, String productId) {
        api = ApisManager.getApi(GetRelocationGuideStepAPI.class);
        this.userId = userId;
        this.productId = productId;
    }

    @Override
    public Response<List<InstallStep>> getRelocationGuide() throws UseCaseException {
        return HttpUtils.makeCall(api.getStep(userId, productId));
    }
}
