/*
 * Connects a satellite main-screen fragment to its layout with ButterKnife. The constructor finds
 * each view under source and stores it in a fragment field. For five clickable views it also
 * attaches a debouncing listener that forwards the tap to a fragment method. Those views are kept
 * in this class so that unbind can detach their listeners after clearing every fragment field. The
 * constructor must run before the fragment reads its fields or expects click callbacks, and unbind
 * may run only once.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.DownloadView;

public final class SatelliteMainScreenFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the binding has been released.
   */
  private SatelliteMainScreenFragment target;

  /**
   * These five keep the clickable views so unbind can remove their listeners even after the
   * fragment's fields are nulled; the last two have no fragment field at all.
   */
  private View informationAndHelpClick;

  private View debitInfoClick;

  private View manageConsumptionClick;

  private View unlimitedSurfInfoClick;

  private View improveOfferClick;

  /**
   * Every lookup here throws IllegalStateException if the id is missing under source or the view
   * has an unexpected type, with the quoted description in the message, so a layout lacking any of
   * these ids cannot be bound.
   */
  public SatelliteMainScreenFragment_ViewBinding(SatelliteMainScreenFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    target.txtNextResetDate = Utils.findRequiredViewAsType(source, R.id.txt_next_reset_date, "field 'txtNextResetDate'", TextView.class);
    target.txtLabelNextResetDate = Utils.findRequiredViewAsType(source, R.id.txt_label_next_reset_date, "field 'txtLabelNextResetDate'", TextView.class);
    target.layNextReset = Utils.findRequiredViewAsType(source, R.id.lay_next_reset, "field 'layNextReset'", LinearLayout.class);
    // Divider views are bound as plain View, so their layout type does not matter.
    target.viewDividerNextReset = Utils.findRequiredView(source, R.id.view_divider_next_reset, "field 'viewDividerNextReset'");
    target.txtPeriodTo = Utils.findRequiredViewAsType(source, R.id.txt_period_to, "field 'txtPeriodTo'", TextView.class);
    target.layPeriodTo = Utils.findRequiredViewAsType(source, R.id.lay_period_to, "field 'layPeriodTo'", LinearLayout.class);
    target.viewDividerPeriodTo = Utils.findRequiredView(source, R.id.view_divider_period_to, "field 'viewDividerPeriodTo'");
    target.txtPeriodFrom = Utils.findRequiredViewAsType(source, R.id.txt_period_from, "field 'txtPeriodFrom'", TextView.class);
    target.layPeriodFrom = Utils.findRequiredViewAsType(source, R.id.lay_period_from, "field 'layPeriodFrom'", LinearLayout.class);
    target.viewDividerPeriodFrom = Utils.findRequiredView(source, R.id.view_divider_period_from, "field 'viewDividerPeriodFrom'");
    target.txtUnlimitedSurf = Utils.findRequiredViewAsType(source, R.id.txt_unlimited_surf, "field 'txtUnlimitedSurf'", TextView.class);
    target.txtTrafficLabel = Utils.findRequiredViewAsType(source, R.id.txt_traffic_label, "field 'txtTrafficLabel'", TextView.class);
    target.laySatelliteUnlimitedSurf = Utils.findRequiredViewAsType(source, R.id.satellite_unlimited_surf, "field 'laySatelliteUnlimitedSurf'", LinearLayout.class);
    // Clickable views are first found untyped and then cast, so one lookup serves both the
    // TextView field and the listener.
    view = Utils.findRequiredView(source, R.id.txt_information_and_help, "field 'txtInformationAndHelp' and method 'onClick'");
    target.txtInformationAndHelp = Utils.castView(view, R.id.txt_information_and_help, "field 'txtInformationAndHelp'", TextView.class);
    informationAndHelpClick = view;
    // DebouncingOnClickListener forwards a tap only if another debounced click has not just been
    // handled; its shared enabled flag is reset by a task posted to the main thread, so quick
    // repeated taps do not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the target captured at construction, not this.target, so it keeps
        // that reference until unbind removes the listener.
        target.onClick();
      }
    });
    target.txtConsumptionDate = Utils.findRequiredViewAsType(source, R.id.txt_consumption_date, "field 'txtConsumptionDate'", TextView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_debit_info, "field 'txtDebitInfo' and method 'onDebitInfoClicked'");
    target.txtDebitInfo = Utils.castView(view, R.id.txt_debit_info, "field 'txtDebitInfo'", TextView.class);
    debitInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDebitInfoClicked();
      }
    });
    target.debitInfosDivider = Utils.findRequiredView(source, R.id.div_debitinfos, "field 'debitInfosDivider'");
    target.pdfDownloadView = Utils.findRequiredViewAsType(source, R.id.pdf_download_view, "field 'pdfDownloadView'", DownloadView.class);
    target.layCoupon = Utils.findRequiredView(source, R.id.lay_coupon, "field 'layCoupon'");
    target.receiveCouponDivider = Utils.findRequiredView(source, R.id.divider_receive_coupon, "field 'receiveCouponDivider'");
    view = Utils.findRequiredView(source, R.id.txt_manage_consumption, "field 'txtManageConsumption' and method 'onManageMyConsumptionClicked'");
    target.txtManageConsumption = Utils.castView(view, R.id.txt_manage_consumption, "field 'txtManageConsumption'", TextView.class);
    manageConsumptionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageMyConsumptionClicked();
      }
    });
    target.dividerManageConsumption = Utils.findRequiredView(source, R.id.divider_manage_consumption, "field 'dividerManageConsumption'");
    target.layImproveOffer = Utils.findRequiredViewAsType(source, R.id.lay_improve_offer, "field 'layImproveOffer'", LinearLayout.class);
    target.improveOfferDownloadView = Utils.findRequiredViewAsType(source, R.id.download_view_improveoffer, "field 'improveOfferDownloadView'", DownloadView.class);
    target.dividerNumberOfDay = Utils.findRequiredView(source, R.id.view_divider_number_of_day, "field 'dividerNumberOfDay'");
    // Bound as a plain View, while the number text inside it is bound as a TextView.
    target.layNumberOfDay = Utils.findRequiredView(source, R.id.lay_number_of_day, "field 'layNumberOfDay'");
    target.txtNumberOfDay = Utils.findRequiredViewAsType(source, R.id.txt_number_of_day, "field 'txtNumberOfDay'", TextView.class);
    target.layPlaceHolder = Utils.findRequiredViewAsType(source, R.id.lay_place_holder, "field 'layPlaceHolder'", LinearLayout.class);
    // Bound only for its click: the fragment gets no field for this view, so the listener is its
    // only link.
    view = Utils.findRequiredView(source, R.id.iv_unlimited_surf_info, "method 'onUnlimitedSurfInfoClicked'");
    unlimitedSurfInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one receives the tapped view.
        target.onUnlimitedSurfInfoClicked(p0);
      }
    });
    // Also bound only for its click; the tap goes to onImproveOfferClicked.
    view = Utils.findRequiredView(source, R.id.txt_improve_offer, "method 'onImproveOfferClicked'");
    improveOfferClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImproveOfferClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SatelliteMainScreenFragment target = this.target;
    // A second unbind throws here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing releases the views from the fragment; a fragment method that reads these fields
    // after unbind sees null.
    target.txtNextResetDate = null;
    target.txtLabelNextResetDate = null;
    target.layNextReset = null;
    target.viewDividerNextReset = null;
    target.txtPeriodTo = null;
    target.layPeriodTo = null;
    target.viewDividerPeriodTo = null;
    target.txtPeriodFrom = null;
    target.layPeriodFrom = null;
    target.viewDividerPeriodFrom = null;
    target.txtUnlimitedSurf = null;
    target.txtTrafficLabel = null;
    target.laySatelliteUnlimitedSurf = null;
    target.txtInformationAndHelp = null;
    target.txtConsumptionDate = null;
    target.layRoot = null;
    target.txtDebitInfo = null;
    target.debitInfosDivider = null;
    target.pdfDownloadView = null;
    target.layCoupon = null;
    target.receiveCouponDivider = null;
    target.txtManageConsumption = null;
    target.dividerManageConsumption = null;
    target.layImproveOffer = null;
    target.improveOfferDownloadView = null;
    target.dividerNumberOfDay = null;
    target.layNumberOfDay = null;
    target.txtNumberOfDay = null;
    target.layPlaceHolder = null;

    // Listeners are removed so the views stop calling into the fragment, and then the references
    // are dropped.
    informationAndHelpClick.setOnClickListener(null);
    informationAndHelpClick = null;
    debitInfoClick.setOnClickListener(null);
    debitInfoClick = null;
    manageConsumptionClick.setOnClickListener(null);
    manageConsumptionClick = null;
    unlimitedSurfInfoClick.setOnClickListener(null);
    unlimitedSurfInfoClick = null;
    improveOfferClick.setOnClickListener(null);
    improveOfferClick = null;
  }
}
