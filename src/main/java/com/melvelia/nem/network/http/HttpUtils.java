/*
 * Runs a Retrofit call synchronously and turns each outcome that cannot be used into a
 * UseCaseException. No network or an I/O failure becomes HttpIOException. An unsuccessful status
 * becomes ApiCallException carrying the error body. A 202 to a non-GET VoIP path also becomes
 * ApiCallException, and every other successful response is returned.
 */
package com.melvelia.nem.network.http;

import com.melvelia.nem.application.MelveliaApp;
import com.melvelia.nem.network.http.errorhandling.ApiCallException;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.XLogger;

import java.io.IOException;
import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Response;

import static java.net.HttpURLConnection.HTTP_ACCEPTED;

public class HttpUtils {

    private HttpUtils() {
        /* can't be instantiated */
    }

    /**
     * Connectivity is checked first, so an offline call fails at once with a ConnectException
     * wrapped like any I/O error. execute blocks, so callers must stay off the main thread.
     */
    public static <T> Response<T> makeCall(Call<T> call) throws UseCaseException {
        if (!ConnectionChecker.Companion.isConnectedToNetwork(MelveliaApp.getApp())) {
            throw new HttpIOException(new ConnectException());
        }

        Response<T> response;

        try {
            response = call.execute();
        } catch (IOException e) {
            XLogger.e(e);

            throw new HttpIOException(e);
        }

        String codePath = response.raw().request().url().encodedPath();
        String method = response.raw().request().method();

        return response.isSuccessful() ? throwVoipResultLaterIfNeed(response, codePath, method) : throwApicallException(response, codePath, method);
    }

    /**
     * Declared to return Response only so it fits the ternary in makeCall; it always throws. If
     * the error body cannot be read, the message stays empty.
     */
    private static <T> Response<T> throwApicallException(Response<T> response, String codePath, String method) throws ApiCallException {
        String error = "";

        try {
            error = response.errorBody().string();
        } catch (IOException e) {
            XLogger.e(e);
        }

        throw new ApiCallException(response.code(), codePath, method, error);
    }

    private static <T> Response<T> throwVoipResultLaterIfNeed(Response<T> response, String codePath, String method) throws ApiCallException {
        if(isVoIPHandleResultLater(response.code(), codePath, method)) {
            throw new ApiCallException(response.code(), codePath, method, "");
        }

        return response;
    }

    /**
     * Example: a POST answered with 202 on a path containing "voips" gives true, while the same
     * request as GET, or answered with 200, gives false. The path check is case-sensitive; the
     * method check is not.
     */
    public static boolean isVoIPHandleResultLater(int code, String codePath, String method) {
        return code == HTTP_ACCEPTED && !"get".equalsIgnoreCase(method) && codePath.contains("voips");
    }
}
