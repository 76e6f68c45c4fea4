/*
 * Binds the views of InvoiceToPayRegularFragment's layout to its fields and wires two callbacks:
 * every text change in the invoice id field calls onTextInvoiceChanged, and clicks on the submit
 * button call onSubmitButtonClicked. The constructor does all the lookups and listener
 * registration. unbind is then called once to null the fields and detach both listeners, and a
 * second call throws IllegalStateException.
 */
package com.melvelia.nem.ui.myaccount.invoice.invoicetopay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.TextInputCustomized;

public final class InvoiceToPayRegularFragment_ViewBinding implements Unbinder {
    private InvoiceToPayRegularFragment target;

    /**
     * Kept so unbind can detach the same watcher from the same view; removeTextChangedListener
     * needs the exact instance that was added.
     */
    private View edtInvoiceIdView;
    private TextWatcher edtInvoiceIdTextWatcher;
    private View btnSubmitView;

    public InvoiceToPayRegularFragment_ViewBinding(final InvoiceToPayRegularFragment target, View source) {
        this.target = target;

        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
        target.inputLayoutInvoiceId = Utils.findRequiredViewAsType(source, R.id.input_layout_invoice_id, "field 'inputLayoutInvoiceId'", TextInputLayout.class);
        View view;
        // Looked up untyped first because the view serves both a field and a listener; castView
        // checks the TextInputCustomized type, and adding the watcher below also requires the view
        // to be a TextView.
        view = Utils.findRequiredView(source, R.id.edt_invoice_id, "field 'edtInvoiceId' and method 'onTextInvoiceChanged'");
        target.edtInvoiceId = Utils.castView(view, R.id.edt_invoice_id, "field 'edtInvoiceId'", TextInputCustomized.class);
        edtInvoiceIdView = view;
        // Only onTextChanged forwards to the fragment; the before and after callbacks are empty,
        // so the fragment hears once per change.
        edtInvoiceIdTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextInvoiceChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(edtInvoiceIdTextWatcher);
        target.recyclerViewSuggestions = Utils.findRequiredViewAsType(source, R.id.recycler_view_suggest_invoice, "field 'recyclerViewSuggestions'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit_regular, "field 'btnSubmit' and method 'onSubmitButtonClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit_regular, "field 'btnSubmit'", Button.class);
        // Kept apart from target.btnSubmit because unbind nulls that field before it detaches the
        // click listener through this reference.
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitButtonClicked();
            }
        });
        target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
    }

    @Override
    public void unbind() {
        InvoiceToPayRegularFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind call hit the guard above.
        this.target = null;

        target.txtDescription = null;
        target.inputLayoutInvoiceId = null;
        target.edtInvoiceId = null;
        target.recyclerViewSuggestions = null;
        target.btnSubmit = null;
        target.layRoot = null;

        ((TextView) edtInvoiceIdView).removeTextChangedListener(edtInvoiceIdTextWatcher);
        // The watcher was removed just above; dropping these references releases the view and the
        // anonymous watcher, which captured the fragment.
        edtInvoiceIdTextWatcher = null;
        edtInvoiceIdView = null;
        // Removing the listener drops the anonymous click listener's reference to the fragment
        // captured in the constructor.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
