/*
 * Serves TV box data from bundled JSON raw resources instead of the network. Both methods ignore
 * their argument, parse a fixed resource into the expected type and wrap it in a successful
 * Retrofit Response, so callers see the same shape as a real reply.
 */
package com.melvelia.nem.ui.productdetail.tvbox;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.domain.NetgemProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.tvbox.domain.GetNetgemProductDetailRepository;
import com.melvelia.nem.ui.productdetail.tvbox.domain.MultiTVBoxResponse;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

public class FakeGetNetgemProductDetailRepository implements GetNetgemProductDetailRepository {
    /**
     * Held only to reach the app resources when reading the JSON.
     */
    private Activity context;

    public FakeGetNetgemProductDetailRepository(Activity context) {
        this.context = context;
    }

    @Override
    public Response<NetgemProduct> getNetgemProductDetail(ProductDetailRequest request) throws UseCaseException {
        // Every request yields the same product, whatever customer or product id it carries.
        return Response.success(ResourceUtil.readObjectFromJson(context, R.raw.json_tvbox_product, NetgemProduct.class));
    }

    @Override
    public Response<MultiTVBoxResponse> getMultiTVBox(String userId) throws UseCaseException {
        return Response.success(ResourceUtil.readObjectFromJson(context, R.raw.multi_tv_box, MultiTVBoxResponse.class));
    }
}
