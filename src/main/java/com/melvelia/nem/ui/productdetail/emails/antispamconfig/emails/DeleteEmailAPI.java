/*
 * Retrofit endpoints that remove sender addresses from a subscription's blocked or allowed
 * spam-filter list. The two calls differ only in the final path segment.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails;

import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain.data.DeleteEmailRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Path;

public interface DeleteEmailAPI {
    @HTTP(path = "users/{userId}/emails/{subscriptionId}/spam-filters/blocked-expeditors", method = "DELETE", hasBody = true)
    Call<List<String>> deleteBlockEmails(@Path("userId") String userId, @Path("subscriptionId") String subscriptionId,
                                         @Body DeleteEmailRequest request);

    @HTTP(path = "users/{userId}/emails/{subscriptionId}/spam-filters/allowed-expeditors", method = "DELETE", hasBody = true)
    Call<List<String>> deleteWhiteEmails(@Path("userId") String userId, @Path("subscriptionId") String subscriptionId,
                                           @Body DeleteEmailRequest request);
}
