/*
 * Binds MoreFragment's lv_more ListView and routes its item clicks to onMoreItemClicked with the
 * clicked position. The constructor sets the field and the listener, and unbind clears both.
 * unbind works once: it nulls target, so a second call throws.
 */
package com.melvelia.nem.ui.homepage.menu.more;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  private View lvMoreView;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if source has no lv_more view; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.lv_more, "field 'lvMore' and method 'onMoreItemClicked'");
    target.lvMore = Utils.castView(view, R.id.lv_more, "field 'lvMore'", ListView.class);
    lvMoreView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the parent, row view and row id are dropped.
        target.onMoreItemClicked(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMore = null;

    ((AdapterView<?>) lvMoreView).setOnItemClickListener(null);
    // Once the listener is removed, list clicks no longer reach the fragment after unbinding.
    lvMoreView = null;
  }
}
