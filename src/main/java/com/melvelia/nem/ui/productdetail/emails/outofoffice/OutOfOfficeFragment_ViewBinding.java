/*
 * Binds the out-of-office fragment's layout views to the fragment's fields and routes their click,
 * checked, focus and text events to fragment methods. The constructor looks up each view by id in
 * the source view, stores it in the target and attaches its listener. Views that carry listeners
 * are also kept in private fields, so unbind can detach them after the target's fields have been
 * cleared. unbind works once: it nulls every bound field, removes each listener and text watcher,
 * and drops its own references, and a second call throws IllegalStateException.
 */
package com.melvelia.nem.ui.productdetail.emails.outofoffice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;

public class OutOfOfficeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; set to null by unbind, which also marks the binding as
   * already cleared.
   */
  private OutOfOfficeFragment target;

  /**
   * Views that carry listeners are held here, because unbind nulls the target's fields before it
   * detaches the listeners and needs its own references to reach the views.
   */
  private View swtOutOfOfficeStatusView;

  private View txtEmailStartDateView;

  private View txtStartTimeView;

  private View txtEmailEndDateView;

  private View txtEndTimeView;

  private View edtObjectView;

  /**
   * The watcher instance is kept because removeTextChangedListener only detaches the exact object
   * that was added.
   */
  private TextWatcher edtObjectTextWatcher;

  private View edtMsgView;

  private TextWatcher edtMsgTextWatcher;

  private View btnSubmitView;

  public OutOfOfficeFragment_ViewBinding(final OutOfOfficeFragment target, View source) {
    this.target = target;

    // If the id is missing from source or the view has the wrong type, this throws, and the quoted
    // description names the field in the error message.
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, and castView then checks the type
    // separately so a mismatch reports the field name.
    view = Utils.findRequiredView(source, R.id.swt_out_of_office_status, "field 'swtOutOfOfficeStatus' and method 'onCheckedChanged'");
    target.swtOutOfOfficeStatus = Utils.castView(view, R.id.swt_out_of_office_status, "field 'swtOutOfOfficeStatus'", SwitchCompat.class);
    swtOutOfOfficeStatusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          // Only the new checked state is forwarded; the button argument is dropped.
          target.onCheckedChanged(p1);
        }
      });
    target.layStatus = Utils.findRequiredViewAsType(source, R.id.lay_status, "field 'layStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_email_start_date, "field 'txtEmailStartDate' and method 'onEmailStartDateClicked'");
    target.txtEmailStartDate = Utils.castView(view, R.id.txt_email_start_date, "field 'txtEmailStartDate'", TextView.class);
    txtEmailStartDateView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not run the
    // start-date handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailStartDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_start_time, "field 'txtStartTime' and method 'onEmailStartTimeClicked'");
    target.txtStartTime = Utils.castView(view, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
    txtStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_email_end_date, "field 'txtEmailEndDate' and method 'onEmailEndDateClicked'");
    target.txtEmailEndDate = Utils.castView(view, R.id.txt_email_end_date, "field 'txtEmailEndDate'", TextView.class);
    txtEmailEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailEndDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_end_time, "field 'txtEndTime' and method 'onEmailEndTimeClicked'");
    target.txtEndTime = Utils.castView(view, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    txtEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailEndTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_object, "field 'edtObject', method 'onTextObjectFocusChanged', and method 'onTextObjectChanged'");
    target.edtObject = Utils.castView(view, R.id.edt_object, "field 'edtObject'", EditText.class);
    edtObjectView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // The flag is true when the subject field gains focus and false when it loses it.
        target.onTextObjectFocusChanged(p1);
      }
    });
    edtObjectTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        // Runs on every edit to the subject field. The other two callbacks are empty, so this is
        // the only text event the fragment receives.
        target.onTextObjectChanged();
      }

      @Override
      public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edtObjectTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_msg, "field 'edtMsg', method 'onFocusChanged', and method 'onTextMessageChanged'");
    target.edtMsg = Utils.castView(view, R.id.edt_msg, "field 'edtMsg'", EditText.class);
    edtMsgView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // The message field's focus handler is onFocusChanged, whose name does not follow the
        // subject field's onTextObjectFocusChanged.
        target.onFocusChanged(p1);
      }
    });
    edtMsgTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.onTextMessageChanged();
      }

      @Override
      public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edtMsgTextWatcher);
    target.layDetailContainer = Utils.findRequiredViewAsType(source, R.id.lay_detail_container, "field 'layDetailContainer'", LinearLayout.class);
    // The field layContainer is bound from the id lay_out_of_office_container, so field name and
    // id differ.
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_out_of_office_container, "field 'layContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitButtonClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClicked();
      }
    });
    target.inputLayoutMessage = Utils.findRequiredViewAsType(source, R.id.inputlayout_message, "field 'inputLayoutMessage'", TextInputLayout.class);
    // inputLayoutObject is bound from the inputlayout_subject id; "object" and "subject" name the
    // same field.
    target.inputLayoutObject = Utils.findRequiredViewAsType(source, R.id.inputlayout_subject, "field 'inputLayoutObject'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the fragment's fields can still be
    // nulled through it.
    OutOfOfficeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStatus = null;
    target.swtOutOfOfficeStatus = null;
    target.layStatus = null;
    target.txtEmailStartDate = null;
    target.txtStartTime = null;
    target.txtEmailEndDate = null;
    target.txtEndTime = null;
    target.edtObject = null;
    target.edtMsg = null;
    target.layDetailContainer = null;
    target.layContainer = null;
    target.btnSubmit = null;
    target.inputLayoutMessage = null;
    target.inputLayoutObject = null;

    ((CompoundButton) swtOutOfOfficeStatusView).setOnCheckedChangeListener(null);
    swtOutOfOfficeStatusView = null;
    txtEmailStartDateView.setOnClickListener(null);
    txtEmailStartDateView = null;
    txtStartTimeView.setOnClickListener(null);
    txtStartTimeView = null;
    txtEmailEndDateView.setOnClickListener(null);
    txtEmailEndDateView = null;
    txtEndTimeView.setOnClickListener(null);
    txtEndTimeView = null;
    edtObjectView.setOnFocusChangeListener(null);
    ((TextView) edtObjectView).removeTextChangedListener(edtObjectTextWatcher);
    edtObjectTextWatcher = null;
    edtObjectView = null;
    edtMsgView.setOnFocusChangeListener(null);
    ((TextView) edtMsgView).removeTextChangedListener(edtMsgTextWatcher);
    edtMsgTextWatcher = null;
    edtMsgView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
