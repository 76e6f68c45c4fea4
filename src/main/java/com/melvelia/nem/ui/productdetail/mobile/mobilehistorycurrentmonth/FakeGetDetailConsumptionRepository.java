/*
 * Provides detail consumption from a bundled raw JSON resource for the current month instead of
 * the network; it reads the resource through the held Activity and wraps the parsed
 * DetailConsumption in a successful Retrofit response.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain.DetailConsumption;
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain.DetailConsumptionRepository;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

class FakeGetDetailConsumptionRepository implements DetailConsumptionRepository {
    private Activity mContext;

    FakeGetDetailConsumptionRepository(Activity context) {
        this.mContext = context;
    }

    @Override
    public Response<DetailConsumption> getDetailConsumption(String userId, String refContract)
            throws UseCaseException {
        // userId and refContract are not used, so every request yields the same content.
        return Response.success(ResourceUtil.readObjectFromJson(
                mContext,
                R.raw.mobile_detail_consumption_current_month,
                DetailConsumption.class));
    }
}
