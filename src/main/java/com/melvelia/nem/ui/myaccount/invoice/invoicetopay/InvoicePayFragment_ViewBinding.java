package com.melvelia.nem.ui.myaccount.invoice.invoicetopay;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class InvoicePayFragment_ViewBinding implements Unbinder {
    private InvoicePayFragment target;

    public InvoicePayFragment_ViewBinding(InvoicePayFragment target, View source) {
        this.target = target;

        // Throws if R.id.viewpager is missing or is not a ViewPager, so a layout mismatch fails at
        // bind time.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        InvoicePayFragment target = this.target;
        // Calling unbind a second time is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
