/*
 * Connects the add-number screen's layout to its fragment. The constructor stores the number
 * field, its input layout and the submit button in the fragment's fields. It forwards each text
 * change to onTextFieldValueChanged and each debounced submit click to onSubmitButtonClicked.
 * unbind clears those fields, removes the text watcher and the click listener from the views kept
 * here, and throws if it is called twice.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;

public class VoIPAddBlockedNumberFragment_ViewBinding implements Unbinder {
    private VoIPAddBlockedNumberFragment target;

    private View edtNumberView;
    /**
     * The watcher instance is kept so unbind can remove this exact listener; removal needs the
     * same object that was added.
     */
    private TextWatcher edtNumberTextWatcher;
    private View btnSubmitView;

    public VoIPAddBlockedNumberFragment_ViewBinding(final VoIPAddBlockedNumberFragment target, View source) {
        this.target = target;


        View view = Utils.findRequiredView(source, R.id.edt_number, "field 'edtNumber' and method 'onTextFieldValueChanged'");
        target.edtNumber = Utils.castView(view, R.id.edt_number, "field 'edtNumber'", EditText.class);

        edtNumberView = view;

        edtNumberTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextFieldValueChanged();
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(edtNumberTextWatcher);
        target.inputLayoutNumber = Utils.findRequiredViewAsType(source, R.id.inputlayout_number, "field 'inputLayoutNumber'", TextInputLayout.class);
        // Reuses the local view variable; the text field's view is already saved in edtNumberView.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitButtonClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VoIPAddBlockedNumberFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest means a second unbind fails at the check above rather
        // than on fields that are already null.
        this.target = null;

        target.edtNumber = null;
        target.inputLayoutNumber = null;
        target.btnSubmit = null;

        ((TextView) edtNumberView).removeTextChangedListener(edtNumberTextWatcher);
        edtNumberTextWatcher = null;
        edtNumberView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
