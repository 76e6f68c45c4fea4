/*
 * Connects CalculateTerminationFeeFragment to its layout. The constructor fills eleven fragment
 * fields with views from source, wires three views to click handlers and sends offer-spinner
 * selections to onInternetOfferSelected. The views that carry listeners are kept in fields here so
 * that unbind can detach them. unbind nulls the fragment fields and removes the listeners; a
 * second call throws IllegalStateException.
 */
package com.melvelia.nem.ui.about.calculateterminationfee;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class CalculateTerminationFeeFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind, and the null check in unbind depends on this.
   */
  private CalculateTerminationFeeFragment target;

  private View selectedDateView;

  private View guideView;

  private View submitButtonView;

  /**
   * Holds the view found by R.id.spinnerInternetOffer; unbind casts it back to AdapterView to
   * clear its item-selected listener.
   */
  private View durationDaySpinnerView;

  public CalculateTerminationFeeFragment_ViewBinding(final CalculateTerminationFeeFragment target,
                                                     View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout mismatch fails at bind time.
    target.txtSelectedDate = Utils.findRequiredViewAsType(source, R.id.txt_selected_date, "field 'txtSelectedDate'", TextView.class);
    // Tapping txt_calendar calls onSelectionDateClicked.
    view = Utils.findRequiredView(source, R.id.txt_calendar, "method 'onSelectionDateClicked'");
    selectedDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectionDateClicked();
      }
    });
    target.txtRemainingTime = Utils.findRequiredViewAsType(source, R.id.txt_remaining_time, "field 'txtRemainingTime'", TextView.class);
    target.txtTerminationFee = Utils.findRequiredViewAsType(source, R.id.txt_termination_fee, "field 'txtTerminationFee'", TextView.class);
    target.txtTerminationPenalty = Utils.findRequiredViewAsType(source, R.id.txt_termination_penalty, "field 'txtTerminationPenalty'", TextView.class);
    target.txtTerminationContractDuration = Utils.findRequiredViewAsType(source, R.id.txt_contract_duration, "field 'txtTerminationContractDuration'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.layValidator = Utils.findRequiredViewAsType(source, R.id.lay_validator, "field 'layValidator'", LinearLayout.class);
    target.layEstimation = Utils.findRequiredViewAsType(source, R.id.lay_estimation, "field 'layEstimation'", LinearLayout.class);
    target.layDuration = Utils.findRequiredViewAsType(source, R.id.lay_duration, "field 'layDuration'", LinearLayout.class);
    // layRoot is bound as a plain View with no cast, so any view type at lay_root is accepted.
    target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
    target.txtChooseDate = Utils.findRequiredViewAsType(source, R.id.txt_choose_date, "field 'txtChooseDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_guide, "method 'onTextViewGuideClicked'");
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewGuideClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitButtonClicked'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClicked();
      }
    });
    // The spinner is cast to AdapterView. If the layout's spinnerInternetOffer is not an
    // AdapterView, binding fails with ClassCastException.
    view = Utils.findRequiredView(source, R.id.spinnerInternetOffer, "method 'onInternetOfferSelected'");
    durationDaySpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the selected position reaches the fragment; the row view and row id are dropped.
        target.onInternetOfferSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
  }

  @Override
  public void unbind() {
    CalculateTerminationFeeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectedDate = null;
    target.txtRemainingTime = null;
    target.txtTerminationFee = null;
    target.txtTerminationPenalty = null;
    target.txtTerminationContractDuration = null;
    target.txtTotal = null;
    target.layValidator = null;
    target.layEstimation = null;
    target.layDuration = null;
    target.layRoot = null;
    target.txtChooseDate = null;

    // Each listener is removed because the anonymous listeners capture the fragment, and the views
    // would otherwise keep it reachable.
    selectedDateView.setOnClickListener(null);
    selectedDateView = null;
    guideView.setOnClickListener(null);
    guideView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    ((AdapterView<?>) durationDaySpinnerView).setOnItemSelectedListener(null);
    durationDaySpinnerView = null;
  }
}
