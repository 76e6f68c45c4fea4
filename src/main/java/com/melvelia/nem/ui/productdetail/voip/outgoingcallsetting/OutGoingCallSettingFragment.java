/*
 * A screen with five switches for categories of outgoing calls, each shown with title text, plus a
 * submit button. Once creation finishes, it builds its presenter and asks it to load. The
 * presenter calls back showSetting, which fills the labels and switches and then disables submit.
 * Every switch change builds a fresh model from the switch states and asks the presenter whether
 * it differs from the loaded one, and submit is enabled only when it does. Views and listeners are
 * wired by the Butter Knife binding class.
 */
package com.melvelia.nem.ui.productdetail.voip.outgoingcallsetting;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;

public class OutGoingCallSettingFragment extends AbsFragment implements OutGoingCallSettingContract.View {

    @BindView(R.id.txt_france_mobile_title)
    TextView txtFranceMobileTitle;
    @BindView(R.id.swt_france_mobile_status)
    SwitchCompat swtFranceMobileStatus;
    @BindView(R.id.txt_free_numbers_title)
    TextView txtFreeNumbersTitle;
    @BindView(R.id.swt_free_numbers_status)
    SwitchCompat swtFreeNumbersStatus;
    @BindView(R.id.txt_paid_numbers_title)
    TextView txtPaidNumbersTitle;
    @BindView(R.id.txt_paid_numbers_sub)
    TextView txtPaidNumbersSub;
    @BindView(R.id.swt_paid_numbers_status)
    SwitchCompat swtPaidNumbersStatus;
    @BindView(R.id.txt_paid_numbers_title2)
    TextView txtPaidNumbersTitle2;
    @BindView(R.id.txt_paid_numbers_sub2)
    TextView txtPaidNumbersSub2;
    @BindView(R.id.swt_paid_numbers_status2)
    SwitchCompat swtPaidNumbersStatus2;
    @BindView(R.id.txt_international_number_title)
    TextView txtInternationalNumberTitle;
    @BindView(R.id.swt_international_number_status)
    SwitchCompat swtInternationalNumberStatus;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Assigned in onCreateFinished; the switch and submit callbacks call it directly, so it has to
     * be set before any of them fire.
     */
    private OutGoingCallSettingContract.Presenter presenter;

    public static OutGoingCallSettingFragment newInstance() {
        return new OutGoingCallSettingFragment();
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // The fragment is passed twice, once as the view contract the presenter calls back and
        // once as the AbsFragment the base presenter needs.
        presenter = new OutGoingCallSettingPresenter(this, this);
        // Loading runs immediately, and the presenter answers by calling showSetting during this
        // call.
        presenter.getOutGoingCallSetting();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.voip_outgoing_call_setting_fragment;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.voip_outgoing_call_setting_title);
    }

    @Override
    protected boolean isAPIBound() {
        return false;
    }

    @Override
    protected String getScreenName() {
        return "VOIP_Outgoing_Calls";
    }

    /**
     * setChecked fires each switch's change listener whenever the state actually changes, so
     * onSwitchCheckedChange can run partway through this method with only some switches updated.
     */
    @Override
    public void showSetting(OutGoingCallSettingViewModel setting) {
        txtFranceMobileTitle.setText(setting.getFranceMobile());
        swtFranceMobileStatus.setChecked(setting.isFranceMobileActive());
        txtFreeNumbersTitle.setText(setting.getFreeNumber());
        swtFreeNumbersStatus.setChecked(setting.isFreeNumberActive());
        txtPaidNumbersTitle.setText(setting.getPaidNumber());
        txtPaidNumbersSub.setText(setting.getPaidNumberSub());
        swtPaidNumbersStatus.setChecked(setting.isPaidNumberActive());
        txtPaidNumbersTitle2.setText(setting.getPaidNumber2());
        txtPaidNumbersSub2.setText(setting.getPaidNumberSub2());
        swtPaidNumbersStatus2.setChecked(setting.isPaidNumberActive2());
        txtInternationalNumberTitle.setText(setting.getInternationalNumber());
        swtInternationalNumberStatus.setChecked(setting.isInternationalNumberActive());
        // Runs last so that any enabling caused by the intermediate switch callbacks above is
        // undone, leaving the freshly loaded state with submit disabled.
        btnSubmit.setEnabled(false);
    }

    @Override
    public void backToPreviousScreen() {
        // Leaving is delegated to the host activity's back handling.
        mAbsActivity.onBackPressed();
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        presenter.registerSettings();
    }

    /**
     * One handler serves all five switches; it ignores which one changed and rereads all of them.
     */
    @OnCheckedChanged({R.id.swt_france_mobile_status, R.id.swt_free_numbers_status, R.id.swt_paid_numbers_status,
            R.id.swt_international_number_status, R.id.swt_paid_numbers_status2})
    public void onSwitchCheckedChange() {
        // Only the five active flags are copied from the switches; the label fields of this model
        // are left unset.
        OutGoingCallSettingViewModel setting = new OutGoingCallSettingViewModel();
        setting.setFranceMobileActive(swtFranceMobileStatus.isChecked());
        setting.setFreeNumberActive(swtFreeNumbersStatus.isChecked());
        setting.setPaidNumberActive(swtPaidNumbersStatus.isChecked());
        setting.setPaidNumberActive2(swtPaidNumbersStatus2.isChecked());
        setting.setInternationalNumberActive(swtInternationalNumberStatus.isChecked());

        // Submit follows the latest comparison, so undoing a toggle can disable the button again.
        if (presenter.isSettingChanged(setting)) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }
}
