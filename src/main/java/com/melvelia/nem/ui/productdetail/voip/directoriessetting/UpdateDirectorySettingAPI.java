/*
 * Retrofit interface that reads and replaces a user's VoIP directory setting at one relative path;
 * the subscriptionId placeholder is filled from the productId argument.
 */
package com.melvelia.nem.ui.productdetail.voip.directoriessetting;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Directory;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UpdateDirectorySettingAPI {

     /**
      * PUT sends the Directory as the request body and expects no response body.
      */
     @PUT("users/{userId}/voips/{subscriptionId}/directories")
     Call<Void> updateDirectorySetting(@Path("userId") String userId,
                                       @Path("subscriptionId") String productId,
                                       @Body Directory directory);

     @GET("users/{userId}/voips/{subscriptionId}/directories")
     Call<Directory> getDirectorySetting(@Path("userId") String userId,
                                         @Path("subscriptionId") String productId);
}
