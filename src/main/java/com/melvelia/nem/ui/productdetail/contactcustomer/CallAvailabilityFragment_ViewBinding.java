/*
 * Binds CallAvailabilityFragment's four view fields and sends taps on the call button to
 * onCallButtonClicked. The constructor looks up each view in source. unbind nulls the fields and
 * then detaches the click listener through btnCallView, because by then the fragment's own btnCall
 * field has already been cleared.
 */
package com.melvelia.nem.ui.productdetail.contactcustomer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class CallAvailabilityFragment_ViewBinding implements Unbinder {
  private CallAvailabilityFragment target;

  /**
   * Kept apart from target.btnCall so unbind can still reach the button after that field is
   * nulled.
   */
  private View btnCallView;

  public CallAvailabilityFragment_ViewBinding(final CallAvailabilityFragment target, View source) {
    this.target = target;

    target.layCallScheduleChar = Utils.findRequiredViewAsType(source, R.id.call_schedule_chart_container, "field 'layCallScheduleChar'", LinearLayout.class);
    target.txtOpenningHour = Utils.findRequiredViewAsType(source, R.id.txt_openning_hour, "field 'txtOpenningHour'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onCallButtonClicked'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", Button.class);
    btnCallView = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a fast
    // double tap calls onCallButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCallButtonClicked();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.lay_content_root, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CallAvailabilityFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layCallScheduleChar = null;
    target.txtOpenningHour = null;
    target.btnCall = null;
    target.rootView = null;

    btnCallView.setOnClickListener(null);
    btnCallView = null;
  }
}
