/*
 * Retrofit definition of the list request: a GET on users/{userId}/emails, with the requested page
 * sent as the pageNumber query parameter.
 */
package com.melvelia.nem.ui.productdetail.emails;

import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProductResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetListEmailAPI {
    @GET("users/{userId}/emails")
        Call<EmailProductResponse> getEmails(@Path("userId") String userid, @Query("pageNumber") int pageNumber);
}
