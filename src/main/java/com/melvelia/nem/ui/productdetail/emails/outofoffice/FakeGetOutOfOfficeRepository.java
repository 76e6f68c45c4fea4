/*
 * Answering repository that never touches the network. The PUT always reports success with an
 * empty body and a 204 No Content status, and the GET always parses the same bundled raw JSON
 * resource into an Answering. Both ignore their user and subscription arguments.
 */
package com.melvelia.nem.ui.productdetail.emails.outofoffice;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.network.http.ResponseUtils;
import com.melvelia.nem.ui.productdetail.emails.domain.data.Answering;
import com.melvelia.nem.ui.productdetail.emails.outofoffice.domain.AnsweringRepository;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import java.net.HttpURLConnection;

import retrofit2.Response;

class FakeGetOutOfOfficeRepository implements AnsweringRepository {

    /**
     * Activity used only to open the raw resource in getAnswering.
     */
    private final Activity mContext;

    public FakeGetOutOfOfficeRepository(Activity context) {
        mContext = context;
    }

    @Override
    public Response<Void> putAnswering(String userId, String subscriptionId, Answering request) throws UseCaseException {
        return Response.success(null, ResponseUtils.successfulResponse(HttpURLConnection.HTTP_NO_CONTENT));
    }

    @Override
    public Response<Answering> getAnswering(String userId, String subscriptionId) throws UseCaseException {
        // The result is the same whatever is stored on the server, so edits saved through
        // putAnswering never come back here.
        return Response.success(ResourceUtil.readObjectFromJson(mContext, R.raw.get_answering_status_true, Answering.class));
    }
}
