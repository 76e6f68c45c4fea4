/*
 * Binds the directory-setting fragment's fields to the views of its layout and wires the switch
 * and button listeners to the fragment's handlers. The constructor looks up every view by id. A
 * missing view, or one of the wrong type, fails with the field description in the message. Each
 * view that got a listener is kept in its own field. unbind clears the fragment's view fields,
 * detaches those listeners and drops the target, and may run only once.
 */
package com.melvelia.nem.ui.productdetail.voip.directoriessetting;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

/**
 * One instance per bound fragment, holding that fragment until unbind.
 */
public class DirectorySettingFragment_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and cleared in unbind; null here means the bindings were already
	 * cleared.
	 */
	private DirectorySettingFragment target;

	/**
	 * References to the six switches and the OK button that received listeners, kept so unbind can
	 * detach them.
	 */
	private View view7f0902cc;
	private View view7f0902d1;
	private View view7f0902c7;
	private View view7f0902d3;
	private View view7f09006d;
	private View view7f0902dd;
	private View view7f0902dc;

	/**
	 * source is the root of the fragment's layout; each lookup throws if its id is absent, so the
	 * layout must contain every bound id.
	 */
	public DirectorySettingFragment_ViewBinding(final DirectorySettingFragment target, View source) {
		this.target = target;

		View view;
		// Plain fields are looked up and cast in one step; the quoted text names the field in any
		// error message.
		target.layInprogress = Utils.findRequiredViewAsType(source, R.id.voip_directories_inprogress, "field 'layInprogress'", LinearLayout.class);
		target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
		target.txtDirectoriesSettingMsg = Utils.findRequiredViewAsType(source, R.id.txt_directories_setting_msg, "field 'txtDirectoriesSettingMsg'", TextView.class);
		target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
		target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
		// Views with handlers are looked up, cast, kept in a listener field and given a listener
		// that forwards to onCheckedChange, which tells the switches apart by id.
		view = Utils.findRequiredView(source, R.id.swt_directories_setting_status, "field 'swtDirectoriesSettingStatus' and method 'onCheckedChange'");
		target.swtDirectoriesSettingStatus = Utils.castView(view, R.id.swt_directories_setting_status, "field 'swtDirectoriesSettingStatus'", SwitchCompat.class);
		view7f0902cc = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				target.onCheckedChange(buttonView, isChecked);
			}
		});
		target.layStatus = Utils.findRequiredViewAsType(source, R.id.lay_status, "field 'layStatus'", LinearLayout.class);
		// The initial-name, address, reverse-directory and receive-offer switches also forward to
		// onCheckedChange, where they only refresh the OK button state.
		view = Utils.findRequiredView(source, R.id.swt_initial_name, "field 'swtInitialName' and method 'onCheckedChange'");
		target.swtInitialName = Utils.castView(view, R.id.swt_initial_name, "field 'swtInitialName'", SwitchCompat.class);
		view7f0902d1 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				target.onCheckedChange(buttonView, isChecked);
			}
		});
		view = Utils.findRequiredView(source, R.id.swt_adress, "field 'swtAdress' and method 'onCheckedChange'");
		target.swtAdress = Utils.castView(view, R.id.swt_adress, "field 'swtAdress'", SwitchCompat.class);
		view7f0902c7 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				target.onCheckedChange(buttonView, isChecked);
			}
		});
		view = Utils.findRequiredView(source, R.id.swt_inverse_directories, "field 'swtInverseDirectories' and method 'onCheckedChange'");
		target.swtInverseDirectories = Utils.castView(view, R.id.swt_inverse_directories, "field 'swtInverseDirectories'", SwitchCompat.class);
		view7f0902d3 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				target.onCheckedChange(buttonView, isChecked);
			}
		});
		target.layExtra = Utils.findRequiredViewAsType(source, R.id.lay_extra, "field 'layExtra'", LinearLayout.class);
		// The OK button gets a debouncing click listener, so rapid repeated taps do not each start
		// a save.
		view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
		target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
		view7f09006d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick();
			}
		});
		target.txtInititalFirstname = Utils.findRequiredViewAsType(source, R.id.txt_initital_firstname, "field 'txtInititalFirstname'", TextView.class);
		target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
		view = Utils.findRequiredView(source, R.id.swt_receive_offer, "field 'swtReceiveOffer' and method 'onCheckedChange'");
		target.swtReceiveOffer = Utils.castView(view, R.id.swt_receive_offer, "field 'swtReceiveOffer'", SwitchCompat.class);
		view7f0902dd = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				target.onCheckedChange(buttonView, isChecked);
			}
		});
		// Only the professional switch forwards to onSwitchProfessionChange, and it passes just
		// the checked state.
		view = Utils.findRequiredView(source, R.id.swt_profession_status, "field 'swtProfessionStatus' and method 'onSwitchProfessionChange'");
		target.swtProfessionStatus = Utils.castView(view, R.id.swt_profession_status, "field 'swtProfessionStatus'", SwitchCompat.class);
		view7f0902dc = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				target.onSwitchProfessionChange(isChecked);
			}
		});
		// Fields typed as View need no cast, so findRequiredView is used directly.
		target.layProfessionExtra = Utils.findRequiredView(source, R.id.lay_professional_extra, "field 'layProfessionExtra'");
		target.txtProfessionCompany = Utils.findRequiredViewAsType(source, R.id.txt_profession_company, "field 'txtProfessionCompany'", TextView.class);
		target.txtProfessionSiret = Utils.findRequiredViewAsType(source, R.id.txt_profession_siret, "field 'txtProfessionSiret'", TextView.class);
		target.txtProfessionApe = Utils.findRequiredViewAsType(source, R.id.txt_profession_ape, "field 'txtProfessionApe'", TextView.class);
		target.dividerStatus = Utils.findRequiredView(source, R.id.divider_status, "field 'dividerStatus'");
		target.layProfessional = Utils.findRequiredView(source, R.id.lay_professional, "field 'layProfessional'");
		target.layPersonalInfo = Utils.findRequiredView(source, R.id.lay_personal_info, "field 'layPersonalInfo'");
		target.dividerPersonalInfo = Utils.findRequiredView(source, R.id.divider_personal_info, "field 'dividerPersonalInfo'");
	}

	/**
	 * May run at most once; a second call throws because target is already null.
	 */
	@Override
	public void unbind() {
		DirectorySettingFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first, which is what makes a later unbind call throw.
		this.target = null;

		// Nulling the view fields releases the fragment's references to the old view hierarchy.
		target.layInprogress = null;
		target.layRoot = null;
		target.txtDirectoriesSettingMsg = null;
		target.layContent = null;
		target.txtStatus = null;
		target.swtDirectoriesSettingStatus = null;
		target.layStatus = null;
		target.swtInitialName = null;
		target.swtAdress = null;
		target.swtInverseDirectories = null;
		target.layExtra = null;
		target.btnOk = null;
		target.txtInititalFirstname = null;
		target.txtAddress = null;
		target.swtReceiveOffer = null;
		target.swtProfessionStatus = null;
		target.layProfessionExtra = null;
		target.txtProfessionCompany = null;
		target.txtProfessionSiret = null;
		target.txtProfessionApe = null;
		target.dividerStatus = null;
		target.layProfessional = null;
		target.layPersonalInfo = null;
		target.dividerPersonalInfo = null;

		((CompoundButton) view7f0902cc).setOnCheckedChangeListener(null);
		// Each switch's listener is removed just before its reference is dropped, so the views no
		// longer call back into the fragment.
		view7f0902cc = null;
		((CompoundButton) view7f0902d1).setOnCheckedChangeListener(null);
		view7f0902d1 = null;
		((CompoundButton) view7f0902c7).setOnCheckedChangeListener(null);
		view7f0902c7 = null;
		((CompoundButton) view7f0902d3).setOnCheckedChangeListener(null);
		view7f0902d3 = null;
		// The button's listener is removed through setOnClickListener, with no CompoundButton
		// cast.
		view7f09006d.setOnClickListener(null);
		view7f09006d = null;
		((CompoundButton) view7f0902dd).setOnCheckedChangeListener(null);
		view7f0902dd = null;
		((CompoundButton) view7f0902dc).setOnCheckedChangeListener(null);
		view7f0902dc = null;
	}
}
