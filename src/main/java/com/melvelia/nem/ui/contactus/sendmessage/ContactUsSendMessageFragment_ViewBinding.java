/*
 * Connects the contact-us send-message layout to the fragment's fields and callbacks. The
 * constructor looks up each required view by id, casts it, stores it on the fragment, and installs
 * listeners that forward spinner selections, focus changes, text edits and clicks to fragment
 * methods. Views that carry listeners, and each TextWatcher instance, are also kept here so that
 * unbind can detach exactly what was attached. The binding is meant to be created once per
 * inflated view and unbound once; a second unbind throws.
 */
package com.melvelia.nem.ui.contactus.sendmessage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;

public final class ContactUsSendMessageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives fields and callbacks; set to null in unbind, so a null value also marks
   * the binding as already cleared.
   */
  private ContactUsSendMessageFragment target;

  /**
   * Views in fields like this are held only so unbind can remove their listeners; the fragment's
   * own fields are cleared separately.
   */
  private View questionView;

  /**
   * Watchers are kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher messageTextWatcher;

  private View messageView;

  private View sendView;

  private View nextView;

  private View productView;

  private TextWatcher firstNameTextWatcher;

  private View firstNameView;

  private TextWatcher lastNameTextWatcher;

  private View lastNameView;

  private TextWatcher emailTextWatcher;

  private View emailView;

  private TextWatcher phoneTextWatcher;

  private View phoneView;

  public ContactUsSendMessageFragment_ViewBinding(final ContactUsSendMessageFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception carrying this description when the id is absent
    // from the layout, so a missing view surfaces at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.sp_question, "field 'spinnerQuestion' and method 'onQuestionSelected'");
    target.spinnerQuestion = Utils.castView(view, R.id.sp_question, "field 'spinnerQuestion'", AppCompatSpinner.class);
    questionView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        target.onQuestionSelected(parent, position);
      }

      // Left empty, so a spinner losing its selection never notifies the fragment.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_product, "field 'spinnerProduct' and method 'onProductSelected'");
    target.spinnerProduct = Utils.castView(view, R.id.sp_product, "field 'spinnerProduct'", AppCompatSpinner.class);
    productView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        target.onProductSelected(parent, position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // Views with no listener use the combined find-and-cast call and need no saved reference for
    // unbind.
    target.layUploadFile = Utils.findRequiredViewAsType(source, R.id.lay_upload_file, "field 'layUploadFile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edt_message, "field 'edtMessage', method 'onFieldMessageFocusChanged', and method 'onFieldMessageTextChanged'");
    target.edtMessage = Utils.castView(view, R.id.edt_message, "field 'edtMessage'", TextInputEditText.class);
    messageView = view;
    // Only the new focus state is forwarded, so the fragment cannot tell which view triggered the
    // change except through the method that is called.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFieldMessageFocusChanged(hasFocus);
      }
    });
    // Only onTextChanged forwards, with no arguments, so the fragment must read the current text
    // from the field itself; it fires on every change to the text, including programmatic ones.
    messageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFieldMessageTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(messageTextWatcher);
    target.inputLayoutMessage = Utils.findRequiredViewAsType(source, R.id.input_layout_message, "field 'inputLayoutMessage'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onSendButtonClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    sendView = view;
    // The debouncing listener ignores a rapid second click, so a double tap does not run
    // onSendButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendButtonClicked();
      }
    });
    target.layQuestionAndMessage = Utils.findRequiredViewAsType(source, R.id.lay_question_message, "field 'layQuestionAndMessage'", LinearLayout.class);
    target.layAttachmentAndSend = Utils.findRequiredViewAsType(source, R.id.lay_attachment_and_send, "field 'layAttachmentAndSend'", LinearLayout.class);
    target.txtPossibleExtension = Utils.findRequiredViewAsType(source, R.id.txt_possible_extension, "field 'txtPossibleExtension'", TextView.class);
    target.recyclerViewAttachment = Utils.findRequiredViewAsType(source, R.id.lay_attachment, "field 'recyclerViewAttachment'", RecyclerView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    // The next button has no fragment field and is bound only for its click; nextView exists so
    // unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextButtonClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClicked();
      }
    });
    // The name, email and phone fields below are not stored on the fragment, so the fragment only
    // learns of them through these focus and text callbacks.
    view = Utils.findRequiredView(source, R.id.edt_first_name, "method 'onFieldFirstNameFocusChanged' and method 'onFieldFirstNameTextChanged'");
    firstNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFieldFirstNameFocusChanged(hasFocus);
      }
    });
    firstNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFieldFirstNameTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(firstNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_last_name, "method 'onFieldLastNameFocusChanged' and method 'onFieldLastNameTextChanged'");
    lastNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFieldLastNameFocusChanged(hasFocus);
      }
    });
    lastNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFieldLastNameTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(lastNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_email, "method 'onFieldEmailFocusChanged' and method 'onFieldEmailTextChanged'");
    emailView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFieldEmailFocusChanged(hasFocus);
      }
    });
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFieldEmailTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_phone, "method 'onFieldPhoneFocusChanged' and method 'onFieldPhoneTextChanged'");
    phoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFieldPhoneFocusChanged(hasFocus);
      }
    });
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFieldPhoneTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
  }

  @Override
  public void unbind() {
    ContactUsSendMessageFragment target = this.target;
    // target is copied locally before being nulled so the fields below can still be cleared;
    // calling unbind a second time finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment outlive its view without holding on to it.
    target.spinnerQuestion = null;
    target.spinnerProduct = null;
    target.layUploadFile = null;
    target.edtMessage = null;
    target.inputLayoutMessage = null;
    target.btnSend = null;
    target.layQuestionAndMessage = null;
    target.layAttachmentAndSend = null;
    target.txtPossibleExtension = null;
    target.recyclerViewAttachment = null;
    target.viewSwitcher = null;

    ((AdapterView<?>) questionView).setOnItemSelectedListener(null);
    questionView = null;
    ((AdapterView<?>) productView).setOnItemSelectedListener(null);
    productView = null;
    messageView.setOnFocusChangeListener(null);
    ((TextView) messageView).removeTextChangedListener(messageTextWatcher);
    // The watcher is released only after it has been removed from its field, since removal needs
    // the original instance.
    messageTextWatcher = null;
    messageView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    firstNameView.setOnFocusChangeListener(null);
    ((TextView) firstNameView).removeTextChangedListener(firstNameTextWatcher);
    firstNameTextWatcher = null;
    firstNameView = null;
    lastNameView.setOnFocusChangeListener(null);
    ((TextView) lastNameView).removeTextChangedListener(lastNameTextWatcher);
    lastNameTextWatcher = null;
    lastNameView = null;
    emailView.setOnFocusChangeListener(null);
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    phoneView.setOnFocusChangeListener(null);
    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
  }
}
