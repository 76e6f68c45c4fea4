/*
 * ButterKnife binding that wires SatKitMainFragment's views and click handlers from a root view.
 * The constructor looks up each required view, assigns five fields plus the test-connection
 * button, and attaches debounced listeners that call the fragment's navigation methods. unbind
 * reverses this once: it nulls the fragment fields, detaches the listeners and drops its own
 * references.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class SatKitMainFragment_ViewBinding implements Unbinder {
  private SatKitMainFragment target;

  /**
   * These three fields keep the clicked views so unbind can remove their listeners later.
   */
  private View view7f090078;

  private View view7f090066;

  private View view7f09006a;

  public SatKitMainFragment_ViewBinding(final SatKitMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text only names the field in that error message.
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.src_root, "field 'layRoot'", ScrollView.class);
    target.layListOfEquipments = Utils.findRequiredViewAsType(source, R.id.lay_list_of_equipments, "field 'layListOfEquipments'", LinearLayout.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_sat_kit_description, "field 'txtDescription'", TextView.class);
    target.txtZipcode = Utils.findRequiredViewAsType(source, R.id.txt_sat_kit_zipcode, "field 'txtZipcode'", TextView.class);
    target.layActivateStatus = Utils.findRequiredViewAsType(source, R.id.lay_activate_status, "field 'layActivateStatus'", LinearLayout.class);
    // This view is both a field and a click target, so it is found once and then cast for the
    // field while the uncast view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_test_connection, "field 'btnTestConnection' and method 'goToTestConnectionScreen'");
    target.btnTestConnection = Utils.castView(view, R.id.btn_test_connection, "field 'btnTestConnection'", Button.class);
    view7f090078 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTestConnectionScreen();
      }
    });
    // Only a click target, so no fragment field is assigned for this button.
    view = Utils.findRequiredView(source, R.id.btn_find_sattellite, "method 'goToNearestAntennasScreen'");
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNearestAntennasScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_information, "method 'goToInformation'");
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToInformation();
      }
    });
  }

  @Override
  public void unbind() {
    SatKitMainFragment target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRoot = null;
    target.layListOfEquipments = null;
    target.txtDescription = null;
    target.txtZipcode = null;
    target.layActivateStatus = null;
    target.btnTestConnection = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
  }
}
