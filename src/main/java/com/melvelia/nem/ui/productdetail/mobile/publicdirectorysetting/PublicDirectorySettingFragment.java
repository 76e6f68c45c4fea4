/*
 * Shows and edits one product's public directory settings. onCreateFinished builds the presenter
 * from the product id stored by newInstance and asks it to load the setting. showSetting fills the
 * switches, the profession field and the read-only name, address and email lines, then reveals the
 * root layout. Every switch or text change rebuilds a PublicDirectorySettingValue from the
 * controls through gatherInput, and OK is enabled only when the presenter finds that value both
 * changed and valid. OK saves that snapshot, and postDataAndBack broadcasts the result on the
 * EventBus and leaves the screen.
 */
package com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.KeyboardController;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain.data.PublicDirectorySettingValue;
import com.melvelia.nem.utils.StringUtil;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class PublicDirectorySettingFragment extends AbsFragment implements PublicDirectorySettingContract.View {

  @BindView(R.id.txt_directories_setting_msg)  TextView txtDirectoriesSettingMsg;
  @BindView(R.id.txt_status)                   TextView txtStatus;
  @BindView(R.id.swt_directories_setting_status) SwitchCompat swtDirectoriesSettingStatus;
  @BindView(R.id.lay_status)                   LinearLayout layStatus;
  @BindView(R.id.txt_no_spection)              TextView txtNoSpection;
  @BindView(R.id.swt_no_spection)              SwitchCompat swtNoSpection;
  @BindView(R.id.swt_initial_name)             SwitchCompat swtInitialName;
  @BindView(R.id.swt_adress)                   SwitchCompat swtAddress;
  @BindView(R.id.swt_email)                    SwitchCompat swtEmail;
  @BindView(R.id.edt_profession)               TextInputEditText edtProfession;
  @BindView(R.id.input_layout_profession)      TextInputLayout inputLayoutProfession;
  @BindView(R.id.swt_inverse_directories)      SwitchCompat swtInverseDirectories;
  @BindView(R.id.swt_profession)               SwitchCompat swtProfession;
  @BindView(R.id.lay_extra)                    LinearLayout           layExtra;
  @BindView(R.id.btn_ok)                       Button                 btnOk;
  @BindView(R.id.divider_status)               View                   dividerStatus;
  @BindView(R.id.txt_short_name)               TextView               txtShortName;
  @BindView(R.id.txt_address)                  TextView               txtAddress;
  @BindView(R.id.txt_email)                    TextView               txtEmail;
  @BindView(R.id.lay_root)                     LinearLayout           layRoot;

  /**
   * Created in onCreateFinished. Every change handler dereferences it through
   * updateStatusIfNeeded, so it must be set before any switch or text event arrives.
   */
  private PublicDirectorySettingContract.Presenter mPresenter;

  @Override
  protected void onCreateFinished() {
    super.onCreateFinished();

    // The fragment is passed as both the first and second argument, and the product id comes from
    // the arguments bundle.
    mPresenter = new PublicDirectorySettingPresenter(this, this, getProductId());
    mPresenter.getSetting();
  }

  @Override protected String getScreenName() {
    return "MVNO_Public_Directories";
  }

  @Override protected String getScreenTitle() {
    return getString(R.string.public_directory_setting_title);
  }

  /**
   * The id is stored under the PRODUCT_ID key that getProductId reads. A fragment created without
   * this factory has null arguments, so getProductId would fail.
   */
  public static PublicDirectorySettingFragment newInstance(String productId) {
    final PublicDirectorySettingFragment fragment = new PublicDirectorySettingFragment();
    Bundle arguments = new Bundle();
    arguments.putString("PRODUCT_ID", productId);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override protected int getLayoutResId() {
    return R.layout.public_dicrectory_setting_fragment;
  }

  @OnTextChanged(R.id.edt_profession)
  public void onTextChange() {
    // Runs on every change to the profession text, including the setText call in showSetting.
    updateStatusIfNeeded();
  }

  @OnCheckedChanged({
      R.id.swt_directories_setting_status,
      R.id.swt_no_spection,
      R.id.swt_initial_name,
      R.id.swt_adress,
      R.id.swt_email,
      R.id.swt_inverse_directories})
  public void onCheckedChange(CompoundButton buttonView, boolean isChecked) {
    // The OK state is recomputed first, from the new switch value. If onDirectoriesStatusChange
    // then unchecks the profession switch, that fires onProfessionCheckedChange and triggers a
    // second recomputation.
    updateStatusIfNeeded();

    switch (buttonView.getId()) {
      case R.id.swt_directories_setting_status:
        onDirectoriesStatusChange(isChecked);
        break;
      default:
        break;
    }
  }

  @OnCheckedChanged(R.id.swt_profession)
  public void onProfessionCheckedChange(boolean isChecked) {
    updateStatusIfNeeded();

    // The input is visible only while the profession switch is on. Its text is kept while hidden
    // and still goes into gatherInput.
    if (isChecked) {
      inputLayoutProfession.setVisibility(View.VISIBLE);
    } else {
      inputLayoutProfession.setVisibility(View.GONE);
    }

    // Hides the keyboard on every toggle, since the field may just have been hidden.
    new KeyboardController(mAbsActivity).hideKeyboard();
  }

  public void updateStatusIfNeeded() {
    PublicDirectorySettingValue input = gatherInput();
    // OK is enabled only when both checks pass on the same fresh snapshot. A valid but unchanged
    // value, or a changed but invalid one, leaves OK disabled.
    if (mPresenter.isDataChanged(input) && mPresenter.isValidData(input)) {
      btnOk.setEnabled(true);
    } else {
      btnOk.setEnabled(false);
    }
  }

  @OnClick(R.id.btn_ok)
  public void onClick() {
    new KeyboardController(mAbsActivity).hideKeyboard();

    // Saves the current state of the controls, not the value that was loaded.
    mPresenter.saveSetting(gatherInput());
  }

  @Override
  public void showSetting(PublicDirectorySettingValue value) {
    // Each setChecked that actually flips a switch fires its handler. That handler re-runs
    // updateStatusIfNeeded and, for the status switch, onDirectoriesStatusChange.
    swtDirectoriesSettingStatus.setChecked(value.getFlagActiveDirectory());
    swtNoSpection.setChecked(value.getFlagNoProspection());
    swtInitialName.setChecked(value.getFlagOnlyLastName());
    swtAddress.setChecked(value.getFlagAddress());
    swtEmail.setChecked(value.getFlagEmail());

    swtProfession.setChecked(value.getFlagProfession());
    // Visibility is also set here directly, because setChecked does not fire the handler when the
    // switch is already in that state.
    if (value.getFlagProfession()) {
      inputLayoutProfession.setVisibility(View.VISIBLE);
    } else {
      inputLayoutProfession.setVisibility(View.GONE);
    }
    // setText fires the text watcher, which recomputes the OK state again.
    edtProfession.setText(value.getProfession());

    swtInverseDirectories.setChecked(value.getFlagReverseDirectory());

    txtEmail.setText(value.getEmail());
    txtAddress.setText(value.getAddress());
    // The format string receives four values, upper-cased with French rules. For example, last
    // name cd becomes CD in both the second and fourth arguments. getLastName must not return
    // null, because toUpperCase is called on it directly.
    txtShortName.setText(String.format(getString(R.string.voip_initial_name_format),
        StringUtil.getFirstCharacter(value.getFirstName()).toUpperCase(Locale.FRANCE),
        value.getLastName().toUpperCase(Locale.FRANCE),
        StringUtil.upperFirstCharacter(value.getFirstName()),
        value.getLastName().toUpperCase(Locale.FRANCE)
    ));

    // Set explicitly for the same reason as the profession field: the status listener fires only
    // on an actual change.
    if (value.getFlagActiveDirectory()) {
      enableExtraView();
    } else {
      disableExtraView();
    }

    // The root is made visible only after every control has been filled.
    layRoot.setVisibility(View.VISIBLE);
  }

  @Override
  public void postDataAndBack(PublicDirectorySettingValue result) {
    // Any subscriber registered for PublicDirectorySettingValue receives the result before this
    // screen is popped.
    EventBus.getDefault().post(result);
    getActivity().onBackPressed();
  }

  private PublicDirectorySettingValue gatherInput() {
    // Only the seven flags and the trimmed profession are set. Names, address and email are not
    // copied from the displayed data.
    PublicDirectorySettingValue input = new PublicDirectorySettingValue();
    input.setFlagActiveDirectory(swtDirectoriesSettingStatus.isChecked());
    input.setFlagNoProspection(swtNoSpection.isChecked());
    input.setFlagOnlyLastName(swtInitialName.isChecked());
    input.setFlagAddress(swtAddress.isChecked());
    input.setFlagEmail(swtEmail.isChecked());
    input.setFlagReverseDirectory(swtInverseDirectories.isChecked());
    input.setFlagProfession(swtProfession.isChecked());
    // Trimming means whitespace-only text reaches the presenter as an empty string.
    input.setProfession(edtProfession.getText().toString().trim());
    return input;
  }

  private void onDirectoriesStatusChange(boolean isChecked) {
    if (isChecked) {
      txtStatus.setText(R.string.COMMON_active_female);
      enableExtraView();
    } else {
      txtStatus.setText(R.string.COMMON_deactive_female);
      // This emptiness check uses the untrimmed text, so a field holding only spaces keeps the
      // profession switch on. Unchecking the switch here fires onProfessionCheckedChange, which
      // hides the input.
      if (StringUtil.isNullOrEmpty(edtProfession.getText().toString())) {
        swtProfession.setChecked(false);
      }
      disableExtraView();
    }
  }

  private void disableExtraView() {
    layExtra.setVisibility(View.GONE);
    dividerStatus.setVisibility(View.VISIBLE);

    // The keyboard is hidden whenever the extra section collapses.
    new KeyboardController(mAbsActivity).hideKeyboard();
  }

  private void enableExtraView() {
    layExtra.setVisibility(View.VISIBLE);
    dividerStatus.setVisibility(View.GONE);
  }

  private String getProductId() {
    // Reads the id stored by newInstance under the same key.
    return getArguments().getString("PRODUCT_ID");
  }
}
