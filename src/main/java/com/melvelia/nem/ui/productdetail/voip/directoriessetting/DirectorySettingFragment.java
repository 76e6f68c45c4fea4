/*
 * Screen that shows and edits a VoIP line's public directory setting. onCreateFinished builds a
 * request from the fragment arguments, asks the presenter to load the setting and hides the root
 * layout; showDirectorySetting fills the switches from the result and reveals it. Every switch
 * change rebuilds a Directory from the switches and enables OK only when it differs from the
 * loaded one. OK sends that Directory to the presenter, and after a successful save
 * backToPreviousScreen posts it on the EventBus and leaves. The user's identity supplies the
 * address, initial-name and professional texts.
 */
package com.melvelia.nem.ui.productdetail.voip.directoriessetting;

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

import com.melvelia.nem.R;
import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.common.KeyboardController;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.login.domain.data.Identity;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.directoriessetting.domain.GetDirectorySettingUseCase;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Directory;
import com.melvelia.nem.utils.StringUtil;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class DirectorySettingFragment extends AbsFragment implements DirectorySettingContract.View {

	@BindView(R.id.voip_directories_inprogress)
	LinearLayout layInprogress;

	@BindView(R.id.lay_root)
	LinearLayout layRoot;

	@BindView(R.id.txt_directories_setting_msg)
	TextView txtDirectoriesSettingMsg;

	@BindView(R.id.lay_content)
	LinearLayout layContent;

	@BindView(R.id.txt_status)
	TextView txtStatus;

	@BindView(R.id.swt_directories_setting_status)
	SwitchCompat swtDirectoriesSettingStatus;

	@BindView(R.id.lay_status)
	LinearLayout layStatus;

	@BindView(R.id.swt_initial_name)
	SwitchCompat swtInitialName;

	@BindView(R.id.swt_adress)
	SwitchCompat swtAdress;

	@BindView(R.id.swt_inverse_directories)
	SwitchCompat swtInverseDirectories;

	@BindView(R.id.lay_extra)
	LinearLayout layExtra;

	@BindView(R.id.txt_initital_firstname)
	TextView txtInititalFirstname;

	@BindView(R.id.txt_address)
	TextView txtAddress;

	@BindView(R.id.swt_receive_offer)
	SwitchCompat swtReceiveOffer;

	@BindView(R.id.swt_profession_status)
	SwitchCompat swtProfessionStatus;

	@BindView(R.id.lay_professional_extra)
	View layProfessionExtra;

	@BindView(R.id.txt_profession_company)
	TextView txtProfessionCompany;

	@BindView(R.id.txt_profession_siret)
	TextView txtProfessionSiret;

	@BindView(R.id.txt_profession_ape)
	TextView txtProfessionApe;

	@BindView(R.id.divider_status)
	View dividerStatus;

	@BindView(R.id.lay_professional)
	View layProfessional;

	@BindView(R.id.lay_personal_info)
	View layPersonalInfo;

	@BindView(R.id.divider_personal_info)
	View dividerPersonalInfo;

	private DirectorySettingPresenter mPresenter;

	/**
	 * Holds the account and user ids; built in onCreateFinished and reused for loading, saving and
	 * retries.
	 */
	private ProductDetailRequest mRequest;

	/**
	 * Last loaded setting, the baseline that updateStatusIfNeeded compares the switches against.
	 */
	private Directory mDirectorySetting;

	@BindView(R.id.btn_ok)
	Button btnOk;

	@Override
	protected int getLayoutResId() {
		return R.layout.directories_setting_fragment;
	}

	/**
	 * The two argument keys must match the ones read in onCreateFinished, where the request is
	 * built from them.
	 */
	public static AbsFragment newInstance(String accountId, String userId) {
		AbsFragment fragment = new DirectorySettingFragment();
		Bundle args = new Bundle();
		args.putString("PRODUCT_ID", accountId);
		args.putString("VOIP_USER_ID", userId);
		fragment.setArguments(args);
		return fragment;
	}

	@OnCheckedChanged({R.id.swt_directories_setting_status, R.id.swt_initial_name, R.id.swt_adress,
			R.id.swt_inverse_directories, R.id.swt_receive_offer})
	public void onCheckedChange(CompoundButton buttonView, boolean isChecked) {

		// Runs for every bound switch, but only the master status switch also toggles the extra
		// section and the status text.
		updateStatusIfNeeded();

		switch (buttonView.getId()) {
			case R.id.swt_directories_setting_status:
				onDirectoriesStatusChange(isChecked);
				if (isChecked) {
					txtStatus.setText(R.string.COMMON_active_female);
				} else {
					txtStatus.setText(R.string.COMMON_deactive_female);
				}
				break;
		}
	}

	@OnCheckedChanged(R.id.swt_profession_status)
	public void onSwitchProfessionChange(boolean isChecked) {
		if (isChecked) {
			layProfessionExtra.setVisibility(View.VISIBLE);
			layPersonalInfo.setVisibility(View.GONE);
			dividerPersonalInfo.setVisibility(View.GONE);
		} else {
			layProfessionExtra.setVisibility(View.GONE);
			layPersonalInfo.setVisibility(View.VISIBLE);
			dividerPersonalInfo.setVisibility(View.VISIBLE);
		}

		updateStatusIfNeeded();
	}

	@Override
	protected void onCreateFinished() {
		super.onCreateFinished();
		mPresenter = new DirectorySettingPresenter(this, this);
		mRequest = new ProductDetailRequest(getArguments().getString("PRODUCT_ID"),
				getArguments().getString("VOIP_USER_ID"));

		mPresenter.getDirectorySetting(mRequest);

		// Stays hidden until showDirectorySetting has filled the views, so switches are not shown
		// in their layout defaults before loading.
		layRoot.setVisibility(View.GONE);
	}

	@Override
	protected String getScreenName() {
		return "VOIP_Public_Directories";
	}

	@Override
	protected String getScreenTitle() {
		return getString(R.string.public_directory_setting_title);
	}

	@OnClick(R.id.btn_ok)
	public void onClick() {
		mPresenter.saveDirectorySetting(mRequest, gatherInput());
	}

	@Override
	public void showDirectorySetting(Directory directorySetting) {
		// Stored before any switch is set. setChecked fires the change listeners when the state
		// flips, and their updateStatusIfNeeded call must compare against this new setting.
		this.mDirectorySetting = directorySetting;
		if (!StringUtil.isNullOrEmpty(directorySetting.getState()) && directorySetting.getState().equalsIgnoreCase(
				"TODO")) {
			layInprogress.setVisibility(View.VISIBLE);
		} else {
			layInprogress.setVisibility(View.GONE);
		}

		swtDirectoriesSettingStatus.setChecked(directorySetting.getActive());
		swtAdress.setChecked(directorySetting.getDisplayAddress());
		swtInverseDirectories.setChecked(directorySetting.getJoinReverseDirectory());
		swtReceiveOffer.setChecked(directorySetting.getSubscribeOffer());
		swtInitialName.setChecked(directorySetting.getDisplayFirstNameInitial());

		displayIdentifyInfo(AuthRepository.getInstance().getUserIdentity());

		// Applied explicitly because setChecked fires no listener when the switch already holds
		// that value, which would leave the extra section in its old visibility.
		onDirectoriesStatusChange(swtDirectoriesSettingStatus.isChecked());

		layRoot.setVisibility(View.VISIBLE);
	}

	@Override
	public void backToPreviousScreen(Directory directorySetting) {
		showToast(R.string.voip_directories_submit_successful);
		EventBus.getDefault().post(directorySetting);
		getActivity().onBackPressed();
	}

	@Override
	public void retryUseCase(Class<?> usecaseWantToRetry) {
		super.retryUseCase(usecaseWantToRetry);

		// A retry of the load fetches again and hides the content; a retry of any other use case
		// is treated as a save and resubmits the current switches.
		if (usecaseWantToRetry.getName().equalsIgnoreCase(GetDirectorySettingUseCase.class.getName())) {
			mPresenter.getDirectorySetting(mRequest);
			layRoot.setVisibility(View.GONE);
		} else {
			mPresenter.saveDirectorySetting(mRequest, gatherInput());
		}
	}

	/**
	 * With a null identity, none of the address, name or professional views are touched.
	 */
	private void displayIdentifyInfo(Identity identity) {
		if (identity != null) {
			// Display address
			StringBuilder addressBuilder = new StringBuilder();
			// Builds up to three lines: street number and street, then address2, then zip code and
			// city. For example, number N, street S, zip Z and city C give "N S", a newline, then
			// "Z C". With only a city the last line is " C", since the separating space is always
			// added.
			if (!StringUtil.isNullOrEmpty(identity.getStreetNumber())) {
				addressBuilder.append(identity.getStreetNumber());
				addressBuilder.append(" ");
			}
			if (!StringUtil.isNullOrEmpty(identity.getStreet())) {
				addressBuilder.append(identity.getStreet());
			}
			if (!StringUtil.isNullOrEmpty(identity.getAddress2())) {
				addressBuilder.append(StringUtil.NEW_LINE);
				addressBuilder.append(identity.getAddress2());
			}
			if (!StringUtil.isNullOrEmpty(identity.getZipCode()) || !StringUtil.isNullOrEmpty(identity.getCity())) {
				addressBuilder.append(StringUtil.NEW_LINE);
				addressBuilder.append(StringUtil.isNullOrEmpty(identity.getZipCode()) ? "" : identity.getZipCode());
				addressBuilder.append(" ");
				addressBuilder.append(StringUtil.isNullOrEmpty(identity.getCity()) ? "" : identity.getCity());
			}

			txtAddress.setText(addressBuilder.toString());

			// Display Initial fistname
			String initialName = String.format(getString(R.string.voip_initial_name_format),
					StringUtil.getFirstCharacter(identity.getFirstName()).toUpperCase(Locale.ENGLISH),
					identity.getLastName().toUpperCase(Locale.ENGLISH),
					StringUtil.upperFirstCharacter(identity.getFirstName()),
					identity.getLastName().toUpperCase(Locale.ENGLISH));
			// The format receives four values in order: the uppercased first initial, the
			// uppercased last name, the first name with its first letter uppercased, and the
			// uppercased last name again.
			txtInititalFirstname.setText(initialName);

			checkToShowProfessional(identity);
		}
	}

	private void checkToShowProfessional(Identity identity) {
		// When isProfileSocOrPro is true, the professional switch is shown and set from the loaded
		// setting. Company, SIRET and APE texts are replaced only when non-empty, otherwise the
		// layout's text stays. Other profiles lose the whole professional block.
		if (identity.isProfileSocOrPro()) {
			swtProfessionStatus.setVisibility(View.VISIBLE);
			swtProfessionStatus.setChecked(mDirectorySetting.isProfessional());

			if (!StringUtil.isNullOrEmpty(identity.getCompany())) {
				txtProfessionCompany.setText(identity.getCompany());
			}

			if (!StringUtil.isNullOrEmpty(identity.getSiret())) {
				txtProfessionSiret.setText(identity.getSiret());
			}

			if (!StringUtil.isNullOrEmpty(identity.getCodeApe())) {
				txtProfessionApe.setText(identity.getCodeApe());
			}
		} else {
			layProfessional.setVisibility(View.GONE);
			layProfessionExtra.setVisibility(View.GONE);
		}
	}

	/**
	 * When the master switch is off only the active flag is set, and the other fields keep
	 * whatever a new Directory holds, so turning directories off sends just the inactive flag.
	 */
	private Directory gatherInput() {
		Directory directory = new Directory();
		directory.setActive(swtDirectoriesSettingStatus.isChecked());
		if (swtDirectoriesSettingStatus.isChecked()) {
			directory.setSubscribeOffer(swtReceiveOffer.isChecked());
			directory.setDisplayFirstNameInitial(swtInitialName.isChecked());
			directory.setDisplayAddress(swtAdress.isChecked());
			directory.setJoinReverseDirectory(swtInverseDirectories.isChecked());
			directory.setProfessional(swtProfessionStatus.isChecked());
		}

		return directory;
	}

	private void onDirectoriesStatusChange(Boolean isChecked) {

		if (isChecked) {
			enableExtraView();
		} else {
			disableExtraView();
		}
	}

	private void disableExtraView() {
		layExtra.setVisibility(View.GONE);
		dividerStatus.setVisibility(View.VISIBLE);

		// Hiding the extra section also dismisses the keyboard.
		new KeyboardController(mAbsActivity).hideKeyboard();
	}

	private void enableExtraView() {
		layExtra.setVisibility(View.VISIBLE);

		// The divider under the status row is shown only for a soc or pro identity; with no
		// identity or another profile it is hidden.
		if (mAuthRepository.getUserIdentity() != null && mAuthRepository.getUserIdentity().isProfileSocOrPro()) {
			dividerStatus.setVisibility(View.VISIBLE);
		} else {
			dividerStatus.setVisibility(View.GONE);
		}
	}

	private void updateStatusIfNeeded() {
		// Enables OK only when the switches differ from the loaded setting according to
		// Directory.equalTo, so an unchanged form cannot be submitted.
		if (gatherInput().equalTo(mDirectorySetting)) {
			btnOk.setEnabled(false);
		} else {
			btnOk.setEnabled(true);
		}
	}
}
