/*
 * Connects the blocked numbers screen's layout to its fragment. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also attaches debounced click
 * handlers that call onDeleteSubmitClicked and onAddBlockNumberClicked. The two clicked views are
 * also kept in this binding, so unbind can detach their listeners after it clears the fragment's
 * fields. unbind may run only once per binding; a second call throws IllegalStateException.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class VoIPBlockedNumbersFragment_ViewBinding implements Unbinder {
    private VoIPBlockedNumbersFragment target;

    private View deleteSubmitView;
    private View addNumberView;

    public VoIPBlockedNumbersFragment_ViewBinding(final VoIPBlockedNumbersFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an exception quoting the description string when the id
        // is missing from the layout or the view has another type, so layout mismatches surface
        // when the binding is created.
        target.lvNumbers = Utils.findRequiredViewAsType(source, R.id.lv_numbers, "field 'lvNumbers'", ListView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty_number, "field 'txtEmpty'", TextView.class);
        target.layAddNumber = Utils.findRequiredViewAsType(source, R.id.lay_add_number, "field 'layAddNumber'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.btn_delete_submit, "field 'btnDeleteSubmit' and method 'onDeleteSubmitClicked'");
        target.btnDeleteSubmit = Utils.castView(view, R.id.btn_delete_submit, "field 'btnDeleteSubmit'", Button.class);

        // Kept here as well as in the fragment field because unbind nulls that field before it
        // removes this listener.
        deleteSubmitView = view;

        // The debouncing listener ignores rapid repeat taps, so a double tap leads to a single
        // onDeleteSubmitClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteSubmitClicked();
            }
        });
        // btn_add_number is bound only for its click; the fragment holds no field for it.
        view = Utils.findRequiredView(source, R.id.btn_add_number, "method 'onAddBlockNumberClicked'");

        addNumberView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddBlockNumberClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VoIPBlockedNumbersFragment target = this.target;
        // Clearing target first makes any repeated unbind fail at this check instead of touching
        // views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvNumbers = null;
        target.root = null;
        target.txtEmpty = null;
        target.layAddNumber = null;
        target.btnDeleteSubmit = null;

        deleteSubmitView.setOnClickListener(null);
        deleteSubmitView = null;
        addNumberView.setOnClickListener(null);
        addNumberView = null;
    }
}
