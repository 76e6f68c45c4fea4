/*
 * Declares the two Retrofit GET endpoints as unexecuted Calls; the relative paths resolve against
 * the Retrofit instance's base URL.
 */
package com.melvelia.nem.ui.splash;

import com.melvelia.nem.ui.splash.domain.data.StaticResponse;
import com.melvelia.nem.ui.splash.domain.data.Version;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IStaticAPI {
    @GET("_statics")
    Call<StaticResponse> getStaticData();

    @GET("versions")
    Call<Version> getVersions();
}
