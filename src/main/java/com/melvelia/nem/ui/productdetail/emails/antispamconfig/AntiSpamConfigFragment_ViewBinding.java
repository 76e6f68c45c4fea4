/*
 * Connects AntiSpamConfigFragment's annotated fields and handler methods to the views of its
 * inflated layout. The constructor looks up each required view by id, casts it to the field's type
 * and attaches listeners that forward to the fragment. Switches call the checked-change handlers,
 * spinners call the selection handlers, and the submit button, guide icon and both sender rows get
 * debounced click listeners. Each view that gets a listener is also kept in a field so unbind can
 * detach it. unbind clears every fragment field and listener, and it can run only once.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class AntiSpamConfigFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null here and throws.
   */
  private AntiSpamConfigFragment target;

  /**
   * This field and the eight below hold the views that received listeners, for use only by unbind.
   */
  private View view7f0902df;

  private View view7f0902a4;

  private View view7f0902c8;

  private View view7f0902a5;

  private View view7f0902a2;

  private View view7f090074;

  private View view7f090150;

  private View view7f09017a;

  private View view7f09017b;

  public AntiSpamConfigFragment_ViewBinding(final AntiSpamConfigFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error that is raised when the id is missing or
    // the view has another type.
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    // The lookup and the cast are separate steps because the same view also gets a listener, which
    // is registered on the uncast reference.
    view = Utils.findRequiredView(source, R.id.swt_status, "field 'swtStatus' and method 'onSwitchStatusCheckedChange'");
    target.swtStatus = Utils.castView(view, R.id.swt_status, "field 'swtStatus'", SwitchCompat.class);
    view7f0902df = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards the new checked state, which the fragment uses to show or hide the detail
        // controls.
        target.onSwitchStatusCheckedChange(p1);
      }
    });
    target.layTopContainer = Utils.findRequiredViewAsType(source, R.id.lay_top_container, "field 'layTopContainer'", LinearLayout.class);
    target.txtTitleSupportLine = Utils.findRequiredViewAsType(source, R.id.txt_title_support_line, "field 'txtTitleSupportLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sp_protect_level, "field 'spProtectLevel' and method 'onSpinnerProtectLevelSelected'");
    target.spProtectLevel = Utils.castView(view, R.id.sp_protect_level, "field 'spProtectLevel'", AppCompatSpinner.class);
    view7f0902a4 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Position and id are dropped; the fragment reads the current selection itself through
        // collectUpdateFilterParams.
        target.onSpinnerProtectLevelSelected();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.txtTitleTypeLine = Utils.findRequiredViewAsType(source, R.id.txt_title_type_line, "field 'txtTitleTypeLine'", TextView.class);
    target.txtNumberAuthorizeSender = Utils.findRequiredViewAsType(source, R.id.txt_number_authorize_sender, "field 'txtNumberAuthorizeSender'", TextView.class);
    target.txtNumberBlockSender = Utils.findRequiredViewAsType(source, R.id.txt_number_block_sender, "field 'txtNumberBlockSender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.swt_alert_report, "field 'swtAlertReport' and method 'onSwitchAlertCheckedChange'");
    target.swtAlertReport = Utils.castView(view, R.id.swt_alert_report, "field 'swtAlertReport'", SwitchCompat.class);
    view7f0902c8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The handler takes no argument, so the checked state is discarded here; the fragment
        // reads it back from the switch.
        target.onSwitchAlertCheckedChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_proven_keyword, "field 'spProvenKeyword' and method 'onSpinnerProvenKeywordSelected'");
    target.spProvenKeyword = Utils.castView(view, R.id.sp_proven_keyword, "field 'spProvenKeyword'", AppCompatSpinner.class);
    view7f0902a5 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSpinnerProvenKeywordSelected();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_potential_keyword, "field 'spPotentialKeyword' and method 'onSpinnerPotentialKeywordSelected'");
    target.spPotentialKeyword = Utils.castView(view, R.id.sp_potential_keyword, "field 'spPotentialKeyword'", AppCompatSpinner.class);
    view7f0902a2 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSpinnerPotentialKeywordSelected();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitButtonClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f090074 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick, and the
    // fragment adds its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_level_guide_indicator, "field 'ivGuideLevelIndicator' and method 'onImageLvelGuideIndicatorClicked'");
    target.ivGuideLevelIndicator = Utils.castView(view, R.id.iv_level_guide_indicator, "field 'ivGuideLevelIndicator'", ImageButton.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageLvelGuideIndicatorClicked();
      }
    });
    // These two rows have no field in the fragment; they are looked up only to attach click
    // handlers.
    view = Utils.findRequiredView(source, R.id.lay_authorized_sender, "method 'onLayoutAuthrizedSenderClicked'");
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutAuthrizedSenderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_block_sender, "method 'onLayBlockSenderClicked'");
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayBlockSenderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AntiSpamConfigFragment target = this.target;
    // Guards against a second call; by then the fields below have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to views so they are not held after the layout is gone.
    target.txtStatus = null;
    target.swtStatus = null;
    target.layTopContainer = null;
    target.txtTitleSupportLine = null;
    target.spProtectLevel = null;
    target.txtTitleTypeLine = null;
    target.txtNumberAuthorizeSender = null;
    target.txtNumberBlockSender = null;
    target.swtAlertReport = null;
    target.spProvenKeyword = null;
    target.spPotentialKeyword = null;
    target.layContent = null;
    target.layRoot = null;
    target.btnSubmit = null;
    target.ivGuideLevelIndicator = null;

    ((CompoundButton) view7f0902df).setOnCheckedChangeListener(null);
    view7f0902df = null;
    ((AdapterView<?>) view7f0902a4).setOnItemSelectedListener(null);
    view7f0902a4 = null;
    ((CompoundButton) view7f0902c8).setOnCheckedChangeListener(null);
    view7f0902c8 = null;
    ((AdapterView<?>) view7f0902a5).setOnItemSelectedListener(null);
    view7f0902a5 = null;
    ((AdapterView<?>) view7f0902a2).setOnItemSelectedListener(null);
    view7f0902a2 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
  }
}
