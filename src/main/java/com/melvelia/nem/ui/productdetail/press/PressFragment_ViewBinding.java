/*
 * Binds the press fragment's layout. The constructor fills thirteen view fields on the target from
 * the source view and attaches debounced click handlers to four of them: the copy icon, the press
 * link, the creation assistance text and the kiosk assistance text. Each clickable view is also
 * kept in its own field so that unbind can remove its listener after the target's fields are
 * nulled. Plain fields use findRequiredViewAsType, while clickable ones are found once as a View
 * and then cast, so one object serves as both field and listener host. unbind is single-use: a
 * second call throws.
 */
package com.melvelia.nem.ui.productdetail.press;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

/**
 * PressFragment View Binding.
 */
public final class PressFragment_ViewBinding implements Unbinder {
    private PressFragment target;

    /**
     * Holds the img_copy view so its listener can be detached in unbind.
     */
    private View view2131296366;

    /**
     * Holds the txt_creation_assistance view for unbind.
     */
    private View view2131296876;

    /**
     * Holds the txt_press_link view for unbind.
     */
    private View view2131296889;

    /**
     * Holds the txt_kiosk_assistance view for unbind.
     */
    private View view2131296892;

    public PressFragment_ViewBinding(final PressFragment target, View source) {
        this.target = target;

        View view;
        target.layInactiveExplain = Utils.findRequiredViewAsType(source, R.id.lay_inactive_explain, "field 'layInactiveExplain'", LinearLayout.class);
        target.layPromotionCode = Utils.findRequiredViewAsType(source, R.id.lay_promotion_row, "field 'layPromotionCode'", LinearLayout.class);
        target.layKioskAssistance = Utils.findRequiredViewAsType(source, R.id.lay_kiosk_assistance, "field 'layKioskAssistance'", LinearLayout.class);
        // divPromotionCode and lastDivider are bound as plain View, so no type check applies to
        // them.
        target.divPromotionCode = Utils.findRequiredView(source, R.id.did_under_promocode, "field 'divPromotionCode'");
        target.txtPromotionCode = Utils.findRequiredViewAsType(source, R.id.txt_promotion_code, "field 'txtPromotionCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_copy, "field 'imgCopy' and method 'onCopyClicked'");
        // castView checks that the found view is an ImageView and fails with the field name in its
        // message otherwise.
        target.imgCopy = Utils.castView(view, R.id.img_copy, "field 'imgCopy'", ImageView.class);
        view2131296366 = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap runs
        // onCopyClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCopyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_press_link, "field 'txtPressLink' and method 'onPressLinkClicked'");
        target.txtPressLink = Utils.castView(view, R.id.txt_press_link, "field 'txtPressLink'", TextView.class);
        view2131296889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPressLinkClicked();
            }
        });
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_creation_assistance, "field 'txtCreationAssistance' and method 'onCreationLinkClicked'");
        target.txtCreationAssistance = Utils.castView(view, R.id.txt_creation_assistance, "field 'txtCreationAssistance'", TextView.class);
        view2131296876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreationLinkClicked();
            }
        });
        target.txtInfos = Utils.findRequiredViewAsType(source, R.id.txt_infos, "field 'txtInfos'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_kiosk_assistance, "field 'txtKiokAssistance' and method 'onAssistanceLinkClicked'");
        target.txtKiokAssistance = Utils.castView(view, R.id.txt_kiosk_assistance, "field 'txtKiokAssistance'", TextView.class);
        view2131296892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAssistanceLinkClicked();
            }
        });
        target.lastDivider = Utils.findRequiredView(source, R.id.last_divider, "field 'lastDivider'");
        // Looked up by a raw numeric id rather than an R.id constant; binding still fails if no
        // view with that id exists in source.
        target.container = Utils.findRequiredView(source, 2131296749, "field 'container'");
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared first while the fragment's fields are still
        // nulled through it.
        PressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layInactiveExplain = null;
        target.layPromotionCode = null;
        target.layKioskAssistance = null;
        target.divPromotionCode = null;
        target.txtPromotionCode = null;
        target.imgCopy = null;
        target.txtPressLink = null;
        target.txtStatus = null;
        target.txtCreationAssistance = null;
        target.txtInfos = null;
        target.txtKiokAssistance = null;
        target.lastDivider = null;
        target.container = null;

        // The target's fields are already null at this point, but these four fields still hold the
        // clickable views, so their listeners can be removed here.
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131296889.setOnClickListener(null);
        view2131296889 = null;
        view2131296876.setOnClickListener(null);
        view2131296876 = null;
        view2131296892.setOnClickListener(null);
        view2131296892 = null;
    }
}
