/*
 * Binds MandateFragment's mandate ListView and empty-state TextView, and forwards item clicks on
 * the list to onItemMandatesClicked with only the position. The list view is also kept here, so
 * unbind can clear its item click listener after nulling the fragment's fields. unbind throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.melvelia.nem.ui.myaccount.mandate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class MandateFragment_ViewBinding implements Unbinder {
    private MandateFragment target;

    private View lvMandatesView;

    public MandateFragment_ViewBinding(final MandateFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lv_mandates, "field 'lvMandates' and method 'onItemMandatesClicked'");
        target.lvMandates = Utils.castView(view, R.id.lv_mandates, "field 'lvMandates'", ListView.class);
        lvMandatesView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position p2 is forwarded; the clicked view and row id are ignored, so
                // the presenter maps the position onto its own stored mandate list.
                target.onItemMandatesClicked(p2);
            }
        });
        target.txtEmptyMandate = Utils.findRequiredViewAsType(source, R.id.txt_mandate_empty, "field 'txtEmptyMandate'", TextView.class);
    }

    @Override
    public void unbind() {
        MandateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMandates = null;
        target.txtEmptyMandate = null;

        ((AdapterView<?>) lvMandatesView).setOnItemClickListener(null);
        lvMandatesView = null;
    }
}
