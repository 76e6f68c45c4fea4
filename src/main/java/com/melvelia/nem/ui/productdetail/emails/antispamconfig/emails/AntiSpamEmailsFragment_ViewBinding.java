/*
 * Binds AntiSpamEmailsFragment's views and click handlers from a root view and clears them again.
 * The constructor fills the fragment's four view fields, failing through Utils when a required id
 * is missing or of the wrong type. It also wires debounced clicks on the add row and the delete
 * button to the fragment's handlers. unbind nulls those fields, detaches both listeners and may
 * run only once.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class AntiSpamEmailsFragment_ViewBinding implements Unbinder {
  private AntiSpamEmailsFragment target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View layAddEmailView;

  private View btnDeleteSubmitView;

  public AntiSpamEmailsFragment_ViewBinding(final AntiSpamEmailsFragment target, View source) {
    this.target = target;

    target.lvSpamEmails = Utils.findRequiredViewAsType(source, R.id.lv_anti_spam_emails, "field 'lvSpamEmails'", ListView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty_emails, "field 'txtEmpty'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lay_add_email, "field 'layAddEmail' and method 'onAddEmailTextClicked'");
    target.layAddEmail = Utils.castView(view, R.id.lay_add_email, "field 'layAddEmail'", LinearLayout.class);
    layAddEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddEmailTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_submit, "field 'btnDeleteSubmit' and method 'onDeleteSubmitClicked'");
    target.btnDeleteSubmit = Utils.castView(view, R.id.btn_delete_submit, "field 'btnDeleteSubmit'", Button.class);
    btnDeleteSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AntiSpamEmailsFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSpamEmails = null;
    target.txtEmpty = null;
    target.layAddEmail = null;
    target.btnDeleteSubmit = null;

    // The listeners capture the fragment, so detaching them drops those references.
    layAddEmailView.setOnClickListener(null);
    layAddEmailView = null;
    btnDeleteSubmitView.setOnClickListener(null);
    btnDeleteSubmitView = null;
  }
}
