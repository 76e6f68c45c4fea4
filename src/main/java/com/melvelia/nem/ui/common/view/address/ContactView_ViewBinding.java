/*
 * Connects the phone number and email fields of a ContactView to its focus and text-change
 * handlers. The constructor finds each field, attaches a focus listener and a TextWatcher that
 * forward to the target, and keeps both in fields; unbind() detaches them, clears the references
 * and throws if called again.
 */
package com.melvelia.nem.ui.common.view.address;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class ContactView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its being null is the only check against a second
   * unbind().
   */
  private ContactView target;

  private View view2131296479;

  private TextWatcher view2131296479TextWatcher;

  private View view2131296464;

  private TextWatcher view2131296464TextWatcher;

  /**
   * Searches the ContactView itself for both ids.
   */
  public ContactView_ViewBinding(ContactView target) {
    this(target, target);
  }

  public ContactView_ViewBinding(final ContactView target, View source) {
    this.target = target;

    View view;
    // Throws if edt_phone_number is missing from the layout. The message names both handlers this view
    // was meant to reach.
    view = Utils.findRequiredView(source, R.id.edt_phone_number, "method 'onPhuneNumberFocusChange' and method 'onPhoneNumberTextChange'");
    view2131296479 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Forwards hasFocus (p1); the target must declare the handler under the exact spelling
        // onPhuneNumberFocusChange.
        target.onPhuneNumberFocusChange(p1);
      }
    });
    // Only onTextChanged reaches the target, with no arguments, so onPhoneNumberTextChange has to
    // read the field itself; the watcher is stored so unbind() can remove this same instance.
    view2131296479TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneNumberTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296479TextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_email, "method 'onEmailFocusChange' and method 'onEmailTextChange'");
    view2131296464 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEmailFocusChange(p1);
      }
    });
    view2131296464TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296464TextWatcher);
  }

  @Override
  public void unbind() {
    // The listeners capture the constructor parameter rather than this field, so events keep
    // arriving until the listeners are removed below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296479.setOnFocusChangeListener(null);
    ((TextView) view2131296479).removeTextChangedListener(view2131296479TextWatcher);
    view2131296479TextWatcher = null;
    view2131296479 = null;
    view2131296464.setOnFocusChangeListener(null);
    ((TextView) view2131296464).removeTextChangedListener(view2131296464TextWatcher);
    view2131296464TextWatcher = null;
    view2131296464 = null;
  }
}
