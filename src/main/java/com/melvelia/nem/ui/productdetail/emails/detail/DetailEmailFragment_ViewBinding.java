/*
 * Binds the email detail layout to DetailEmailFragment by storing view references into the
 * fragment's fields and forwarding clicks and the offers switch to its handler methods. The
 * constructor does all the lookups and listener wiring in one pass. unbind must then be called
 * exactly once to null those fields and detach every listener, so the view tree no longer holds
 * the fragment through the anonymous listeners. Views that get a listener are also kept in private
 * fields, because unbind needs them after the fragment's own references have been cleared.
 */
package com.melvelia.nem.ui.productdetail.emails.detail;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

/**
 * The class is final and implements Unbinder, so the fragment holds it only as an Unbinder and
 * releases it through unbind.
 */
public final class DetailEmailFragment_ViewBinding implements Unbinder {
  /**
   * This is the only link to the fragment. It becomes null after unbind, and that null is what
   * detects a second unbind.
   */
  private DetailEmailFragment target;

  private View txtIncreaseEmailStorageView;

  private View swtOffersView;

  private View layoutMessageAbsenceView;

  private View layoutEmailAntivirusView;

  private View layoutEmailAntispamView;

  private View txtChangePasswordView;

  private View txtAccessEmailView;

  private View layDeleteEmailView;

  private View txtEmailAndroidConfigView;

