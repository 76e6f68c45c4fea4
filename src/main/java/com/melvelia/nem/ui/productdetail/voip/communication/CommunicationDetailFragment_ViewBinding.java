/*
 * Connects two views in a fragment's layout to its handlers. Check changes on the radio button go
 * to onCheckedChange, and clicks on the OK button go to onSave through a debouncing listener.
 * unbind detaches both listeners and drops every reference, and it may run only once.
 */
package com.melvelia.nem.ui.productdetail.voip.communication;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

/**
 * Butter Knife binding that wires the full-number radio button and the save button to the fragment.
 */
public final class CommunicationDetailFragment_ViewBinding implements Unbinder {
  private CommunicationDetailFragment target;

  private View view2131296871;

  private View view2131296365;

  public CommunicationDetailFragment_ViewBinding(final CommunicationDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a bad layout fails at bind
    // time instead of leaving a handler unconnected.
    view = Utils.findRequiredView(source, R.id.rdbFullNumber, "method 'onCheckedChange'");
    view2131296871 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onSave'");
    view2131296365 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) view2131296871).setOnCheckedChangeListener(null);
    view2131296871 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
