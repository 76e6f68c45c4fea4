/*
 * GetCallHistoryRepository implementation that uses neither the network nor its request argument:
 * each call parses the raw resource json_voip_calls into Calls with ResourceUtil and wraps the
 * result in a successful Retrofit Response.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports.domain.data.GetCallHistoryRepository;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Calls;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

public class FakeGetCallHistoryRepository implements GetCallHistoryRepository {

    /**
     * Gives ResourceUtil the Activity it reads the raw resource through.
     */
    private final Activity mActivity;

    public FakeGetCallHistoryRepository(Activity activity) {
        mActivity = activity;
    }

    @Override
    public Response<Calls> getCallHistory(ProductDetailRequest mRequestObject) throws UseCaseException {
        return Response.success(ResourceUtil.readObjectFromJson(mActivity, R.raw.json_voip_calls, Calls.class));
    }
}
