/*
 * Connects a PublicDirectorySettingFragment to its inflated layout. The constructor looks up every
 * bound view, writes it into the fragment's fields and attaches listeners. Six switches forward to
 * onCheckedChange, the profession switch to onProfessionCheckedChange, edits in the profession
 * field to onTextChange, and OK clicks to onClick. Each view that gets a listener is also kept in
 * a private field. unbind clears the fragment's fields and then uses those kept references to
 * detach exactly those listeners, and it works once per instance.
 */
package com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;

public class PublicDirectorySettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. It is cleared by unbind, and its null state is how a repeated
   * unbind is detected.
   */
  private PublicDirectorySettingFragment target;

  /**
   * Views that received a listener, held only so unbind can remove it. Each is set to null there.
   */
  private View swtDirectoriesSettingStatusView;
  private View swtNoSpectionView;
  private View swtInitialNameView;
  private View swtAddressView;
  private View swtEmailView;
  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher edtProfessionTextWatcher;
  private View edtProfessionView;
  private View swtInverseDirectoriesView;
  private View btnOkView;
  private View swtProfessionView;

  public PublicDirectorySettingFragment_ViewBinding(final PublicDirectorySettingFragment target, View source) {
    this.target = target;

    View view;
    // Views without handlers are looked up and cast in one step. A missing id, or a view of
    // another class, ends in an exception that names the field.
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
    target.txtDirectoriesSettingMsg = Utils.findRequiredViewAsType(source, R.id.txt_directories_setting_msg, "field 'txtDirectoriesSettingMsg'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    // Views with handlers are first found as a plain View, then cast separately for the field. The
    // uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.swt_directories_setting_status, "field 'swtDirectoriesSettingStatus' and method 'onCheckedChange'");
    target.swtDirectoriesSettingStatus = Utils.castView(view, R.id.swt_directories_setting_status, "field 'swtDirectoriesSettingStatus'", SwitchCompat.class);
    swtDirectoriesSettingStatusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    target.layStatus = Utils.findRequiredViewAsType(source, R.id.lay_status, "field 'layStatus'", LinearLayout.class);
    target.txtNoSpection = Utils.findRequiredViewAsType(source, R.id.txt_no_spection, "field 'txtNoSpection'", TextView.class);
    // Same wiring as the status switch: the shared onCheckedChange handler only recomputes the OK
    // state for this switch.
    view = Utils.findRequiredView(source, R.id.swt_no_spection, "field 'swtNoSpection' and method 'onCheckedChange'");
    target.swtNoSpection = Utils.castView(view, R.id.swt_no_spection, "field 'swtNoSpection'", SwitchCompat.class);
    swtNoSpectionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.swt_initial_name, "field 'swtInitialName' and method 'onCheckedChange'");
    target.swtInitialName = Utils.castView(view, R.id.swt_initial_name, "field 'swtInitialName'", SwitchCompat.class);
    swtInitialNameView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.swt_adress, "field 'swtAddress' and method 'onCheckedChange'");
    target.swtAddress = Utils.castView(view, R.id.swt_adress, "field 'swtAddress'", SwitchCompat.class);
    swtAddressView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.swt_email, "field 'swtEmail' and method 'onCheckedChange'");
    target.swtEmail = Utils.castView(view, R.id.swt_email, "field 'swtEmail'", SwitchCompat.class);
    swtEmailView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_profession, "field 'edtProfession' and method 'onTextChange'");
    target.edtProfession = Utils.castView(view, R.id.edt_profession, "field 'edtProfession'", TextInputEditText.class);
    edtProfessionView = view;
    // Only onTextChanged forwards, so the fragment recomputes the OK button on every text change,
    // including programmatic setText calls. The before and after callbacks do nothing.
    edtProfessionTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtProfessionTextWatcher);
    // The surrounding input layout gets no listener. Its visibility is driven by the profession
    // switch handler.
    target.inputLayoutProfession = Utils.findRequiredViewAsType(source, R.id.input_layout_profession, "field 'inputLayoutProfession'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.swt_inverse_directories, "field 'swtInverseDirectories' and method 'onCheckedChange'");
    target.swtInverseDirectories = Utils.castView(view, R.id.swt_inverse_directories, "field 'swtInverseDirectories'", SwitchCompat.class);
    swtInverseDirectoriesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    target.layExtra = Utils.findRequiredViewAsType(source, R.id.lay_extra, "field 'layExtra'", LinearLayout.class);
    // OK uses the debouncing listener, so a quick double tap calls onClick once. The switches use
    // plain listeners and react to every change.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // dividerStatus is stored as a plain View without a cast.
    target.dividerStatus = Utils.findRequiredView(source, R.id.divider_status, "field 'dividerStatus'");
    // The profession switch is wired apart from the others because its handler takes only the
    // checked state and also toggles the profession input's visibility.
    view = Utils.findRequiredView(source, R.id.swt_profession, "field 'swtProfession' and method 'onProfessionCheckedChange'");
    target.swtProfession = Utils.castView(view, R.id.swt_profession, "field 'swtProfession'", SwitchCompat.class);
    swtProfessionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onProfessionCheckedChange(isChecked);
      }
    });
    target.txtShortName = Utils.findRequiredViewAsType(source, R.id.txt_short_name, "field 'txtShortName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicDirectorySettingFragment target = this.target;
    // Throws on a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree.
    target.layRoot = null;
    target.txtDirectoriesSettingMsg = null;
    target.txtStatus = null;
    target.swtDirectoriesSettingStatus = null;
    target.layStatus = null;
    target.txtNoSpection = null;
    target.swtNoSpection = null;
    target.swtInitialName = null;
    target.swtAddress = null;
    target.swtEmail = null;
    target.edtProfession = null;
    target.inputLayoutProfession = null;
    target.swtInverseDirectories = null;
    target.layExtra = null;
    target.btnOk = null;
    target.dividerStatus = null;
    target.swtProfession = null;
    target.txtShortName = null;
    target.txtAddress = null;
    target.txtEmail = null;

    ((CompoundButton) swtDirectoriesSettingStatusView).setOnCheckedChangeListener(null);
    // The listener is detached on the line above before this reference is dropped, because the
    // cast needs the kept view.
    swtDirectoriesSettingStatusView = null;
    ((CompoundButton) swtNoSpectionView).setOnCheckedChangeListener(null);
    swtNoSpectionView = null;
    ((CompoundButton) swtInitialNameView).setOnCheckedChangeListener(null);
    swtInitialNameView = null;
    ((CompoundButton) swtAddressView).setOnCheckedChangeListener(null);
    swtAddressView = null;
    ((CompoundButton) swtEmailView).setOnCheckedChangeListener(null);
    swtEmailView = null;
    ((TextView) edtProfessionView).removeTextChangedListener(edtProfessionTextWatcher);
    // removeTextChangedListener needs the exact watcher added in the constructor, so the watcher
    // reference is dropped only after it is removed.
    edtProfessionTextWatcher = null;
    edtProfessionView = null;
    ((CompoundButton) swtInverseDirectoriesView).setOnCheckedChangeListener(null);
    swtInverseDirectoriesView = null;
    // Once detached, later taps, toggles or text changes no longer call into a fragment whose
    // fields are now null.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ((CompoundButton) swtProfessionView).setOnCheckedChangeListener(null);
    swtProfessionView = null;
  }
}
