/*
 * Implements DetailEmailRepository without network access. The detail call parses the bundled raw
 * resource json_detail_email into an EmailProduct through ResourceUtil and wraps it as a
 * successful Retrofit response, ignoring the user and email ids. The subscription update reports a
 * successful response with HTTP 204 No Content and no body.
 */
package com.melvelia.nem.ui.productdetail.emails.detail;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.network.http.ResponseUtils;
import com.melvelia.nem.ui.productdetail.emails.detail.domain.DetailEmailRepository;
import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import java.net.HttpURLConnection;

import retrofit2.Response;

class FakeGetEmailDetailRepository implements DetailEmailRepository {
    /**
     * Activity used as the context for reading the raw JSON resource.
     */
    private final Activity mContext;

    public FakeGetEmailDetailRepository(Activity context) {
        mContext = context;
    }

    @Override
    public Response<EmailProduct> getDetailEmail(String userId, String emailId)
            throws UseCaseException {
        return Response.success(
                ResourceUtil.readObjectFromJson(mContext, R.raw.json_detail_email, EmailProduct.class)
        );
    }

    @Override
    public Response<Void> updateSubscribeOffer(String userId, String emailId, boolean isSubscribeOffer)
            throws UseCaseException {
        // A null body together with a 204 response matches a server reply that carries no content.
        return Response.success(null, ResponseUtils.successfulResponse(HttpURLConnection.HTTP_NO_CONTENT));
    }

    @Override
    public Response<Void> deleteEmail(String userId, String emailId) throws UseCaseException {
        return null;
    }
}
