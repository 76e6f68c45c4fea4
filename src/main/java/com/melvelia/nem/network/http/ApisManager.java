/*
 * Creates Retrofit service proxies for API interfaces. getApi reuses the one Retrofit that
 * RetrofitBuilder caches. The other two methods build a new Retrofit and HTTP client on every
 * call, so their extra headers never reach the shared client.
 */
package com.melvelia.nem.network.http;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ApisManager {

    private ApisManager() {
        throw new AssertionError("No instance allowed");
    }

    public static <T> T getApi(Class<T> apiClass) {
        return RetrofitBuilder.getRetrofitInstance().create(apiClass);
    }

    public static <T> T getApiWithOptions(Class<T> apiClass, RetrofitOptions options) {
        return RetrofitBuilder.getNewInstance(options).create(apiClass);
    }

    public static <T> T getApiWithHeaderVersion(Class<T> apiClass, String version) {

        // This header is sent on top of the authorization, language and user-agent headers that
        // every client adds.
        Pair<String, String> versionHeader = new Pair<>("x-version", version);

        List<Pair<String, String>> headers = new ArrayList<>();

        headers.add(versionHeader);
        return RetrofitBuilder.getNewInstance(new RetrofitOptions().withHeader(headers)).create(apiClass);
    }

}
