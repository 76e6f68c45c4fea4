/*
 * Names HTTP status codes as int constants; the private constructor keeps the class from being
 * instantiated.
 */
package com.melvelia.nem.network.http.errorhandling;

public class APICode {

    public final static int OK_200= 200;

    public final static int OK_204 = 204;

    public final static int OK_202 = 202;

    public final static int ERR_400= 400;

    public final static int ERR_421= 421;

    public final static int ERR_SERVER_UNAVAILABLE= 500;

    public final static int ERR_INTERNAL_SERVER_ERROR= 501;

    public final static int ERR_502= 502;

    public final static int ERR_NOT_IMPLEMENTED = 503;

    /**
     * 401 is the same value TokenExpiredErrorHandler compares against through
     * HttpURLConnection.HTTP_UNAUTHORIZED.
     */
    public final static int ERR_TOKEN_EXPIRED= 401;

    private APICode() {    }
}
