package com.melvelia.nem.ui.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard of an activity.
 */
public class KeyboardController {

    private final Activity mActivity;

    public KeyboardController(Activity activity) {
        mActivity = activity;
    }

    /**
     * Hides the keyboard opened for the focused view, if any.
     */
    public void hideKeyboard() {
        if (mActivity != null) {
            hideKeyboard(mActivity.getCurrentFocus());
        }
    }

    public void hideKeyboard(View view) {
        if (mActivity != null && view != null) {
            getInputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the keyboard for the focused view.
     */
    public void showKeyboard() {
        if (mActivity != null) {
            getInputMethodManager().toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    private InputMethodManager getInputMethodManager() {
        return (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
