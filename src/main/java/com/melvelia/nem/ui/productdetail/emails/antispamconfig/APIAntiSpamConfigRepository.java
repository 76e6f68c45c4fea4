/*
 * Reads and writes an email account's spam filter settings over HTTP. Each method builds a call on
 * the one Retrofit API interface obtained from ApisManager and runs it through HttpUtils.makeCall.
 * That call returns the raw Response, or throws UseCaseException, which the use cases receive.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.domain.AntiSpamConfigRepository;
import com.melvelia.nem.ui.productdetail.emails.domain.data.SpamFilter;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APIAntiSpamConfigRepository implements AntiSpamConfigRepository {
    private final SpamFilterConfigAPI spamFilterConfigAPI = ApisManager.getApi(SpamFilterConfigAPI.class);

    @Override
    public Response<SpamFilter> getSpamFilter(String userId, String emailId) throws UseCaseException {
        return HttpUtils.makeCall(spamFilterConfigAPI.getSpamFilterConfig(userId,emailId));
    }

    @Override
    public Response<Void> updateAntiSpamFilter(String userId, String emailId, SpamFilter request) throws UseCaseException {
        return HttpUtils.makeCall(spamFilterConfigAPI.updateSpamFilterConfig(userId,emailId, request));
    }
}
