/*
 * ButterKnife binding that finds the child views of a ConsumptionLightView by resource id and
 * stores them in its fields, then clears them in unbind. The one-argument constructor searches
 * inside the target itself. The two-argument one searches a separate root view. Each lookup goes
 * through Utils.findRequiredViewAsType or findRequiredView, which throw when an id is missing from
 * the searched tree or the view has the wrong class. The quoted field description is only used in
 * that error message. unbind nulls the same fields the constructor set, and it may be called only
 * once.
 */
package com.melvelia.nem.ui.common.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class ConsumptionLightView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private ConsumptionLightView target;
  
  public ConsumptionLightView_ViewBinding(ConsumptionLightView view) {
    // Binds against the target's own hierarchy, so every id below must be inside the
    // ConsumptionLightView layout.
    this(view, view);
  }
  
  public ConsumptionLightView_ViewBinding(ConsumptionLightView target, View view) {
    this.target = target;
    // The text in quotes only feeds the exception message when this id is absent, for example
    // "field 'txtStorageMin'".
    target.txtStorageMin = Utils.findRequiredViewAsType(view, R.id.txt_storage_min, "field 'txtStorageMin'", TextView.class);
    target.txtStorageMax = Utils.findRequiredViewAsType(view, R.id.txt_storage_max, "field 'txtStorageMax'", TextView.class);
    target.txtStorageUsed = Utils.findRequiredViewAsType(view, R.id.txt_storage_used, "field 'txtStorageUsed'", TextView.class);
    // Progress bar ids use the pg_ prefix; a layout that declares a different widget class here
    // fails with a type error rather than a missing-view error.
    target.pgStorageUsed = Utils.findRequiredViewAsType(view, R.id.pg_storage, "field 'pgStorageUsed'", ProgressBar.class);
    target.layConsumptionProgress = Utils.findRequiredViewAsType(view, R.id.lay_consumption_progress, "field 'layConsumptionProgress'", RelativeLayout.class);
    target.txtSessionTitle = Utils.findRequiredViewAsType(view, R.id.txt_session_title, "field 'txtSessionTitle'", TextView.class);
    // The divider is bound as a plain View, so unlike the others it has no class check.
    target.viewDividerConsumption = Utils.findRequiredView(view, R.id.view_divider_consumption, "field 'viewDividerConsumption'");
    target.txtConsumptionLabel = Utils.findRequiredViewAsType(view, R.id.txt_consumption_label, "field 'txtConsumptionLabel'", TextView.class);
    target.txtConsumptionSubLabel = Utils.findRequiredViewAsType(view, R.id.txt_consumption_sub_label, "field 'txtConsumptionSubLabel'", TextView.class);
    target.txtMvnoConsumptionTime = Utils.findRequiredViewAsType(view, R.id.txt_mvno_consumption_time, "field 'txtMvnoConsumptionTime'", TextView.class);
    target.llMvnoConsumption = Utils.findRequiredViewAsType(view, R.id.ll_mvno_consumption, "field 'llMvnoConsumption'", LinearLayout.class);
    // Field names and ids do not always match: layRechargeRow comes from lay_recharge, and the
    // recharge texts come from txt_storage_recharge_* ids. Renaming a layout id therefore means
    // editing the matching line here, not the field.
    target.layRechargeRow = Utils.findRequiredViewAsType(view, R.id.lay_recharge, "field 'layRechargeRow'", LinearLayout.class);
    target.layRechargeConsumptionProgress = Utils.findRequiredViewAsType(view, R.id.lay_recharge_progress, "field 'layRechargeConsumptionProgress'", LinearLayout.class);
    target.txtConsumptionRechargeMin = Utils.findRequiredViewAsType(view, R.id.txt_storage_recharge_min, "field 'txtConsumptionRechargeMin'", TextView.class);
    target.txtConsumptionRechargeMax = Utils.findRequiredViewAsType(view, R.id.txt_storage_recharge_max, "field 'txtConsumptionRechargeMax'", TextView.class);
    target.txtConsumptionRechargeUsed = Utils.findRequiredViewAsType(view, R.id.txt_storage_recharge_used, "field 'txtConsumptionRechargeUsed'", TextView.class);
    target.txtRechargeLabel = Utils.findRequiredViewAsType(view, R.id.txt_storage_recharge_label, "field 'txtRechargeLabel'", TextView.class);
    target.pgStorageRechargeUsed = Utils.findRequiredViewAsType(view, R.id.pg_storage_recharge, "field 'pgStorageRechargeUsed'", ProgressBar.class);
  }
  
  /**
   * Releases every view reference set in the constructor so the target no longer holds the views.
   */
  public void unbind() {
    ConsumptionLightView consumptionLightView = this.target;
    if (consumptionLightView != null) {
      // Cleared before the fields, so any later call finds null and reaches the throw below.
      this.target = null;
      consumptionLightView.txtStorageMin = null;
      consumptionLightView.txtStorageMax = null;
      consumptionLightView.txtStorageUsed = null;
      consumptionLightView.pgStorageUsed = null;
      consumptionLightView.layConsumptionProgress = null;
      consumptionLightView.txtSessionTitle = null;
      consumptionLightView.viewDividerConsumption = null;
      consumptionLightView.txtConsumptionLabel = null;
      consumptionLightView.txtConsumptionSubLabel = null;
      consumptionLightView.txtMvnoConsumptionTime = null;
      consumptionLightView.llMvnoConsumption = null;
      consumptionLightView.layRechargeRow = null;
      consumptionLightView.layRechargeConsumptionProgress = null;
      consumptionLightView.txtConsumptionRechargeMin = null;
      consumptionLightView.txtConsumptionRechargeMax = null;
      consumptionLightView.txtConsumptionRechargeUsed = null;
      consumptionLightView.txtRechargeLabel = null;
      consumptionLightView.pgStorageRechargeUsed = null;
      return;
    } 
    // Reached on every call after the first.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
