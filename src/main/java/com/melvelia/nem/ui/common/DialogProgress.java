/*
 * A full-screen dialog with no title and a transparent window background; its content is the
 * progress_dialog_white_background layout set in onCreate. The soft keyboard stays hidden while it
 * shows.
 */
package com.melvelia.nem.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;

import com.melvelia.nem.R;

public class DialogProgress extends Dialog {

    public DialogProgress(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // -1 is MATCH_PARENT, so the window covers the whole screen in both directions.
        getWindow().setLayout(-1, -1);
        // A transparent window background leaves what is visible entirely to the content layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(ResourcesCompat.getColor(getContext().getResources(), android.R.color.transparent, null)));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.progress_dialog_white_background);
    }
}
