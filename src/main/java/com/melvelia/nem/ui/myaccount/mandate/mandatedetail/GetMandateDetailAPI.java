package com.melvelia.nem.ui.myaccount.mandate.mandatedetail;

import com.melvelia.nem.ui.myaccount.mandate.domain.data.Mandate;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * API interface to the Backend to get mandate detail
 */
interface GetMandateDetailAPI {

    @GET("users/{userId}/mandates/{mandateId}")
    Call<Mandate> getMandate(@Path("userId") String userId, @Path("mandateId") String mandateId);
}
