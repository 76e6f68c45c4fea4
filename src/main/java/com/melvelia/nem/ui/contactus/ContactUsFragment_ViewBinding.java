/*
 * Connects a ContactUsFragment to its inflated layout. The constructor looks up each required view
 * in the source view, stores it in a field on the fragment, and attaches click listeners that
 * forward taps to fragment methods. The clickable views are also kept in this object's own fields
 * so that unbind can detach their listeners. unbind must be called only once: it clears the
 * fragment's view fields and this object's references, and a second call throws.
 */
package com.melvelia.nem.ui.contactus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class ContactUsFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; that null state is the check that rejects a second unbind.
     */
    private ContactUsFragment target;

    /**
     * These views are held here only so unbind can remove their click listeners and drop the
     * references.
     */
    private View layCallServiceClientView;
    private View layCallServiceTechnicalView;
    private View layCallScheduleView;
    private View layWiboxProgressTicketView;
    private View informationAndHelpView;
    private View laySendMessageView;
    private View layAcceoView;

    public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequired calls throw IllegalStateException with the quoted description
        // when the id is missing from the layout or the view has the wrong type, so the layout
        // must contain every id used here.
        target.imgCallServiceClient = Utils.findRequiredViewAsType(source, R.id.img_call_service_client, "field 'imgCallServiceClient'", ImageView.class);
        // Reused for each clickable view so the same view can be cast into the fragment field,
        // kept for unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.lay_call_service_client, "field 'layCallServiceClient' and method 'onCallServiceClientClicked$app_prodRelease'");
        target.layCallServiceClient = Utils.castView(view, R.id.lay_call_service_client, "field 'layCallServiceClient'", LinearLayout.class);
        layCallServiceClientView = view;
        // DebouncingOnClickListener drops further clicks until the main thread's next loop, so a
        // double tap calls the fragment method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCallServiceClientClicked$app_prodRelease();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_call_service_technical, "field 'layCallServiceTechnical' and method 'onCallServiceTechnicalClicked$app_prodRelease'");
        target.layCallServiceTechnical = Utils.castView(view, R.id.lay_call_service_technical, "field 'layCallServiceTechnical'", LinearLayout.class);
        layCallServiceTechnicalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCallServiceTechnicalClicked$app_prodRelease();
            }
        });
        // Kept as a plain View because the fragment only needs it as a divider, with no specific
        // widget type.
        target.dividerServiceTechnical = Utils.findRequiredView(source, R.id.dividerServiceTechnical, "field 'dividerServiceTechnical'");
        target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
        target.txtContactServiceClient = Utils.findRequiredViewAsType(source, R.id.txt_contact_service_client, "field 'txtContactServiceClient'", TextView.class);
        target.txtContactServiceClientTitle = Utils.findRequiredViewAsType(source, R.id.txt_contact_service_client_title, "field 'txtContactServiceClientTitle'", TextView.class);
        target.txtContactServiceClientMessage = Utils.findRequiredViewAsType(source, R.id.txt_contact_service_client_message, "field 'txtContactServiceClientMessage'", TextView.class);
        target.txtContactServiceTechnical = Utils.findRequiredViewAsType(source, R.id.txt_contact_service_technical, "field 'txtContactServiceTechnical'", TextView.class);
        target.txtInformation = Utils.findRequiredView(source, R.id.txt_information, "field 'txtInformation'");
        view = Utils.findRequiredView(source, R.id.lay_call_schedule, "field 'layCallSchedule' and method 'onCallScheduleClicked$app_prodRelease'");
        // Assigned without castView, so the fragment field receives the view as a plain View
        // whatever its layout type.
        target.layCallSchedule = view;
        layCallScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCallScheduleClicked$app_prodRelease();
            }
        });
        target.imgCallServiceTechnical = Utils.findRequiredViewAsType(source, R.id.img_call_service_technical, "field 'imgCallServiceTechnical'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lay_wibox_progress_ticket, "field 'layWiboxProgressTicket' and method 'onOpenProgressTicketClicked$app_prodRelease'");
        target.layWiboxProgressTicket = Utils.castView(view, R.id.lay_wibox_progress_ticket, "field 'layWiboxProgressTicket'", LinearLayout.class);
        layWiboxProgressTicketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOpenProgressTicketClicked$app_prodRelease();
            }
        });
        target.txtWiboxProgressTicket = Utils.findRequiredViewAsType(source, R.id.txt_wibox_progress_ticket, "field 'txtWiboxProgressTicket'", TextView.class);
        target.informationAndHelpDivider = Utils.findRequiredView(source, R.id.information_and_help_divider, "field 'informationAndHelpDivider'");
        // The id txt_information_assistance feeds the fragment field informationAndHelp, which
        // both stores the view and receives its clicks.
        view = Utils.findRequiredView(source, R.id.txt_information_assistance, "field 'informationAndHelp' and method 'onInformationAndHelpClick'");
        target.informationAndHelp = view;
        informationAndHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onInformationAndHelpClick();
            }
        });
        // This view gets only a click listener and no fragment field, so only this object keeps a
        // reference to it.
        view = Utils.findRequiredView(source, R.id.lay_send_message, "method 'onSendAMessageClicked'");
        laySendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSendAMessageClicked();
            }
        });
        // As with lay_send_message, only the listener and the reference kept here link this view
        // to the fragment.
        view = Utils.findRequiredView(source, R.id.lay_acceo, "method 'onAcceoClicked$app_prodRelease'");
        layAcceoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAcceoClicked$app_prodRelease();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local before the field is cleared, so the fragment's fields
        // can still be reset after the guard has marked this binding as released.
        ContactUsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the released view hierarchy be garbage-collected
        // while the fragment itself lives on.
        target.imgCallServiceClient = null;
        target.layCallServiceClient = null;
        target.layCallServiceTechnical = null;
        target.dividerServiceTechnical = null;
        target.layRoot = null;
        target.txtContactServiceClient = null;
        target.txtContactServiceClientTitle = null;
        target.txtContactServiceClientMessage = null;
        target.txtContactServiceTechnical = null;
        target.txtInformation = null;
        target.layCallSchedule = null;
        target.imgCallServiceTechnical = null;
        target.layWiboxProgressTicket = null;
        target.txtWiboxProgressTicket = null;
        target.informationAndHelpDivider = null;
        target.informationAndHelp = null;

        // Removing each listener breaks the link from the views back to the fragment through the
        // anonymous listeners.
        layCallServiceClientView.setOnClickListener(null);
        layCallServiceClientView = null;
        layCallServiceTechnicalView.setOnClickListener(null);
        layCallServiceTechnicalView = null;
        layCallScheduleView.setOnClickListener(null);
        layCallScheduleView = null;
        layWiboxProgressTicketView.setOnClickListener(null);
        layWiboxProgressTicketView = null;
        informationAndHelpView.setOnClickListener(null);
        informationAndHelpView = null;
        laySendMessageView.setOnClickListener(null);
        laySendMessageView = null;
        layAcceoView.setOnClickListener(null);
        layAcceoView = null;
    }
}
