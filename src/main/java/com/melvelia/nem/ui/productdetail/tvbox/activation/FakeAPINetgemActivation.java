/*
 * Stands in for the activation repository without touching the network: every call waits about one
 * second and then reports success with an empty body and status 200, whatever the requests
 * contain.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activation;

import android.app.Activity;

import com.melvelia.nem.network.http.ResponseUtils;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.tvbox.activation.doimain.NetgemActivationRepository;
import com.melvelia.nem.ui.productdetail.tvbox.activation.doimain.NetgemActivationRequest;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.XLogger;

import retrofit2.Response;

public class FakeAPINetgemActivation implements NetgemActivationRepository {

    Activity activity;

    public FakeAPINetgemActivation(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Response<Void> active(ProductDetailRequest productRequest, NetgemActivationRequest activationRequest)
            throws UseCaseException {
        try {
            //simulate network latency
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            XLogger.e(e);
            // Catching InterruptedException clears the interrupt flag, so it is set again here for
            // code further up the thread; the success response is still returned after an
            // interrupted wait.
            Thread.currentThread().interrupt();
        }

        return Response.success(null, ResponseUtils.successfulResponse(200));
    }
}
