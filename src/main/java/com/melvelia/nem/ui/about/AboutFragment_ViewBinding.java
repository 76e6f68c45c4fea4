/*
 * Wires AboutFragment to its layout. It looks up the version text view and attaches click
 * listeners to the help, other-app and stay-connected views, each calling the matching fragment
 * method. The views are kept so unbind can detach the listeners and clear every reference.
 */
package com.melvelia.nem.ui.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View view7f0903bf;

  private View view7f090427;

  private View view7f09048a;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks a required view, naming the field or method in the message.
    target.txtVersionName = Utils.findRequiredViewAsType(source, R.id.txt_version_name, "field 'txtVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_help, "method 'onTxtHelpClicked'");
    view7f0903bf = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_other_melvelia_app, "method 'onTxtOtherMelveliaAppClicked'");
    view7f090427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtOtherMelveliaAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_stay_connected, "method 'onTextStayConnectClicked'");
    view7f09048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextStayConnectClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVersionName = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
  }
}
