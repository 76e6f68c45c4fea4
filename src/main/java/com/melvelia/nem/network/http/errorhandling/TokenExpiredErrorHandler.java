/*
 * Handles an ApiCallException with status 401 by sending the user back to login with the server's
 * message. It returns false for every other status.
 */
package com.melvelia.nem.network.http.errorhandling;

import com.google.gson.Gson;
import com.melvelia.nem.ui.productdetail.tvbox.activation.doimain.BaseErrorResponse;
import com.melvelia.nem.usecase.UseCase;
import com.melvelia.nem.utils.XLogger;

import java.net.HttpURLConnection;

class TokenExpiredErrorHandler extends AbsErrorHandler<ApiCallException> {

    private ErrorUi errorUi;

    TokenExpiredErrorHandler(ErrorUi errorUi) {
        super(ApiCallException.class);
        this.errorUi = errorUi;
    }

    @Override
    public boolean handleSpecificError(ApiCallException e, UseCase uc) {

        // Any code other than 401 falls through to AppUnavailableErrorHandler in the chain.
        if (e.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            errorUi.showLoginActivityForSessionRefresh(getErrorMessage(e));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the message field of the JSON body, which may be null. A parse failure is logged and
     * gives "", which ErrorUi replaces with the generic 500 text.
     */
    private String getErrorMessage(ApiCallException e) {

        try {
            String errBody = e.getErrBody();
            BaseErrorResponse exception = new Gson().fromJson(errBody, BaseErrorResponse.class);
            return exception.getMessage();
        } catch (Exception ex) {
            XLogger.e(ex);
        }
        return "";
    }
}
