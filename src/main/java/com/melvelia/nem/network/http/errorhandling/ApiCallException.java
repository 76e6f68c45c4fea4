/*
 * A UseCaseException that carries a failed call's status code, URL, HTTP method and raw error
 * body, which the error handlers read to choose a response.
 */
package com.melvelia.nem.network.http.errorhandling;

import com.melvelia.nem.usecase.UseCaseException;

public class ApiCallException extends UseCaseException {
    private final int errorCode;
    private final String apiUrl;
    private final String httpMethod;
    /**
     * Raw response text; the handlers parse it as JSON for a message and fall back to a default
     * when parsing fails.
     */
    private final String errBody;

    public ApiCallException(int errorCode, String apiUrl, String httpMethod, String errBody) {
        this.errorCode = errorCode;
        this.apiUrl = apiUrl;
        this.httpMethod = httpMethod;
        this.errBody = errBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public String getErrBody() {
        return errBody;
    }
}
