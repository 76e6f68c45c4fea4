/*
 * Butter Knife binding for OutGoingCallSettingFragment. The constructor finds each annotated view
 * in the inflated layout, casts it and stores it in the fragment's fields. It also attaches
 * listeners that forward every switch change to onSwitchCheckedChange and every submit click to
 * onClick. The switch and button views are also kept here, so that unbind can detach their
 * listeners after it has cleared the fragment's fields. unbind may run only once, and a second
 * call throws.
 */
package com.melvelia.nem.ui.productdetail.voip.outgoingcallsetting;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class OutGoingCallSettingFragment_ViewBinding implements Unbinder {

    /**
     * Doubles as the once-only guard: unbind sets it to null, and a later unbind sees null and
     * throws.
     */
    private OutGoingCallSettingFragment target;

    /**
     * The switch and button views are held separately so their listeners can still be removed
     * after the fragment's own fields have been cleared.
     */
    private View franceMobileStatusView;

    private View freeNumbersStatusView;

    private View paidNumbersStatusView;

    private View paidNumbersStatus2View;

    private View internationalNumberStatusView;

    private View submitView;

    /**
     * source is the root view that contains every id below; each lookup throws, with the quoted
     * description in the message, if its id is missing or has the wrong view type.
     */
    public OutGoingCallSettingFragment_ViewBinding(final OutGoingCallSettingFragment target, View source) {
        this.target = target;

        target.txtFranceMobileTitle = Utils.findRequiredViewAsType(source, R.id.txt_france_mobile_title, "field 'txtFranceMobileTitle'", TextView.class);
        // Fetched as a plain View first because it serves both as the field value and as the
        // target for the change listener, as the description string says.
        View swtFranceMobileStatusView = Utils.findRequiredView(source, R.id.swt_france_mobile_status, "field 'swtFranceMobileStatus' and method 'onSwitchCheckedChange'");
        target.swtFranceMobileStatus = Utils.castView(swtFranceMobileStatusView, R.id.swt_france_mobile_status, "field 'swtFranceMobileStatus'", SwitchCompat.class);
        // Kept for unbind; the listener attached next forwards every change to the fragment.
        this.franceMobileStatusView = swtFranceMobileStatusView;
        ((CompoundButton) swtFranceMobileStatusView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked is ignored; the fragment handler reads every switch itself.
                target.onSwitchCheckedChange();
            }
        });
        target.txtFreeNumbersTitle = Utils.findRequiredViewAsType(source, R.id.txt_free_numbers_title, "field 'txtFreeNumbersTitle'", TextView.class);
        View swtFreeNumbersStatusView = Utils.findRequiredView(source, R.id.swt_free_numbers_status, "field 'swtFreeNumbersStatus' and method 'onSwitchCheckedChange'");
        target.swtFreeNumbersStatus = Utils.castView(swtFreeNumbersStatusView, R.id.swt_free_numbers_status, "field 'swtFreeNumbersStatus'", SwitchCompat.class);
        this.freeNumbersStatusView = swtFreeNumbersStatusView;
        ((CompoundButton) swtFreeNumbersStatusView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onSwitchCheckedChange();
            }
        });
        target.txtPaidNumbersTitle = Utils.findRequiredViewAsType(source, R.id.txt_paid_numbers_title, "field 'txtPaidNumbersTitle'", TextView.class);
        target.txtPaidNumbersSub = Utils.findRequiredViewAsType(source, R.id.txt_paid_numbers_sub, "field 'txtPaidNumbersSub'", TextView.class);
        View swtPaidNumbersStatusView = Utils.findRequiredView(source, R.id.swt_paid_numbers_status, "field 'swtPaidNumbersStatus' and method 'onSwitchCheckedChange'");
        target.swtPaidNumbersStatus = Utils.castView(swtPaidNumbersStatusView, R.id.swt_paid_numbers_status, "field 'swtPaidNumbersStatus'", SwitchCompat.class);
        this.paidNumbersStatusView = swtPaidNumbersStatusView;
        ((CompoundButton) swtPaidNumbersStatusView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onSwitchCheckedChange();
            }
        });
        target.txtPaidNumbersTitle2 = Utils.findRequiredViewAsType(source, R.id.txt_paid_numbers_title2, "field 'txtPaidNumbersTitle2'", TextView.class);
        target.txtPaidNumbersSub2 = Utils.findRequiredViewAsType(source, R.id.txt_paid_numbers_sub2, "field 'txtPaidNumbersSub2'", TextView.class);
        View swtPaidNumbersStatus2View = Utils.findRequiredView(source, R.id.swt_paid_numbers_status2, "field 'swtPaidNumbersStatus2' and method 'onSwitchCheckedChange'");
        target.swtPaidNumbersStatus2 = Utils.castView(swtPaidNumbersStatus2View, R.id.swt_paid_numbers_status2, "field 'swtPaidNumbersStatus2'", SwitchCompat.class);
        this.paidNumbersStatus2View = swtPaidNumbersStatus2View;
        ((CompoundButton) swtPaidNumbersStatus2View).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onSwitchCheckedChange();
            }
        });
        target.txtInternationalNumberTitle = Utils.findRequiredViewAsType(source, R.id.txt_international_number_title, "field 'txtInternationalNumberTitle'", TextView.class);
        View swtInternationalNumberStatusView = Utils.findRequiredView(source, R.id.swt_international_number_status, "field 'swtInternationalNumberStatus' and method 'onSwitchCheckedChange'");
        target.swtInternationalNumberStatus = Utils.castView(swtInternationalNumberStatusView, R.id.swt_international_number_status, "field 'swtInternationalNumberStatus'", SwitchCompat.class);
        this.internationalNumberStatusView = swtInternationalNumberStatusView;
        ((CompoundButton) swtInternationalNumberStatusView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onSwitchCheckedChange();
            }
        });
        // The submit button is bound the same way, but with a click listener instead of a change
        // listener.
        View btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(btnSubmitView, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        this.submitView = btnSubmitView;
        // The debouncing listener drops further clicks until Butter Knife re-enables it on the
        // next main-loop pass, so a rapid double tap triggers onClick once.
        btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        OutGoingCallSettingFragment target = this.target;
        // Guards against double unbinding, because the fields below would already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fragment's view references lets the views be collected while the fragment
        // instance itself may live on.
        target.txtFranceMobileTitle = null;
        target.swtFranceMobileStatus = null;
        target.txtFreeNumbersTitle = null;
        target.swtFreeNumbersStatus = null;
        target.txtPaidNumbersTitle = null;
        target.txtPaidNumbersSub = null;
        target.swtPaidNumbersStatus = null;
        target.txtPaidNumbersTitle2 = null;
        target.txtPaidNumbersSub2 = null;
        target.swtPaidNumbersStatus2 = null;
        target.txtInternationalNumberTitle = null;
        target.swtInternationalNumberStatus = null;
        target.btnSubmit = null;

        ((CompoundButton) this.franceMobileStatusView).setOnCheckedChangeListener(null);
        // The listener was removed on the preceding line while the reference still existed. This
        // matters because each anonymous listener captures the fragment, so a view that outlives
        // the binding would otherwise keep the fragment reachable.
        this.franceMobileStatusView = null;
        ((CompoundButton) this.freeNumbersStatusView).setOnCheckedChangeListener(null);
        this.freeNumbersStatusView = null;
        ((CompoundButton) this.paidNumbersStatusView).setOnCheckedChangeListener(null);
        this.paidNumbersStatusView = null;
        ((CompoundButton) this.paidNumbersStatus2View).setOnCheckedChangeListener(null);
        this.paidNumbersStatus2View = null;
        ((CompoundButton) this.internationalNumberStatusView).setOnCheckedChangeListener(null);
        this.internationalNumberStatusView = null;
        // The click listener, which also captures the fragment, is removed the same way before the
        // reference is dropped.
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
