/*
 * Serves a fixed mandate detail read from the bundled json_mandate_detail raw resource and ignores
 * both ids, so the detail screen can work without the backend.
 */
package com.melvelia.nem.ui.myaccount.mandate.mandatedetail;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.myaccount.mandate.domain.data.Mandate;
import com.melvelia.nem.ui.myaccount.mandate.mandatedetail.domain.MandateDetailRepository;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

/**
 * Fake repository to get mandate detail
 */
 public class FakeGetMandateDetailRepository implements MandateDetailRepository {

    Activity context;

    public FakeGetMandateDetailRepository(Activity context) {
        this.context = context;
    }

    @Override
    public Response<Mandate> getMandateDetail(String userId, String mandateId) throws UseCaseException {
        // The parsed object is wrapped in a successful Response, so callers get the same shape as
        // from the network repository.
        return Response.success(ResourceUtil.readObjectFromJson(context,R.raw.json_mandate_detail,Mandate.class));
    }
}
