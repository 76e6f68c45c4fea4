/*
 * Binds PaySelectedInvoicesFragment's selected-invoice list to a field and turns debounced clicks
 * on the pay button into postPaymentRequest calls. The button is stored only here, for unbinding,
 * and never on the fragment. unbind throws IllegalStateException if it is repeated.
 */
package com.melvelia.nem.ui.myaccount.invoice.payyourinvoice;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class PaySelectedInvoicesFragment_ViewBinding implements Unbinder {
    private PaySelectedInvoicesFragment target;

    private View btnValidatePaymentView;

    public PaySelectedInvoicesFragment_ViewBinding(final PaySelectedInvoicesFragment target, View source) {
        this.target = target;

        target.lvSelectedInvoice = Utils.findRequiredViewAsType(source, R.id.lv_selected_invoice, "field 'lvSelectedInvoice'", ListView.class);
        View view;
        // The button must exist even though no field receives it, because the click handler needs
        // it; a layout without this id fails at bind time.
        view = Utils.findRequiredView(source, R.id.btn_pay_selected_invoices, "method 'postPaymentRequest'");
        btnValidatePaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.postPaymentRequest();
            }
        });
    }

    @Override
    public void unbind() {
        PaySelectedInvoicesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvSelectedInvoice = null;

        btnValidatePaymentView.setOnClickListener(null);
        btnValidatePaymentView = null;
    }
}
