/*
 * Binds the VoIP main fragment's widgets from a root view and wires their click handlers, then
 * undoes all of it in unbind. The constructor looks up each required view, stores the ones the
 * fragment keeps as fields, and attaches a debouncing click listener that calls back into the
 * fragment. Each clickable view is also kept here, because unbind has to detach its listener and
 * several clicked views have no field on the fragment. unbind may run only once per binding: a
 * second call throws.
 */
package com.melvelia.nem.ui.productdetail.voip.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.DownloadView;

public class VoIPMainFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null and uses that to detect a
     * second call.
     */
    private VoIPMainFragment target;
    /**
     * These views are kept only so unbind can remove their click listeners; clicks are dispatched
     * through the captured target instead.
     */
    private View view7f0902d9;
    private View view7f090190;
    private View view7f090180;
    private View view7f09020c;
    private View view7f090346;
    private View view7f090343;
    private View view7f09017c;
    private View view7f0901b0;
    private View view7f0901e4;
    private View view7f090210;
    private View view7f090181;
    private View view7f0903cc;

    public VoIPMainFragment_ViewBinding(final VoIPMainFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not a
        // TextView; the quoted text names the field in that error message.
        target.txtNumberOfVoiceMessages = Utils.findRequiredViewAsType(source, R.id.txt_number_of_voice_messages, "field 'txtNumberOfVoiceMessages'", TextView.class);
        target.txtCallForwardingStatus = Utils.findRequiredViewAsType(source, R.id.txt_call_forwarding_status, "field 'txtCallForwardingStatus'", TextView.class);
        target.swtCallReceptionStatus = Utils.findRequiredViewAsType(source, R.id.swt_call_reception_status, "field 'swtCallReceptionStatus'", SwitchCompat.class);
        // The view is found first and cast separately because the same view is both stored on the
        // fragment and given a click listener.
        view = Utils.findRequiredView(source, R.id.swt_permanent_secret_status, "field 'swtPermanentSecretStatus' and method 'onPermanentSecretClicked'");
        target.swtPermanentSecretStatus = Utils.castView(view, R.id.swt_permanent_secret_status, "field 'swtPermanentSecretStatus'", SwitchCompat.class);
        view7f0902d9 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous
        // debounced click has been released, so quick double taps reach the fragment only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This handler takes no argument, so the fragment gets no reference to the switch
                // from this call.
                target.onPermanentSecretClicked();
            }
        });
        target.txtPublicationStatus = Utils.findRequiredViewAsType(source, R.id.txt_publication_status, "field 'txtPublicationStatus'", TextView.class);
        target.txtCallForwardingWhenUnavailableStatus = Utils.findRequiredViewAsType(source, R.id.txt_call_forwarding_when_unavailable_status, "field 'txtCallForwardingWhenUnavailableStatus'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scr_root, "field 'mScrollView'", ScrollView.class);
        target.txtConsumptionPrice = Utils.findRequiredViewAsType(source, R.id.txt_consumption_price, "field 'txtConsumptionPrice'", TextView.class);
        target.txtConsumptionUnavailable = Utils.findRequiredViewAsType(source, R.id.txt_consumption_unavailable, "field 'txtConsumptionUnavailable'", TextView.class);
        // This layout is both a fragment field and one of the ten views that share the onClick
        // handler.
        view = Utils.findRequiredView(source, R.id.lay_consumption_available, "field 'layConsumptionAvailable' and method 'onClick'");
        target.layConsumptionAvailable = Utils.castView(view, R.id.lay_consumption_available, "field 'layConsumptionAvailable'", LinearLayout.class);
        view7f090190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so the single onClick can tell apart the ten views
                // routed to it.
                target.onClick(v);
            }
        });
        target.portabilityDownloadView = Utils.findRequiredViewAsType(source, R.id.pdf_download_portability, "field 'portabilityDownloadView'", DownloadView.class);
        // Only a click handler is bound here and the fragment gets no field, so this local
        // reference is the only one unbind can use.
        view = Utils.findRequiredView(source, R.id.lay_voice_message, "method 'onClick'");
        view7f09020c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_call_history, "method 'onClick'");
        view7f090343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_call_forwarding, "method 'onClick'");
        view7f090180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_call_transmission, "method 'onClick'");
        view7f090346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_blocked_numbers, "method 'onClick'");
        view7f09017c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_emergency_support_city, "method 'onClick'");
        view7f0901b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_publication_phone_book, "method 'onClick'");
        view7f0901e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_your_communication, "method 'onClick'");
        view7f090210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_call_forwarding_when_unavailable, "method 'onClick'");
        view7f090181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Information and help has its own no-argument handler instead of going through the shared
        // onClick.
        view = Utils.findRequiredView(source, R.id.txt_information_and_help, "method 'onInformationAndHelpButtonClicked'");
        view7f0903cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInformationAndHelpButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied and this.target is cleared before the fields are reset, so a repeated
        // call sees null and throws at the check below.
        VoIPMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the fragment from holding views after its layout has been
        // torn down.
        target.txtNumberOfVoiceMessages = null;
        target.txtCallForwardingStatus = null;
        target.swtCallReceptionStatus = null;
        target.swtPermanentSecretStatus = null;
        target.txtPublicationStatus = null;
        target.txtCallForwardingWhenUnavailableStatus = null;
        target.mScrollView = null;
        target.txtConsumptionPrice = null;
        target.txtConsumptionUnavailable = null;
        target.layConsumptionAvailable = null;
        target.portabilityDownloadView = null;

        // Each listener captures target, so removing it stops the view from keeping the fragment
        // reachable.
        view7f0902d9.setOnClickListener(null);
        view7f0902d9 = null;
        view7f090190.setOnClickListener(null);
        view7f090190 = null;
        view7f09020c.setOnClickListener(null);
        view7f09020c = null;
        view7f090343.setOnClickListener(null);
        view7f090343 = null;
        view7f090180.setOnClickListener(null);
        view7f090180 = null;
        view7f090346.setOnClickListener(null);
        view7f090346 = null;
        view7f09017c.setOnClickListener(null);
        view7f09017c = null;
        view7f0901b0.setOnClickListener(null);
        view7f0901b0 = null;
        view7f0901e4.setOnClickListener(null);
        view7f0901e4 = null;
        view7f090210.setOnClickListener(null);
        view7f090210 = null;
        view7f090181.setOnClickListener(null);
        view7f090181 = null;
        view7f0903cc.setOnClickListener(null);
        view7f0903cc = null;
    }
}
