package com.melvelia.nem.network.http;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Raw OkHttp responses for the fake repositories, which wrap them with
 * {@code retrofit2.Response.success(body, raw)}; that call needs a 2xx code.
 */
public final class ResponseUtils {

    private ResponseUtils() {
    }

    public static Response successfulResponse(int code) {
        return new Response.Builder()
                .code(code)
                .message("OK")
                .protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("http://localhost/").build())
                .build();
    }
}
