/*
 * Binds InvoiceToPayRejectionFragment's rejection list and submit button to its fields, and routes
 * debounced button clicks to onSubmitButtonClicked. The constructor does all the binding. unbind
 * nulls the fields and detaches the click listener; it may run only once and throws
 * IllegalStateException on a repeat.
 */
package com.melvelia.nem.ui.myaccount.invoice.invoicetopay;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class InvoiceToPayRejectionFragment_ViewBinding implements Unbinder {
    private InvoiceToPayRejectionFragment target;

    private View btnSubmitView;

    public InvoiceToPayRejectionFragment_ViewBinding(final InvoiceToPayRejectionFragment target, View source) {
        this.target = target;

        target.lvInvoice = Utils.findRequiredViewAsType(source, R.id.lv_invoice_rejection, "field 'lvInvoice'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit_rejection, "field 'btnSubmit' and method 'onSubmitButtonClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit_rejection, "field 'btnSubmit'", Button.class);
        // Held separately because unbind nulls target.btnSubmit before it clears the listener
        // through this reference.
        btnSubmitView = view;
        // The DebouncingOnClickListener from ButterKnife ignores rapid repeat clicks, so a quick
        // double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceToPayRejectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvInvoice = null;
        target.btnSubmit = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
