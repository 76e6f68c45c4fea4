/*
 * Wires the letter fragment's btnSubmit view to its onButtonSendClicked handler through a
 * debouncing click listener, and removes that wiring on unbind.
 */
package com.melvelia.nem.ui.genericviews.receivebycourrier;

import android.view.View;

import com.melvelia.nem.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReceiveByLetterFragment_ViewBinding implements Unbinder {
    private ReceiveByLetterFragment target;

    private View sendButtonView;

    public ReceiveByLetterFragment_ViewBinding(final ReceiveByLetterFragment target, View source) {
        this.target = target;

        // Fails fast with a message naming the click method if the layout has no btnSubmit view.
        sendButtonView = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onButtonSendClicked'");
        sendButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonSendClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once; the listener is removed before the view reference is dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }
}
