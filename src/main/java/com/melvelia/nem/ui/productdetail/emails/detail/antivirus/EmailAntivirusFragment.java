/*
 * Screen for switching an email's antivirus protection and alert subscription on or off. On
 * creation it builds an EmailAntivirusPresenter and asks it for the current config, hiding the
 * root layout until showAntivirusConfig fills the two switches. Each switch change asks the
 * presenter whether the state differs from the loaded config, and submit is enabled only then.
 * Submit sends both switch values; on success the updated Antivirus is posted on the default
 * EventBus, and the dialog's button returns to the previous screen. The email id travels in the
 * arguments under the key email_id.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.antivirus;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.SimpleAlertDialog;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.emails.detail.antivirus.domain.AntivirusRequestParameter;
import com.melvelia.nem.ui.productdetail.emails.domain.data.Antivirus;

import org.greenrobot.eventbus.EventBus;

public class EmailAntivirusFragment
        extends AbsFragment
        implements EmailAntivirusContract.View {
    private EmailAntivirusContract.Presenter presenter;
    @BindView(R.id.swt_antivirus_state)
    SwitchCompat swtState;
    @BindView(R.id.swt_subscribe_alert)
    SwitchCompat swtSubscribeAlert;
    @BindView(R.id.layout_subscribe_alert)
    View layoutSubscribe;
    @BindView(R.id.layout_root)
    View layoutRoot;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.txt_status)
    TextView txtStatus;

    public static EmailAntivirusFragment newInstance(String emailId) {
        EmailAntivirusFragment fragment = new EmailAntivirusFragment();
        Bundle bundle = new Bundle();
        // Same email_id key that isContainEmailId and getEmailId read back.
        bundle.putString("email_id", emailId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // The presenter must exist before getAntivirusConfig runs, since that request goes through
        // it.
        presenter = new EmailAntivirusPresenter(this, this);
        getAntivirusConfig();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.email_antivirus_fragment;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.antivirus_title);
    }

    @Override
    protected String getScreenName() {
        return "EMAIL_Antivirus";
    }

    @Override
    public void showAntivirusConfig(Antivirus data) {
        // The subscribe row is shown only while antivirus is active. Setting a switch fires its
        // checked-change handler only when the state changes, and that handler updates the status
        // text and the submit button.
        if (data.isActive()) {
            swtState.setChecked(true);
            layoutSubscribe.setVisibility(View.VISIBLE);
            if (data.isSubscribeAlert()) {
                swtSubscribeAlert.setChecked(true);
            } else {
                swtSubscribeAlert.setChecked(false);
            }
        } else {
            swtState.setChecked(false);
            layoutSubscribe.setVisibility(View.GONE);
        }
        layoutRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void postDataAndBackToPreviousScreen(Antivirus responseData) {
        // notify subscribers of the updated config
        EventBus.getDefault().post(responseData);
        // show dialog
        SimpleAlertDialog dialogAlert = new SimpleAlertDialog(getActivity());
        // Pressing the dialog's button calls onBackPressed on the host activity.
        dialogAlert.showDialog(getString(R.string.my_address_complete_add_message),
                (dialog, which) -> getActivity().onBackPressed());
    }

    @Override
    public void retryUseCase(Class useCaseKey) {
        super.retryUseCase(useCaseKey);
        // After the base retry handling, the config is requested again.
        getAntivirusConfig();
    }

    private void getAntivirusConfig() {
        // Without an email id no request is made and the root layout keeps its current visibility.
        if (isContainEmailId()) {
            AntivirusRequestParameter requestParameter = new AntivirusRequestParameter.Builder()
                    .withUserId(mAuthRepository.getUserId())
                    .withEmailId(getEmailId())
                    .build();
            presenter.getAntivirusConfig(requestParameter);
            // INVISIBLE hides the content but keeps its space; showAntivirusConfig makes it
            // visible again once data arrives.
            layoutRoot.setVisibility(View.INVISIBLE);
        }
    }

    @OnCheckedChanged(R.id.swt_antivirus_state)
    void onSwitchAntivirusStateChanged() {
        if (swtState.isChecked()) {
            layoutSubscribe.setVisibility(View.VISIBLE);
            txtStatus.setText(R.string.COMMON_active_male);
        } else {
            // When antivirus is off the alert row is hidden, but its switch keeps its value.
            layoutSubscribe.setVisibility(View.GONE);
            txtStatus.setText(R.string.COMMON_deactive_male);
        }

        updateSubmitButtonBehaviour();
    }

    @OnCheckedChanged(R.id.swt_subscribe_alert)
    void onSwitchSubscribeAlertStateChanged() {
        updateSubmitButtonBehaviour();
    }

    @Override
    protected void cancelRequestWhenFragmentStopped() {
        super.cancelRequestWhenFragmentStopped();
        presenter.cancelRequest();
    }

    private void updateSubmitButtonBehaviour() {
        // A fresh Antivirus holding only the two switch values is compared with the loaded one.
        // For example, loaded active=true, alert=false against switches true/true counts as
        // changed, so submit is enabled.
        Antivirus data = new Antivirus();
        data.setActive(swtState.isChecked());
        data.setSubscribeAlert(swtSubscribeAlert.isChecked());
        if (presenter.isDataChanged(data)) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_submit)
    void onSubmitButtonClicked() {
        // A rapid repeat tap is ignored, so one gesture does not send duplicate updates.
        if (HomeFragmentTransaction.isFastClick()) {
            return;
        }
        AntivirusRequestParameter requestParameter = getRequestParameter();
        presenter.updateAntivirusConfig(requestParameter);
    }

    private AntivirusRequestParameter getRequestParameter() {
        // Reads the switches at submit time, so the request carries the alert switch value even
        // while its row is hidden.
        AntivirusRequestParameter.Builder builder = new AntivirusRequestParameter.Builder();
        builder.withEmailId(getEmailId());
        builder.withUserId(mAuthRepository.getUserId());
        builder.setActive(swtState.isChecked());
        builder.setSubscribeAlert(swtSubscribeAlert.isChecked());
        return builder.build();
    }

    private boolean isContainEmailId() {
        // Checked before getEmailId, which reads the arguments without a null check.
        return getArguments() != null && getArguments().containsKey("email_id");
    }

    private String getEmailId() {
        return getArguments().getString("email_id");
    }
}
