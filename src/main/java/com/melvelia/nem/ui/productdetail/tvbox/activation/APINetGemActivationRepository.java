/*
 * Sends the activation request for a product to the server through a Retrofit interface and
 * returns the raw response. The API instance is fetched once, in the constructor; each call reads
 * the customer id and product id from the product request and passes them as path values, with the
 * activation request as body.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activation;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.tvbox.activation.doimain.NetgemActivationRepository;
import com.melvelia.nem.ui.productdetail.tvbox.activation.doimain.NetgemActivationRequest;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APINetGemActivationRepository implements NetgemActivationRepository {

    private NetgemActivationAPI netgemActivationAPI;

    public APINetGemActivationRepository() {
        this.netgemActivationAPI = ApisManager.getApi(NetgemActivationAPI.class);
    }

    @Override
    public Response<Void> active(ProductDetailRequest productRequest, NetgemActivationRequest activationRequest)
            throws UseCaseException {
        // The Call is handed to HttpUtils.makeCall, and its Response is returned unchanged to the
        // caller.
        return HttpUtils.makeCall(netgemActivationAPI.active(productRequest.getCustomerId(), productRequest.getProductId(), activationRequest));
    }
}
