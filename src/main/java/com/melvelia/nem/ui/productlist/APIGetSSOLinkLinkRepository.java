/*
 * Fetches single sign-on links through GetSSOLinkAPI. It picks between two query shapes: with a
 * subscription id when a box id is present, and with only the site otherwise. Both paths run the
 * call through HttpUtils.makeCall.
 */
package com.melvelia.nem.ui.productlist;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productlist.domain.GetSSOLinkRepository;
import com.melvelia.nem.ui.productlist.domain.data.SSOResponse;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.StringUtil;

import retrofit2.Response;

public class APIGetSSOLinkLinkRepository implements GetSSOLinkRepository {

    private GetSSOLinkAPI mApi;

    public APIGetSSOLinkLinkRepository() {
        mApi = ApisManager.getApi(GetSSOLinkAPI.class);
    }

    @Override
    public Response<SSOResponse> getSSOLink(String userId, String serviceID, String boxID) throws UseCaseException {
        // A null or empty box id is routed to the page variant, so no empty subscriptionId query
        // is sent. For example, getSSOLink(u, s, "") behaves exactly like getSSOLinkWithPage(u,
        // s).
        if (StringUtil.isNullOrEmpty(boxID)) {
            return getSSOLinkWithPage(userId, serviceID);
        }
        return HttpUtils.makeCall(mApi.getSSOLink(userId, serviceID, boxID));
    }

    @Override
    public Response<SSOResponse> getSSOLinkWithPage(String userId, String serviceID) throws UseCaseException {
        return HttpUtils.makeCall(mApi.getSSOLinkWithPage(userId, serviceID));
    }
}
