/*
 * Repository that loads a product's installation steps over HTTP. It builds a Retrofit call from
 * the request's customer and product ids and runs it through the shared HttpUtils helper.
 */
package com.melvelia.nem.ui.productdetail.tvbox.installguide;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.tvbox.installguide.domain.GetInstallationGuideRepository;
import com.melvelia.nem.ui.productdetail.tvbox.installguide.domain.InstallStep;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class APIGetInstallationGuide implements GetInstallationGuideRepository {

    /**
     * Created once per repository instance through ApisManager, so every getInstallGuide call on
     * this object reuses the same API proxy.
     */
    InstallGuideAPI installGuideApi = ApisManager.getApi(InstallGuideAPI.class);

    @Override
    public Response<List<InstallStep>> getInstallGuide(ProductDetailRequest request) throws UseCaseException {
        // The customer id fills the path's userId slot and the product id fills productId, in that
        // argument order.
        Call<List<InstallStep>> call = installGuideApi.getGuide(request.getCustomerId(), request.getProductId());
        return HttpUtils.makeCall(call);
    }
}
