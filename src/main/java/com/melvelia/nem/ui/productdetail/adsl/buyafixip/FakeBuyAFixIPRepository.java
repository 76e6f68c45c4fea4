/*
 * Supplies fixed-IP price info without the network. The request is ignored, and the object is
 * parsed from the bundled raw buy_a_fix_ip JSON resource, then wrapped as a successful Retrofit
 * response.
 */
package com.melvelia.nem.ui.productdetail.adsl.buyafixip;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain.BuyAFixIPInfoRequest;
import com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain.BuyAFixIPRepository;
import com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain.data.BuyAFixIPInfo;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

class FakeBuyAFixIPRepository  implements BuyAFixIPRepository{

    /**
     * The Activity serves as the context needed to open the raw resource.
     */
    private Activity context;

    FakeBuyAFixIPRepository(Activity context) {
        this.context = context;
    }

    @Override
    public Response<BuyAFixIPInfo> getBuyAFixIPInfo(BuyAFixIPInfoRequest buyAFixIPInfoRequest) throws UseCaseException {
        return Response.success(ResourceUtil.readObjectFromJson(
                context, R.raw.buy_a_fix_ip, BuyAFixIPInfo.class));
    }
}
