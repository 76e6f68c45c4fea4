/*
 * Retrofit endpoint returning the ordered installation steps for a user's product, with both ids
 * substituted into the URL path.
 */
package com.melvelia.nem.ui.productdetail.tvbox.installguide;

import com.melvelia.nem.ui.productdetail.tvbox.installguide.domain.InstallStep;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface InstallGuideAPI {
    @GET("users/{userId}/netgems/{productId}/_installation-guide")
    Call<List<InstallStep>> getGuide(@Path("userId") String userId, @Path("productId") String productId);
}
