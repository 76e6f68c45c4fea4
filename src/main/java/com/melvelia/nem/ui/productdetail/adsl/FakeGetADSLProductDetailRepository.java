/*
 * Serves a fixed ADSL product without a network call. The request is ignored, and the product is
 * read from the bundled raw JSON resource through the stored activity and wrapped in a successful
 * Retrofit response.
 */
package com.melvelia.nem.ui.productdetail.adsl;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.adsl.domain.GetADSLProductDetailRepository;
import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

class FakeGetADSLProductDetailRepository implements GetADSLProductDetailRepository {

    private Activity context;

    FakeGetADSLProductDetailRepository(Activity activity) {
        context = activity;
    }

    @Override
    public Response<InternetProduct> getInternetProductDetail(ProductDetailRequest request) throws UseCaseException {
        // Whatever readObjectFromJson returns is wrapped as a success, with no check on the
        // result.
        InternetProduct product = ResourceUtil.readObjectFromJson(context, R.raw.json_adsl_product, InternetProduct.class);
        return Response.success(product);
    }
}
