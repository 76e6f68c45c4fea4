/*
 * Retrofit interface for users/{userId}/sso. Both methods hit the same path, and they differ only
 * in whether a subscriptionId query parameter is added beside site.
 */
package com.melvelia.nem.ui.productlist;

import com.melvelia.nem.ui.productlist.domain.data.SSOResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface GetSSOLinkAPI {
    @GET("users/{userId}/sso")
    Call<SSOResponse> getSSOLink(@Path("userId") String userId, @Query("site") String serviceId, @Query("subscriptionId") String boxId);
    @GET("users/{userId}/sso")
    Call<SSOResponse> getSSOLinkWithPage(@Path("userId") String userId, @Query("site") String serviceId);
}
