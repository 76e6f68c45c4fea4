/*
 * Declares a Retrofit PUT to the send-churn endpoint, with the user and subscription ids in the
 * path and the letter parameters as the body.
 */
package com.melvelia.nem.ui.productdetail.improveoffer.receivebyletter;

import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ImproveByLetterAPI {
    @PUT("send-churn/{user_id}/product/{subscription_id}")
    Call<Void> sendFormByLetter(@Path("user_id") String identifier,
                                @Path("subscription_id") String productId,
                                @Body ReceiveByLetterParam params);

}
