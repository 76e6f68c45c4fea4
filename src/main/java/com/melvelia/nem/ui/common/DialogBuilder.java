/*
 * Static factories for alert dialog builders with one OK button that dismisses the dialog. The
 * dialog cannot be cancelled with back or an outside tap, so OK is the only way out unless the
 * caller adds more buttons.
 */
package com.melvelia.nem.ui.common;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.melvelia.nem.R;

public class DialogBuilder {
    private DialogBuilder() {
    }

    public static AlertDialog.Builder newAlertDialogBuilderWithOkButton(Context context) {
        return new AlertDialog.Builder(context)
                .setPositiveButton(R.string.COMMON_ok, (dialog, which) -> dialog.dismiss())
                .setCancelable(false);
    }

    /**
     * Dismisses first, then calls the given listener with the same dialog and button id; the
     * listener is called without a null check.
     */
    public static AlertDialog.Builder newAlertDialogBuilderWithOkButton(Context context, DialogInterface.OnClickListener onClickListener) {
        return new AlertDialog.Builder(context)
                .setPositiveButton(R.string.COMMON_ok, (dialog, which) -> {
                    dialog.dismiss();
                    onClickListener.onClick(dialog, which);
                })
                .setCancelable(false);
    }
}
