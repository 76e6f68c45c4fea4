/*
 * Holds optional extra headers for RetrofitBuilder.getNewInstance. withHeader returns this for
 * chaining and keeps the list by reference; null means no extra headers.
 */
package com.melvelia.nem.network.http;

import android.util.Pair;

import java.util.List;

public class RetrofitOptions {
    private List <Pair<String,String>> mHeaders;

    public RetrofitOptions withHeader(List<Pair<String,String>> headers) {
        this.mHeaders = headers;
        return this;
    }

    public List <Pair<String,String>> getHeader() {
        return mHeaders;
    }
}
