/*
 * Shows the Android UI for a failed request on behalf of the error handlers, using the activity
 * and optional fragment it was built with. showErrorDialog shows an OK dialog that can step back
 * on tap. showLoginActivityForSessionRefresh clears stored data and restarts the app at login.
 * showNoInternetConnection attaches an offline view to the current screen, or falls back to a
 * dialog when there is none. The two dialog methods do nothing once the activity is null or
 * finishing.
 */
package com.melvelia.nem.network.http.errorhandling;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.AbsActivity;
import com.melvelia.nem.ui.common.DialogBuilder;
import com.melvelia.nem.ui.common.KeyboardController;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.internet.NoInternetController;
import com.melvelia.nem.ui.homepage.menu.more.DataCleanerImpl;
import com.melvelia.nem.ui.login.LoginActivity;
import com.melvelia.nem.ui.productlist.ProductsSerialisationCache;
import com.melvelia.nem.usecase.UseCase;
import com.melvelia.nem.utils.StringUtil;

class ErrorUi {

    private Activity activity;
    private Fragment fragment;

    ErrorUi(Activity activity, Fragment fragment) {

        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * With closeScreen true, tapping OK calls onBackPressed(), so the current screen is left as if
     * the user pressed back.
     */
    void showErrorDialog(String message, boolean closeScreen) {
        // Showing a dialog on a finishing activity is skipped, so the error is silently dropped in
        // that case.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        DialogBuilder.newAlertDialogBuilderWithOkButton(activity, (dialog, which) -> {
            if (closeScreen) {
                activity.onBackPressed();
            }
        }).setMessage(message).show();
    }

    void showLoginActivityForSessionRefresh(String message) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A null or empty server message is replaced by the generic 500 string, so the dialog
        // never shows blank text.
        if (StringUtil.isNullOrEmpty(message)) {
            message = activity.getString(R.string.MESSAGE_error_500);
        }

        DialogBuilder.newAlertDialogBuilderWithOkButton(activity, (dialog, id) -> {
            // Avoid loop for LoginActivity if API access fails.
            if (!(activity instanceof LoginActivity)) {
                // Stored data is cleared before login starts with a cleared task, so the next
                // session does not see the old user's products.
                deleteUserData();
                LoginActivity.Companion.showLoginActivityAndClearTask(activity);
            }
        }).setMessage(message).show();

    }

    /**
     * Clears the cached product data and other user data through DataCleanerImpl.
     */
    private void deleteUserData() {
        ProductsSerialisationCache cache = new ProductsSerialisationCache(activity);
        new DataCleanerImpl(cache, activity).cleanData();
    }

    /**
     * Prefers the fragment when there is one and hides the keyboard in either case. The casts
     * require the fragment to be an AbsFragment or, failing that, the activity to be an
     * AbsActivity.
     */
    void showNoInternetConnection(UseCase uc) {
        NoInternetController controller;
        if (fragment != null) {
            controller = new NoInternetController(uc.getClass(), (AbsFragment) fragment);
            new KeyboardController(fragment.getActivity()).hideKeyboard();
        } else {
            controller = new NoInternetController(uc.getClass(), (AbsActivity) activity);
            new KeyboardController(activity).hideKeyboard();
        }
        // If the screen has a nested view for the offline state, it is attached there. Otherwise a
        // dialog is shown that closes the screen when the use case opened a new one.
        if (controller.isHavingNestedView()) {
            controller.attachToCurrentScreen();
        } else {
            showErrorDialog(activity.getString(R.string.MESSAGE_internet_not_available), uc.isOpenNewScreen());
        }
    }
}
