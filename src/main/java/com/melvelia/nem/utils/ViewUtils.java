/*
 * Static helpers for Android views: swapping a download button with its progress spinner, testing
 * text fields and TextInputLayout errors for emptiness, and measuring a TextView's height before
 * layout.
 */
package com.melvelia.nem.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public class ViewUtils {

    private ViewUtils() {
        //Util class can not be instantiated
    }

    /**
     * Exactly one of the two views is shown; INVISIBLE rather than GONE keeps the hidden view's
     * space, so the row does not shift when the state toggles.
     */
    public static void setupDownloadViewStatus(boolean isDownloading, ImageButton ibFileDownload, ProgressBar pbFileLoading) {
        if (isDownloading){
            ibFileDownload.setVisibility(View.INVISIBLE);
            pbFileLoading.setVisibility(View.VISIBLE);
        } else {
            ibFileDownload.setVisibility(View.VISIBLE);
            pbFileLoading.setVisibility(View.INVISIBLE);
        }
    }

    public static boolean isTextFieldEmpty(EditText text) {
        if (text == null)
            return true;

        // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "".
        String value = text.getText().toString().trim();
        return StringUtil.isNullOrEmpty(value);
    }

    public static boolean isInputLayoutHasError(TextInputLayout layout) {
        // An error that is set to an empty string counts as no error.
        return layout.getError() != null && !StringUtil.isNullOrEmpty(layout.getError().toString());
    }

    public static int mesureTextviewHeightInAdvance(TextView textView, int fullWidth) {
        // AT_MOST lets the text wrap at no more than fullWidth, and UNSPECIFIED height lets it
        // grow to fit every line, so the result is the height needed at that width.
        textView.measure(View.MeasureSpec.makeMeasureSpec(fullWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }
}
