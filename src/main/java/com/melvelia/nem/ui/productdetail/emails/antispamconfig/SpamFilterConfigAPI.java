/*
 * Declares the Retrofit endpoints that read and update one mailbox's spam-filter settings, both
 * addressed by user id and email address id.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig;

import com.melvelia.nem.ui.productdetail.emails.domain.data.SpamFilter;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

public interface SpamFilterConfigAPI {


    @GET("users/{userId}/emails/{subscriptionId}/spam-filters")
    Call<SpamFilter> getSpamFilterConfig(@Path("userId") String userId, @Path("subscriptionId") String emailAddressId);

    /**
     * Sends the whole SpamFilter as the body of a PATCH and expects no response body.
     */
    @PATCH("users/{userId}/emails/{subscriptionId}/spam-filters")
    Call<Void> updateSpamFilterConfig(@Path("userId") String userId, @Path("subscriptionId") String emailAddressId,
                                      @Body SpamFilter spamFilter);
}
