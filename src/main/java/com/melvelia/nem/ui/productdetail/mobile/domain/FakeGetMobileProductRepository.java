/*
 * Serves the mobile product response from a bundled raw JSON resource instead of the network,
 * reading it through the given Activity; userId is not used, so every call yields the same content
 * wrapped as a successful Retrofit response.
 */
package com.melvelia.nem.ui.productdetail.mobile.domain;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProductResponse;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

public class FakeGetMobileProductRepository implements GetMobileProductRepository {

    private Activity context;

    public FakeGetMobileProductRepository(Activity context){
        this.context = context;
    }

    @Override
    public Response<MobileProductResponse> getMobileProduct(String userId) throws UseCaseException {
        return Response.success(ResourceUtil.readObjectFromJson(context, R.raw.json_mobile_list_full_lines, MobileProductResponse.class));
    }
}
