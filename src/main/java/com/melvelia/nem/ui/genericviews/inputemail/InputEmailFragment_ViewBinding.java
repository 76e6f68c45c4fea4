/*
 * Binds the shared email input layout to InputEmailFragment. It assigns the email field, its input
 * layout, the bottom text and the submit button. It forwards every text change to
 * onTextFieldValueChanged and submit clicks to the abstract onSubmitButtonClicked, which the
 * concrete subclass implements. unbind clears the fragment's fields and detaches both listeners,
 * and a second call throws.
 */
package com.melvelia.nem.ui.genericviews.inputemail;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;

public class InputEmailFragment_ViewBinding implements Unbinder {
  private InputEmailFragment target;

  /**
   * The watcher is kept so unbind can remove this exact instance.
   */
  private TextWatcher emailTextWatcher;

  private View emailView;

  private View submitView;

  public InputEmailFragment_ViewBinding(final InputEmailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edt_email, "field 'mEdtEmail' and method 'onTextFieldValueChanged'");
    target.mEdtEmail = Utils.castView(view, R.id.edt_email, "field 'mEdtEmail'", EditText.class);
    emailView = view;
    // The callback receives no text or range arguments; the fragment rereads mEdtEmail itself.
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextFieldValueChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    target.mInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.inputlayout_email, "field 'mInputLayoutEmail'", TextInputLayout.class);
    target.mTxtBottomMessage = Utils.findRequiredViewAsType(source, R.id.txt_bottom_text, "field 'mTxtBottomMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onSubmitButtonClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    // The debouncing listener drops a rapid second tap, so submit handling is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InputEmailFragment target = this.target;
    // The saved target doubles as a bound flag: it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtEmail = null;
    target.mInputLayoutEmail = null;
    target.mTxtBottomMessage = null;
    target.mBtnSubmit = null;

    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
