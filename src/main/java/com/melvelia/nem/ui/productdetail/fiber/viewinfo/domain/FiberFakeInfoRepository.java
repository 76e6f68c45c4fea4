/*
 * Serves fiber product info from bundled JSON instead of the network. It picks the raw resource
 * through FiberFakeUserType and wraps the parsed product in a successful Retrofit response.
 */
package com.melvelia.nem.ui.productdetail.fiber.viewinfo.domain;

import android.app.Activity;

import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

public class FiberFakeInfoRepository implements FiberInfoRepository {

    Activity mActivity;

    public FiberFakeInfoRepository(Activity pActivity) {
        mActivity = pActivity;
    }

    @Override
    public Response<InternetProduct> getFiberInfo(ProductDetailRequest pProductDetailRequest) throws UseCaseException {

        // Each call flips the stored user type, so consecutive calls alternate between the two raw
        // JSON resources.
        return Response.success(ResourceUtil.readObjectFromJson(mActivity, FiberFakeUserType.getInstance(mActivity).getRawUserType(), InternetProduct.class));
    }
}
