package com.melvelia.nem.ui.productdetail.voip.main.domain;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.network.http.ResponseUtils;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.VoIPProduct;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

public class FakeVoIPProductResponsitory implements VoIPProductRepository {
    private final Activity mActivity;

    public FakeVoIPProductResponsitory(Activity activity) {
        mActivity = activity;
    }

    @Override
    public Response<VoIPProduct> getVoIPProduct(ProductDetailRequest request) throws UseCaseException {
        // The JSON resource is read and parsed again on every call, and no network request is
        // made.
        return Response.success(ResourceUtil.readObjectFromJson(mActivity, R.raw.json_voip_main, VoIPProduct.class));
    }

    @Override
    public Response<Void> updateVoIPPermanentSecret(ProductDetailRequest request) {
        // Empty body with status 202; UpdateVoIPPermanentSecretUseCase returns false from its
        // response-202 hook.
        return Response.success(null, ResponseUtils.successfulResponse(202));
    }
}
