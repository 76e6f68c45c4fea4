/*
 * Serves WifiMax product details from a bundled JSON resource instead of the network, through the
 * same repository interface.
 */
package com.melvelia.nem.ui.productdetail.wifimax;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.wifimax.domain.GetWifiMaxProductDetailRepository;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

public class FakeGetWifiMaxProductDetailRepository implements GetWifiMaxProductDetailRepository {

    private Activity context;

    FakeGetWifiMaxProductDetailRepository(Activity context) {
        this.context = context;
    }

    @Override
    public Response<InternetProduct> getInternetProductDetail(ProductDetailRequest request) throws UseCaseException {
        // The request is ignored, so every call returns the same product wrapped in a successful
        // Response, whatever ids are asked for.
        return Response.success(ResourceUtil.readObjectFromJson(context, R.raw.json_wifimax_product, InternetProduct.class));
    }
}
