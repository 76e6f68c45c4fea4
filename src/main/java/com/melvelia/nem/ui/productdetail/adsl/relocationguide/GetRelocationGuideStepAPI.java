/*
 * Declares a Retrofit GET to users/{userId}/adsl/{productId}/_moving-guide whose body is a list of
 * InstallStep, the step type from the TV box install guide.
 */
package com.melvelia.nem.ui.productdetail.adsl.relocationguide;

import com.melvelia.nem.ui.productdetail.tvbox.installguide.domain.InstallStep;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GetRelocationGuideStepAPI {
    @GET("users/{userId}/adsl/{productId}/_moving-guide")
    Call<List<InstallStep>> getStep(@Path("userId") String userId, @Path("productId") String productId);
}
