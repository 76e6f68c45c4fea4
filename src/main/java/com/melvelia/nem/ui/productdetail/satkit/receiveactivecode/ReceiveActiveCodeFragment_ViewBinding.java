/*
 * Wires the three delivery-option texts of a ReceiveActiveCodeFragment to its single onClick
 * handler and removes that wiring on unbind. Each view gets its own debouncing listener that
 * forwards the clicked view, so the fragment can tell the options apart by id.
 */
package com.melvelia.nem.ui.productdetail.satkit.receiveactivecode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class ReceiveActiveCodeFragment_ViewBinding implements Unbinder {
    private ReceiveActiveCodeFragment target;

    /**
     * These references are held only so unbind can clear the listeners on the same views.
     */
    private View emailView;
    private View letterView;
    private View smsView;

    public ReceiveActiveCodeFragment_ViewBinding(final ReceiveActiveCodeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, so all three texts must exist in the
        // inflated layout.
        view = Utils.findRequiredView(source, R.id.txt_receive_by_email, "method 'onClick'");
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_receive_by_letter, "method 'onClick'");
        letterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_receive_by_sms, "method 'onClick'");
        smsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A repeated unbind throws rather than passing silently. No fragment fields are cleared
        // because this binding sets none.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        emailView.setOnClickListener(null);
        emailView = null;
        letterView.setOnClickListener(null);
        letterView = null;
        smsView.setOnClickListener(null);
        smsView = null;
    }
}
