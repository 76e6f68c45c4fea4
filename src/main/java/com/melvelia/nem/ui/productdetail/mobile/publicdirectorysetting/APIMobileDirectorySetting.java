/*
 * Declares the two Retrofit calls, one that reads and one that replaces a user's directory setting
 * for one contract, on the shared users/{userId}/mvno/{refContract}/directories path.
 */
package com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting;

import com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain.data.PublicDirectorySettingValue;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface APIMobileDirectorySetting {

  /**
   * Both path values are substituted into the URL, and the response body is converted to a
   * PublicDirectorySettingValue.
   */
  @GET("users/{userId}/mvno/{refContract}/directories")
  Call<PublicDirectorySettingValue> getDirectorySetting(
          @Path("userId")
                  String userId,
          @Path("refContract")
                  String refContract);

  /**
   * Sends the whole value as the body. Void means no response body is read.
   */
  @PUT("users/{userId}/mvno/{refContract}/directories")
  Call<Void> saveDirectorySetting(
          @Path("userId")
                  String userId,
          @Path("refContract")
                  String refContract,
          @Body
                  PublicDirectorySettingValue directory);
}
