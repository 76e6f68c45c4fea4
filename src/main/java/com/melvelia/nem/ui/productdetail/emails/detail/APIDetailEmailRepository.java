/*
 * Network-backed DetailEmailRepository. The constructor obtains the Retrofit interface from
 * ApisManager once; each method then builds a DetailEmailAPI call and hands it to
 * HttpUtils.makeCall. makeCall runs the call and returns its Response or throws UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.emails.detail;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.emails.detail.domain.DetailEmailRepository;
import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class APIDetailEmailRepository implements DetailEmailRepository {
    private final DetailEmailAPI detailEmailAPI;

    /**
     * The class and its constructor are package-private, so only code in this package can create
     * it.
     */
    APIDetailEmailRepository() {
        this.detailEmailAPI = ApisManager.getApi(DetailEmailAPI.class);
    }

    @Override
    public Response<EmailProduct> getDetailEmail(String userId, String subscriptionId) throws UseCaseException {
        // The subscription is identified by userId and subscriptionId together, and both are used
        // in the request path.
        return HttpUtils.makeCall(detailEmailAPI.getDetailEmail(userId, subscriptionId));
    }

    @Override
    public Response<Void> updateSubscribeOffer(String userId, String subscriptionId, boolean subscribeOffer) throws UseCaseException{
        // The boolean is forwarded unchanged and sent as a form field by the API interface.
        return HttpUtils.makeCall(detailEmailAPI.updateSubscribeOffer(userId, subscriptionId, subscribeOffer));
    }

    @Override
    public Response<Void> deleteEmail(String userId, String subscriptionId) throws UseCaseException {
        // The response body is Void, so callers can only inspect the status and headers.
        return HttpUtils.makeCall(detailEmailAPI.deleteEmail(userId, subscriptionId));
    }
}
