/*
 * Connects ActivationInternetFragment to its layout. The constructor finds each required view in
 * the source view, stores it in the matching fragment field and attaches three listeners: two
 * switch change handlers and a debounced submit click. unbind clears every field and listener and
 * may run only once. The three views that carry listeners are also kept in this object's own
 * fields, so they stay reachable after the fragment's references are nulled.
 */
package com.melvelia.nem.ui.productdetail.mobile.activation;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.DownloadView;

public final class ActivationInternetFragment_ViewBinding implements Unbinder {
  private ActivationInternetFragment target;

  /**
   * Internet switch, kept so unbind can remove its checked-change listener.
   */
  private View view7f0902c5;

  /**
   * Roaming switch, kept for the same reason.
   */
  private View view7f0902c6;

  /**
   * Submit button, kept so unbind can remove its click listener.
   */
  private View view7f090071;

  public ActivationInternetFragment_ViewBinding(final ActivationInternetFragment target,
      View source) {
    this.target = target;

    View view;
    target.srvRoot = Utils.findRequiredViewAsType(source, R.id.srv_root, "field 'srvRoot'", ScrollView.class);
    // findRequiredView throws if the id is not in source; the message names both the field and the
    // handler tied to it.
    view = Utils.findRequiredView(source, R.id.swt_activation_internet_mobile, "field 'swtInternetData' and method 'onInternetCheckedChange'");
    // castView fails if the found view is not a SwitchCompat.
    target.swtInternetData = Utils.castView(view, R.id.swt_activation_internet_mobile, "field 'swtInternetData'", SwitchCompat.class);
    view7f0902c5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The new isChecked value is not passed on, so onInternetCheckedChange must read the
        // switch state itself; it also fires when a setChecked call changes the state.
        target.onInternetCheckedChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.swt_activation_roaming, "field 'swtRoaming' and method 'onRoamingCheckedChange'");
    target.swtRoaming = Utils.castView(view, R.id.swt_activation_roaming, "field 'swtRoaming'", SwitchCompat.class);
    view7f0902c6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Same pattern as the internet switch: onRoamingCheckedChange receives no arguments.
        target.onRoamingCheckedChange();
      }
    });
    target.ivInprogressInternet = Utils.findRequiredViewAsType(source, R.id.iv_activation_inprogress_internet, "field 'ivInprogressInternet'", ImageView.class);
    target.ivInprogressRoaming = Utils.findRequiredViewAsType(source, R.id.iv_activation_inprogress_roaming, "field 'ivInprogressRoaming'", ImageView.class);
    target.layRoaming = Utils.findRequiredViewAsType(source, R.id.lay_roaming, "field 'layRoaming'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_send, "field 'btnSubmit'", Button.class);
    view7f090071 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after the
    // previous one, so a quick double tap does not run onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit();
      }
    });
    target.txtInprogressTop = Utils.findRequiredViewAsType(source, R.id.txt_activation_inprogress_top, "field 'txtInprogressTop'", TextView.class);
    target.txtDesTop = Utils.findRequiredViewAsType(source, R.id.txt_activation_description_top, "field 'txtDesTop'", TextView.class);
    target.txtRoamingDes = Utils.findRequiredViewAsType(source, R.id.txt_activation_roaming_des, "field 'txtRoamingDes'", TextView.class);
    target.txtStatusInternet = Utils.findRequiredViewAsType(source, R.id.txt_status_internet, "field 'txtStatusInternet'", TextView.class);
    target.txtStatusRoaming = Utils.findRequiredViewAsType(source, R.id.txt_status_roaming, "field 'txtStatusRoaming'", TextView.class);
    target.downloadView = Utils.findRequiredViewAsType(source, R.id.pdf_download_activation_form, "field 'downloadView'", DownloadView.class);
    target.layDownload = Utils.findRequiredViewAsType(source, R.id.lay_download_pdf, "field 'layDownload'", LinearLayout.class);
    // Kept as a plain View, with no type cast applied.
    target.layLastDivider = Utils.findRequiredView(source, R.id.lay_last_divider, "field 'layLastDivider'");
  }

  @Override
  public void unbind() {
    ActivationInternetFragment target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the clearing below after this object drops
    // its reference.
    this.target = null;

    target.srvRoot = null;
    target.swtInternetData = null;
    target.swtRoaming = null;
    target.ivInprogressInternet = null;
    target.ivInprogressRoaming = null;
    target.layRoaming = null;
    target.btnSubmit = null;
    target.txtInprogressTop = null;
    target.txtDesTop = null;
    target.txtRoamingDes = null;
    target.txtStatusInternet = null;
    target.txtStatusRoaming = null;
    target.downloadView = null;
    target.layDownload = null;
    target.layLastDivider = null;

    ((CompoundButton) view7f0902c5).setOnCheckedChangeListener(null);
    // Listeners are removed through the saved views, because the fragment's own fields were just
    // set to null.
    view7f0902c5 = null;
    ((CompoundButton) view7f0902c6).setOnCheckedChangeListener(null);
    view7f0902c6 = null;
    // Removes the debounced submit listener, so the button no longer calls back into the fragment.
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
