/*
 * Fetches the fixed-IP price over the network. The constructor obtains a GetAFixIPAPI from
 * ApisManager, and each getBuyAFixIPInfo call builds the GET call from the request's two ids and
 * runs it through HttpUtils.makeCall.
 */
package com.melvelia.nem.ui.productdetail.adsl.buyafixip;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain.BuyAFixIPInfoRequest;
import com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain.BuyAFixIPRepository;
import com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain.data.BuyAFixIPInfo;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class APIGetIPPriceRepository implements BuyAFixIPRepository {


    private final GetAFixIPAPI api;

    APIGetIPPriceRepository() {
        this.api = ApisManager.getApi(GetAFixIPAPI.class);
    }


    @Override
    public Response<BuyAFixIPInfo> getBuyAFixIPInfo(BuyAFixIPInfoRequest buyAFixIPInfoRequest) throws UseCaseException {
        // The request's customer id fills the endpoint's userId path segment, and its product id
        // fills the productId segment.
        return HttpUtils.makeCall(api.getADSLIPPrice(buyAFixIPInfoRequest.getCustomerId(), buyAFixIPInfoRequest.getProductId()));
    }
}
