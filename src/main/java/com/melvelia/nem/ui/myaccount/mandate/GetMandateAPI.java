/*
 * Declares the Retrofit GET endpoint users/{userId}/mandates, which puts the user id in the path
 * and reads the body as a mandate list.
 */
package com.melvelia.nem.ui.myaccount.mandate;

import com.melvelia.nem.ui.myaccount.mandate.domain.data.Mandate;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface GetMandateAPI {

    @GET("users/{userId}/mandates")
    Call<List<Mandate>> getMandate(@Path("userId")String userId);
}
