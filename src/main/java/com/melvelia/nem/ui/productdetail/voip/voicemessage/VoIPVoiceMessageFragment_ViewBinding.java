/*
 * Binds the fragment's list, empty-text and delete-submit fields to views found in the inflated
 * layout, and wires the submit button to onDeleteSubmitClicked through a debouncing click
 * listener. unbind clears those fields and the listener and can succeed only once; a second call
 * throws IllegalStateException.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class VoIPVoiceMessageFragment_ViewBinding implements Unbinder {
    private VoIPVoiceMessageFragment target;

    private View btnDeleteSubmitView;

    public VoIPVoiceMessageFragment_ViewBinding(VoIPVoiceMessageFragment target, View source) {
        this.target = target;

        // Each required lookup fails when the view is missing or of another type, naming the field
        // in the quoted description.
        target.txtEmpty = Utils.findRequiredViewAsType(source,
                R.id.txt_empty, "field 'txtEmpty'", TextView.class);
        target.lvList = Utils.findRequiredViewAsType(source,
                R.id.lv_list, "field 'lvList'", StickyListHeadersListView.class);
        View view = Utils.findRequiredView(source,
                R.id.btn_delete_submit, "field 'btnDeleteSubmit' and method 'onDeleteSubmitClicked'");
        target.btnDeleteSubmit = view;
        // The button is also kept here so unbind can remove its click listener after the
        // fragment's field has been cleared.
        btnDeleteSubmitView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onDeleteSubmitClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VoIPVoiceMessageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;

        target.txtEmpty = null;
        target.lvList = null;
        target.btnDeleteSubmit = null;

        btnDeleteSubmitView.setOnClickListener(null);
        btnDeleteSubmitView = null;
    }
}
