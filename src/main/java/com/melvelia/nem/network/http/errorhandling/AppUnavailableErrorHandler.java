/*
 * Final catch-all in the error chain: it turns any error into a dialog and always reports it
 * handled. For an ApiCallException it shows the message parsed from the JSON error body, or a
 * fixed 202 message when HttpUtils.isVoIPHandleResultLater matches the call. Any other throwable,
 * or a body that cannot be read, gets the generic 500 string. The use case decides whether tapping
 * OK also closes the screen.
 */
package com.melvelia.nem.network.http.errorhandling;

import android.content.Context;

import com.google.gson.Gson;
import com.melvelia.nem.R;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.tvbox.activation.doimain.BaseErrorResponse;
import com.melvelia.nem.usecase.UseCase;
import com.melvelia.nem.utils.StringUtil;
import com.melvelia.nem.utils.XLogger;

class AppUnavailableErrorHandler implements ApiErrorHandler {

    private Context context;
    private ErrorUi errorUi;

    AppUnavailableErrorHandler(ErrorUi errorUi, Context context) {
        this.errorUi = errorUi;
        this.context = context;
    }

    /**
     * Always returns true. Any exception while parsing, including a null parse result making
     * getMessage() throw, is logged and replaced by the default message.
     */
    private boolean handleApiCallException(ApiCallException e, boolean closeScreen) {
        try {
            String errBody = e.getErrBody();
            BaseErrorResponse exception = new Gson().fromJson(errBody, BaseErrorResponse.class);
            String message = exception.getMessage();

            // A missing or empty message field in an otherwise valid body also gets the default
            // text.
            if (StringUtil.isNullOrEmpty(message)) {
                showDefaultErrMsg(closeScreen);
            } else {
                showErrorMessage(message, closeScreen);
            }
        } catch (Exception ex) {
            showDefaultErrMsg(closeScreen);
            XLogger.e(ex);
        }
        return true;
    }


    private void showErrorMessage(String message, boolean closeScreen) {
        errorUi.showErrorDialog(message, closeScreen);
    }

    private void showDefaultErrMsg(boolean closeScreen) {
        showErrorMessage(context.getString(R.string.MESSAGE_error_500), closeScreen);
    }

    @Override
    public boolean handleError(Throwable e, UseCase uc) {
        if (e instanceof ApiCallException) {
            ApiCallException apiException = (ApiCallException) e;
            // When the code, URL and method match this check, the body is ignored. Whether OK
            // closes the screen then follows isBackToPreviousScreenWhenResponseCode202() instead
            // of isOpenNewScreen().
            if (HttpUtils.isVoIPHandleResultLater(apiException.getErrorCode(),
                                                apiException.getApiUrl(),
                                                apiException.getHttpMethod())) {
                showErrorMessage(context.getString(R.string.default_message_for_http_code_202),
                                uc.isBackToPreviousScreenWhenResponseCode202());
            } else {
                handleApiCallException(apiException, uc.isOpenNewScreen());
            }
        } else {
            // Throwables other than ApiCallException, such as an IO failure while the device is
            // online, end here with the generic message.
            showDefaultErrMsg(uc.isOpenNewScreen());
        }
        return true;
    }
}
