/*
 * Connects the call-forward screen's layout to a CallForwardFragment. The constructor looks up
 * each view by id, stores it in the fragment's fields, and routes focus, text, click and switch
 * events from four of those views to the fragment's handler methods. The view and watcher
 * references this class keeps exist only so that unbind can detach those same listeners later.
 * unbind must be called at most once: it clears the fragment's view fields and removes every
 * listener the constructor added, and a second call throws.
 */
package com.melvelia.nem.ui.productdetail.voip.forwardsetting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.AppCompatSpinnerEx;

public class CallForwardFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind, which sets it to null and then uses that null to detect a repeated call.
     */
    private CallForwardFragment target;
    /**
     * The number field and the exact watcher instance added to it are both kept, because
     * removeTextChangedListener can only detach that same instance.
     */
    private View edtNumberView;
    private TextWatcher edtNumberTextWatcher;
    /**
     * Same pairing for the email field.
     */
    private View edtEmailView;
    private TextWatcher edtEmailTextWatcher;
    /**
     * Kept so that unbind can clear the click and checked-change listeners on these views.
     */
    private View btnOkView;
    private View swtStatusView;

    public CallForwardFragment_ViewBinding(final CallForwardFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing from source
        // or the view is not of the given class, so a layout mismatch fails at bind time rather
        // than as a null later.
        target.spCategory = Utils.findRequiredViewAsType(source, R.id.sp_category, "field 'spCategory'", AppCompatSpinnerEx.class);
        target.spVoIPRingDuration = Utils.findRequiredViewAsType(source, R.id.sp_voip_ring_duration, "field 'spVoIPRingDuration'", AppCompatSpinnerEx.class);
        target.spVoIPForwardingTo = Utils.findRequiredViewAsType(source, R.id.sp_voip_forwarding_to, "field 'spVoIPForwardingTo'", AppCompatSpinnerEx.class);
        View view;
        // Looked up once as a plain View so that one reference receives the field assignment, the
        // focus listener and the text watcher.
        view = Utils.findRequiredView(source, R.id.edt_number, "field 'edtNumber', method 'onMobileFocusChange', and method 'onPhoneNumberTextChange'");
        target.edtNumber = Utils.castView(view, R.id.edt_number, "field 'edtNumber'", TextInputEditText.class);
        edtNumberView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                // Only the gained-or-lost focus flag is forwarded; the view argument is dropped.
                target.onMobileFocusChange(p1);
            }
        });
        edtNumberTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Fires on every edit of the number; the handler takes no arguments and must read
                // the field itself.
                target.onPhoneNumberTextChange();
            }

            // Left empty; only onTextChanged is used.
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(edtNumberTextWatcher);
        target.inputLayoutNumber = Utils.findRequiredViewAsType(source, R.id.inputlayout_number, "field 'inputLayoutNumber'", TextInputLayout.class);
        target.spVoIPDisplayNumber = Utils.findRequiredViewAsType(source, R.id.sp_voip_display_number, "field 'spVoIPDisplayNumber'", AppCompatSpinnerEx.class);
        // The email field is wired the same way as the number field, but to its own focus and text
        // handlers.
        view = Utils.findRequiredView(source, R.id.edt_email, "field 'edtEmail', method 'onEmailFocusChange', and method 'onEmailTextChange'");
        target.edtEmail = Utils.castView(view, R.id.edt_email, "field 'edtEmail'", TextInputEditText.class);
        edtEmailView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onEmailFocusChange(p1);
            }
        });
        edtEmailTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onEmailTextChange();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(edtEmailTextWatcher);
        target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.inputlayout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        // The debouncing listener drops clicks that arrive while an earlier click is still
        // pending, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.layNumberContainer = Utils.findRequiredViewAsType(source, R.id.lay_number_container, "field 'layNumberContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.swt_status, "field 'swtStatus' and method 'onSwitchStatusChanged'");
        target.swtStatus = Utils.castView(view, R.id.swt_status, "field 'swtStatus'", SwitchCompat.class);
        swtStatusView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Forwards only the new checked state; this also fires when the switch is changed
                // from code, not just by the user.
                target.onSwitchStatusChanged(p1);
            }
        });
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
        target.laySetting = Utils.findRequiredViewAsType(source, R.id.lay_setting, "field 'laySetting'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CallForwardFragment target = this.target;
        // A second unbind finds the target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to the views of the layout being
        // torn down.
        target.spCategory = null;
        target.spVoIPRingDuration = null;
        target.spVoIPForwardingTo = null;
        target.edtNumber = null;
        target.inputLayoutNumber = null;
        target.spVoIPDisplayNumber = null;
        target.edtEmail = null;
        target.inputLayoutEmail = null;
        target.btnOk = null;
        target.layNumberContainer = null;
        target.swtStatus = null;
        target.txtStatus = null;
        target.laySetting = null;

        // Listeners are removed before the view references are dropped, since after that there
        // would be nothing to detach them from.
        edtNumberView.setOnFocusChangeListener(null);
        ((TextView) edtNumberView).removeTextChangedListener(edtNumberTextWatcher);
        edtNumberTextWatcher = null;
        edtNumberView = null;
        edtEmailView.setOnFocusChangeListener(null);
        ((TextView) edtEmailView).removeTextChangedListener(edtEmailTextWatcher);
        edtEmailTextWatcher = null;
        edtEmailView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        ((CompoundButton) swtStatusView).setOnCheckedChangeListener(null);
        swtStatusView = null;
    }
}
