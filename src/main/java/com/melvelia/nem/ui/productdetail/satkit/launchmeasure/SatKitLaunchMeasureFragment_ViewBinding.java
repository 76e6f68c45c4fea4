/*
 * Connects four clickable views in the launch-measure layout to the fragment. btn_assist_1 and
 * btn_assist_2 both call onInformationButtonClicked, btn_antenna calls onAntennaButtonClicked and
 * card_view_assistance calls onCardAssistanceClicked. No view is stored on the target; the binding
 * keeps each view in its own field only so that unbind can detach its listener. Every lookup is
 * required, so construction fails if any of the four ids is missing from source.
 */
package com.melvelia.nem.ui.productdetail.satkit.launchmeasure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class SatKitLaunchMeasureFragment_ViewBinding implements Unbinder {
  private SatKitLaunchMeasureFragment target;

  private View view2131296357;

  private View view2131296359;

  private View view2131296348;

  private View view2131296888;

  public SatKitLaunchMeasureFragment_ViewBinding(final SatKitLaunchMeasureFragment target,
      View source) {
    this.target = target;

    View view;
    // Each listener is debounced, so rapid repeat taps on one button call its handler once.
    view = Utils.findRequiredView(source, R.id.btn_assist_1, "method 'onInformationButtonClicked'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInformationButtonClicked();
      }
    });
    // Runs the same handler as btn_assist_1. Both buttons need their own listener and their own
    // stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.btn_assist_2, "method 'onInformationButtonClicked'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInformationButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_antenna, "method 'onAntennaButtonClicked'");
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAntennaButtonClicked();
      }
    });
    // The card view is bound by id like the buttons, because any View accepts a click listener.
    view = Utils.findRequiredView(source, R.id.card_view_assistance, "method 'onCardAssistanceClicked'");
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardAssistanceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // All four stored views are detached, including both assistance buttons.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
  }
}