  /**
   * Every lookup is required, so a layout missing any of these ids, or holding a view of the wrong
   * type, throws during construction. The quoted description names the field and method involved
   * in that error.
   */
  public DetailEmailFragment_ViewBinding(final DetailEmailFragment target, View source) {
    this.target = target;

    // layoutRoot is only stored; no listener is attached to it.
    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    // This temporary is reused for each view that needs both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.txt_increase_email_storage, "field 'txtIncreaseEmailStorage' and method 'onTxtIncreaseEmailStorageClicked'");
    target.txtIncreaseEmailStorage = Utils.castView(view, R.id.txt_increase_email_storage, "field 'txtIncreaseEmailStorage'", TextView.class);
    txtIncreaseEmailStorageView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtIncreaseEmailStorageClicked();
      }
    });
    target.txtTimeRetrieveStorage = Utils.findRequiredViewAsType(source, R.id.txt_time_storage_retrieve, "field 'txtTimeRetrieveStorage'", TextView.class);
    target.txtEmailStorageMin = Utils.findRequiredViewAsType(source, R.id.txt_email_storage_min, "field 'txtEmailStorageMin'", TextView.class);
    target.txtEmailStorageMax = Utils.findRequiredViewAsType(source, R.id.txt_email_storage_max, "field 'txtEmailStorageMax'", TextView.class);
    target.txtEmailStorageUsed = Utils.findRequiredViewAsType(source, R.id.txt_email_storage_used, "field 'txtEmailStorageUsed'", TextView.class);
    target.pgStorageUsage = Utils.findRequiredViewAsType(source, R.id.pg_storage, "field 'pgStorageUsage'", ProgressBar.class);
    target.txtAbsenceStatus = Utils.findRequiredViewAsType(source, R.id.txt_absence_status, "field 'txtAbsenceStatus'", TextView.class);
    target.txtAbsenceTime = Utils.findRequiredViewAsType(source, R.id.txt_absence_time, "field 'txtAbsenceTime'", TextView.class);
    target.txtAntivirusStatus = Utils.findRequiredViewAsType(source, R.id.txt_antivirus_status, "field 'txtAntivirusStatus'", TextView.class);
    target.txtAntispamStatus = Utils.findRequiredViewAsType(source, R.id.txt_antispam_status, "field 'txtAntispamStatus'", TextView.class);
    // The switch is bound with a checked-change listener instead of a click listener.
    view = Utils.findRequiredView(source, R.id.swt_offers, "field 'swOffer' and method 'onSwitchOfferCheckedChange'");
    target.swOffer = Utils.castView(view, R.id.swt_offers, "field 'swOffer'", SwitchCompat.class);
    swtOffersView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Neither the button nor the new checked value is passed on, so the handler must read the
        // state from swOffer itself. CompoundButton also fires this listener when setChecked is
        // called from code, not only on user taps.
        target.onSwitchOfferCheckedChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message_absence, "field 'layoutMessageAbsence' and method 'onLayoutMessageAbsenceClicked'");
    target.layoutMessageAbsence = Utils.castView(view, R.id.layout_message_absence, "field 'layoutMessageAbsence'", LinearLayout.class);
    layoutMessageAbsenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutMessageAbsenceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_email_antivirus, "field 'layoutEmailAntivirus' and method 'onLayoutAntivirusClicked'");
    target.layoutEmailAntivirus = Utils.castView(view, R.id.layout_email_antivirus, "field 'layoutEmailAntivirus'", LinearLayout.class);
    layoutEmailAntivirusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutAntivirusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_email_antispam, "field 'layoutEmailAntispam' and method 'onLayoutAntispamClicked'");
    target.layoutEmailAntispam = Utils.castView(view, R.id.layout_email_antispam, "field 'layoutEmailAntispam'", LinearLayout.class);
    layoutEmailAntispamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutAntispamClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change_password, "field 'txtChangePassword' and method 'onViewChangePasswordClicked'");
    target.txtChangePassword = Utils.castView(view, R.id.txt_change_password, "field 'txtChangePassword'", TextView.class);
    txtChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewChangePasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_access_email, "field 'txtAccessEmail' and method 'onViewAccessEmailClicked'");
    target.txtAccessEmail = Utils.castView(view, R.id.txt_access_email, "field 'txtAccessEmail'", TextView.class);
    txtAccessEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAccessEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_delete_email, "field 'layDeleteEmail' and method 'onDeleteEmailClicked'");
    target.layDeleteEmail = Utils.castView(view, R.id.lay_delete_email, "field 'layDeleteEmail'", LinearLayout.class);
    layDeleteEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteEmailClicked();
      }
    });
    // The Android configuration text only gets a click handler and no fragment field, so the
    // fragment cannot reach this view through the binding.
    view = Utils.findRequiredView(source, R.id.txt_android_config, "method 'onClickAndroidConfig'");
    txtEmailAndroidConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAndroidConfig();
      }
    });
  }

  @Override
  public void unbind() {
    DetailEmailFragment target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so it is already null by the time the
    // listeners are detached.
    this.target = null;

    target.layoutRoot = null;
    target.txtIncreaseEmailStorage = null;
    target.txtTimeRetrieveStorage = null;
    target.txtEmailStorageMin = null;
    target.txtEmailStorageMax = null;
    target.txtEmailStorageUsed = null;
    target.pgStorageUsage = null;
    target.txtAbsenceStatus = null;
    target.txtAbsenceTime = null;
    target.txtAntivirusStatus = null;
    target.txtAntispamStatus = null;
    target.swOffer = null;
    target.layoutMessageAbsence = null;
    target.layoutEmailAntivirus = null;
    target.layoutEmailAntispam = null;
    target.txtChangePassword = null;
    target.txtAccessEmail = null;
    target.layDeleteEmail = null;

    // Each listener captures the fragment, so it is removed before the stored view reference is
    // dropped.
    txtIncreaseEmailStorageView.setOnClickListener(null);
    txtIncreaseEmailStorageView = null;
    ((CompoundButton) swtOffersView).setOnCheckedChangeListener(null);
    swtOffersView = null;
    layoutMessageAbsenceView.setOnClickListener(null);
    layoutMessageAbsenceView = null;
    layoutEmailAntivirusView.setOnClickListener(null);
    layoutEmailAntivirusView = null;
    layoutEmailAntispamView.setOnClickListener(null);
    layoutEmailAntispamView = null;
    txtChangePasswordView.setOnClickListener(null);
    txtChangePasswordView = null;
    txtAccessEmailView.setOnClickListener(null);
    txtAccessEmailView = null;
    layDeleteEmailView.setOnClickListener(null);
    layDeleteEmailView = null;
    // The Android configuration view has no fragment field, so this private reference is the only
    // way to detach its listener.
    txtEmailAndroidConfigView.setOnClickListener(null);
    txtEmailAndroidConfigView = null;
  }
}
