/*
 * Handles an HttpIOException only when the device reports no network connection, in which case it
 * hands the use case to ErrorUi's offline display.
 */
package com.melvelia.nem.network.http.errorhandling;

import android.app.Activity;

import com.melvelia.nem.network.http.ConnectionChecker;
import com.melvelia.nem.network.http.HttpIOException;
import com.melvelia.nem.usecase.UseCase;

class NoInternetConnectionErrorHandler extends AbsErrorHandler<HttpIOException> {

    private Activity activity;
    private ErrorUi errorUi;

    NoInternetConnectionErrorHandler(Activity activity, ErrorUi errorUi) {
        super(HttpIOException.class);
        this.activity = activity;
        this.errorUi = errorUi;
    }

    @Override
    protected boolean handleSpecificError(HttpIOException e, UseCase uc) {

        // An IO failure while connected returns false, so the error passes on to the later
        // handlers and ends with a generic message.
        if (e != null && !ConnectionChecker.Companion.isConnectedToNetwork(activity)) {
            errorUi.showNoInternetConnection(uc);
            return true;
        }
        return false;
    }
}
