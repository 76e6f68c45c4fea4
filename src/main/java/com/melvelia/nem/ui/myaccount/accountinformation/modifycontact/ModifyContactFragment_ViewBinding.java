/*
 * Wires a ModifyContactFragment's views to its handler methods. The submit button gets a debounced
 * click, and the email, fixed-phone and mobile-phone fields each get focus-change and text-change
 * callbacks. The constructor looks up each view in the given root, attaches the listeners and
 * keeps references to the views and watchers. unbind must later be called once to detach exactly
 * those listeners and drop the references.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.modifycontact;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.melvelia.nem.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ModifyContactFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private ModifyContactFragment target;

  private View view2131296372;

  private View view2131296465;
  private TextWatcher view2131296465TextWatcher;

  private View view2131296477;
  private TextWatcher view2131296477TextWatcher;

  private View view2131296478;
  private TextWatcher view2131296478TextWatcher;

  public ModifyContactFragment_ViewBinding(final ModifyContactFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // handler methods in that failure's message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitButtonClicked'");
    view2131296372 = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession,
    // which limits accidental double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_email_address, "method 'onEmailFieldFocusChange' and method 'onEmailTextChanged'");
    view2131296465 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEmailFieldFocusChange(hasFocus);
      }
    });
    // Only onTextChanged forwards to the fragment, and without the text, so the handler must read
    // the field itself. The watcher is stored because removeTextChangedListener needs the same
    // instance that was added.
    view2131296465TextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEmailTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131296465TextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_phone_fix, "method 'onPhoneFixFieldFocusChange' and method 'onPhoneFixTextChanged'");
    view2131296477 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPhoneFixFieldFocusChange(hasFocus);
      }
    });
    view2131296477TextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPhoneFixTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131296477TextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_phone_mobile, "method 'onPhoneMobileFieldFocusChange' and method 'onPhoneMobileTextChanged'");
    view2131296478 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPhoneMobileFieldFocusChange(hasFocus);
      }
    });
    view2131296478TextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPhoneMobileTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131296478TextWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of doing nothing, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching listeners stops the views from calling into the fragment after release. Nulling
    // the fields lets the views be collected even if this binding object lingers.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296465.setOnFocusChangeListener(null);
    ((TextView) view2131296465).removeTextChangedListener(view2131296465TextWatcher);
    view2131296465TextWatcher = null;
    view2131296465 = null;
    view2131296477.setOnFocusChangeListener(null);
    ((TextView) view2131296477).removeTextChangedListener(view2131296477TextWatcher);
    view2131296477TextWatcher = null;
    view2131296477 = null;
    view2131296478.setOnFocusChangeListener(null);
    ((TextView) view2131296478).removeTextChangedListener(view2131296478TextWatcher);
    view2131296478TextWatcher = null;
    view2131296478 = null;
  }
}
