/*
 * Response.ErrorHandler for a screen. On each error it builds a fresh ErrorUi and runs three
 * handlers in a fixed order, stopping at the first that reports the error handled. The no-network
 * check comes first, then the 401 session check, then AppUnavailableErrorHandler, which always
 * returns true and so catches whatever is left.
 */
package com.melvelia.nem.network.http.errorhandling;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.melvelia.nem.usecase.Response;
import com.melvelia.nem.usecase.UseCase;

public class ApiErrorCallbackWrapper implements Response.ErrorHandler {

    private final Activity activity;
    private final Fragment fragment;

    private ApiErrorCallbackWrapper(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Response.ErrorHandler newErrorListener(Activity activity) {
        return new ApiErrorCallbackWrapper(activity, null);
    }

    public static Response.ErrorHandler newErrorListener(Fragment fragment) {
        // getActivity() can return null for a fragment that is not attached; ErrorUi then skips
        // its dialogs.
        return new ApiErrorCallbackWrapper(fragment.getActivity(), fragment);
    }

    @Override
    public boolean handleError(Throwable e, UseCase uc) {
        ErrorUi ui = new ErrorUi(activity, fragment);
        // The order matters. The catch-all handler must stay last, or it would hide the network
        // and session handling.
        ApiErrorHandler[] handlers = {  new NoInternetConnectionErrorHandler(activity, ui),
                                        new TokenExpiredErrorHandler(ui),
                                        new AppUnavailableErrorHandler(ui, activity)};
        for (ApiErrorHandler handler : handlers) {
            if (handler.handleError(e, uc)) {
                return true;
            }
        }
        // Reached only if the handler list changes, since the last handler currently always
        // returns true.
        return false;
    }
}
