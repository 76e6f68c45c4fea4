/*
 * Screen that loads an email account's spam filter settings, shows them in switches, spinners and
 * counters, and sends the edited settings back. On creation it fills the spinners, creates the
 * presenter, reads the email id argument and asks for the data; the root layout stays hidden until
 * showSpamFilterData fills the form and reveals it. Every switch or spinner change rebuilds a
 * SpamFilter from the form and asks the presenter whether it differs from the loaded one, and the
 * submit button is enabled only then. Sender-list counts are refreshed from EventBus events
 * received while the fragment is registered, from onResume to onStop.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.helper.SpinnerHelper;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.SimpleAlertDialog;
import com.melvelia.nem.ui.common.view.TooltipWindow;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.domain.GetEmailSpamConfigUseCase;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.domain.UpdateSpamFilterConfigUseCase;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain.data.ListBlackEmail;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain.data.ListWhiteEmail;
import com.melvelia.nem.ui.productdetail.emails.domain.data.SpamFilter;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AntiSpamConfigFragment extends AbsFragment implements AntiSpamContract.View {

    @BindView(R.id.txt_status)
    TextView txtStatus;

    @BindView(R.id.swt_status)
    SwitchCompat swtStatus;

    @BindView(R.id.lay_top_container)
    LinearLayout layTopContainer;

    @BindView(R.id.txt_title_support_line)
    TextView txtTitleSupportLine;

    @BindView(R.id.sp_protect_level)
    AppCompatSpinner spProtectLevel;

    @BindView(R.id.txt_title_type_line)
    TextView txtTitleTypeLine;

    @BindView(R.id.txt_number_authorize_sender)
    TextView txtNumberAuthorizeSender;

    @BindView(R.id.txt_number_block_sender)
    TextView txtNumberBlockSender;

    @BindView(R.id.swt_alert_report)
    SwitchCompat swtAlertReport;

    @BindView(R.id.sp_proven_keyword)
    AppCompatSpinner spProvenKeyword;

    @BindView(R.id.sp_potential_keyword)
    AppCompatSpinner spPotentialKeyword;

    @BindView(R.id.lay_content)
    LinearLayout layContent;

    @BindView(R.id.lay_root)
    RelativeLayout layRoot;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.iv_level_guide_indicator)
    ImageButton ivGuideLevelIndicator;

    AntiSpamConfigPresenter presenter;

    private List<String> protectionLevels;
    /**
     * Server codes for the protection levels. They must stay index-aligned with the labels in
     * R.array.arr_protection_level, because the form maps between the two lists by position: the
     * label at index 1 is sent as "RECOMMENDED".
     */
    private List<String> protectionLevelEnum;

    private List<String> potentialKeywords;
    private List<String> provenKeywords;
    private String emailId;

    /**
     * Set by showSpamFilterData to the object the presenter passes in, which is the presenter's
     * loaded config. Sender lists written here by the EventBus handlers therefore also change what
     * the presenter compares against and what the list screens open with.
     */
    SpamFilter filter;

    /**
     * Stores the email id under "email_id", the key that onCreateFinished reads back.
     */
    public static Fragment newInstance(String emailId) {
        Bundle args = new Bundle();
        args.putString("email_id", emailId);

        Fragment fragment = new AntiSpamConfigFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.email_anti_spam_config_fragment;
    }

    @Override
    protected String getScreenName() {
        return "EMAIL_Antispam";
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        setupUI();
        presenter = new AntiSpamConfigPresenter(this, this);
        emailId = getArguments().getString("email_id");
        // Needs the presenter and emailId from the two lines above, so the order of these lines
        // matters.
        getSpamFilterData();
        // The form stays hidden until showSpamFilterData makes it visible, so controls without
        // data are not shown while loading.
        layRoot.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop unregisters, so registration must be redone on every resume; the check skips it
        // when the fragment is still registered, because EventBus rejects a second registration of
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    private void setupUI() {
        setupSpinner();
    }

    private void setupSpinner() {
        // Spinner protect levels
        protectionLevels = Arrays.asList(getResources().getStringArray(R.array.arr_protection_level));
        protectionLevelEnum = Arrays.asList("WEAK", "RECOMMENDED", "HIGH");

        //Spinner potential keywords
        potentialKeywords = StaticDataProvider.Companion.getInstance(mAbsActivity).getPotentialSpamWords();
        // Keyword spinners display these strings directly, so the selected item text is sent back
        // unchanged as the spam level.
        provenKeywords = StaticDataProvider.Companion.getInstance(mAbsActivity).getProvenSpamWords();

        new SpinnerHelper(getActivity()).setupSimpleSpinner(potentialKeywords, spPotentialKeyword);
        new SpinnerHelper(getActivity()).setupSimpleSpinner(provenKeywords, spProvenKeyword);
        new SpinnerHelper(getActivity()).setupSimpleSpinner(protectionLevels, spProtectLevel);
    }

    /**
     * Receives the edited allowed-sender list posted over EventBus. The fragment must have
     * received its data first, because the list is written into filter.
     */
    @Subscribe
    public void onUpdateListEmails(ListWhiteEmail email) {
        if (email == null || email.getEmails() == null) return;

        // The counter shows the list size: three addresses display "3".
        txtNumberAuthorizeSender.setText(String.valueOf(email.getEmails().size()));
        filter.setAllowedExpeditors(email.getEmails());

    }

    @Subscribe
    public void onUpdateListEmails(ListBlackEmail email) {
        if (email == null || email.getEmails() == null) return;

        // Same handling as the allowed list, applied to the blocked senders counter and list.
        txtNumberBlockSender.setText(String.valueOf(email.getEmails().size()));
        filter.setBlockedExpeditors(email.getEmails());
    }

    private void getSpamFilterData() {
        presenter.getSpamFilter(mAuthRepository.getUserId(), emailId);
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.antispam_title);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onResume; events posted while the fragment is stopped
        // are not received.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The presenter stores this config before calling here, so the change listeners fired by
     * setChecked and setSelection already have a baseline to compare against.
     */
    @Override
    public void showSpamFilterData(SpamFilter filter) {

        // save instance
        this.filter = filter;

        // Active
        swtStatus.setChecked(filter.isActive());

        // Protect level

        int selection = protectionLevelEnum.indexOf(filter.getProtectionLevel());
        // The level is mapped through the code list by position: "HIGH" is index 2 and selects the
        // third label.
        spProtectLevel.setSelection(selection);

        // Alert
        swtAlertReport.setChecked(filter.isSubscribeAlert());

        //number email
        txtNumberAuthorizeSender.setText(String.valueOf(filter.getAllowedExpeditors().size()));
        txtNumberBlockSender.setText(String.valueOf(filter.getBlockedExpeditors().size()));

        // Spinner proven
        spProvenKeyword.setSelection(provenKeywords.indexOf(filter.getProvenSpamLevel()));
        spPotentialKeyword.setSelection(potentialKeywords.indexOf(filter.getPotentialSpamLevel()));

        // Repeats the visibility logic of onSwitchStatusCheckedChange, because setChecked does not
        // fire the listener when the switch already has that state.
        if (filter.isActive()) {
            layContent.setVisibility(View.VISIBLE);
        } else {
            layContent.setVisibility(View.GONE);
        }
        layRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void postDataAndBackToPreviousScreen(SpamFilter filter) {
        // Posts the submitted filter on EventBus before the dialog opens, so subscribers have it
        // by the time the user confirms and the screen goes back.
        EventBus.getDefault().post(filter);
        // show success dialog
        new SimpleAlertDialog(getActivity()).showDialog(getString(R.string.my_address_complete_add_message), (dialog, which) -> {
            getActivity().onBackPressed();
        });
    }

    /**
     * Shows the detail controls only while the filter is active, and switches the status label
     * between its active and inactive texts.
     */
    @OnCheckedChanged(R.id.swt_status)
    public void onSwitchStatusCheckedChange(boolean isChecked) {
        if (isChecked) {
            layContent.setVisibility(View.VISIBLE);
            txtStatus.setText(R.string.COMMON_active_male);
        } else {
            layContent.setVisibility(View.GONE);
            txtStatus.setText(R.string.COMMON_deactive_male);

        }
        updateButtonSubmitBehaviour();
    }

    @OnCheckedChanged(R.id.swt_alert_report)
    public void onSwitchAlertCheckedChange() {
        updateButtonSubmitBehaviour();
    }

    /**
     * Has no annotation here; the view binding calls it from the spinner's item-selected listener,
     * as it does for the two keyword spinners below.
     */
    public void onSpinnerProtectLevelSelected() {
        updateButtonSubmitBehaviour();
    }

    public void onSpinnerProvenKeywordSelected() {
        updateButtonSubmitBehaviour();
    }

    public void onSpinnerPotentialKeywordSelected() {
        updateButtonSubmitBehaviour();
    }

    @OnClick(R.id.lay_authorized_sender)
    public void onLayoutAuthrizedSenderClicked() {
        presenter.showListAuthorizedSender(emailId);
    }

    @OnClick(R.id.lay_block_sender)
    public void onLayBlockSenderClicked() {
        presenter.showListBlockSender(emailId);
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitButtonClicked() {
        // Returns early on a rapid repeat tap, on top of the debouncing done by the click
        // listener.
        if (HomeFragmentTransaction.isFastClick()) {
            return;
        }
        saveSpamFilter();
    }

    @OnClick(R.id.iv_level_guide_indicator)
    public void onImageLvelGuideIndicatorClicked() {
        showLevelGuideTooltip();
    }

    /**
     * Only the update request is cancelled; the presenter does not keep the fetch call.
     */
    @Override
    protected void cancelRequestWhenFragmentStopped() {
        super.cancelRequestWhenFragmentStopped();
        presenter.cancelRequest();
    }

    private void showLevelGuideTooltip() {
        new TooltipWindow(getContext()).showToolTip(ivGuideLevelIndicator, getString(R.string.antispam_level_guide_indicator));
    }

    private void saveSpamFilter() {
        SpamFilter request = collectUpdateFilterParams();
        presenter.updateSpamFilter(mAuthRepository.getUserId(), emailId, request);
    }

    /**
     * Sets only the five values shown in the form: active, alert, proven level, potential level
     * and protection level.
     */
    private SpamFilter collectUpdateFilterParams() {
        // collect current form values
        SpamFilter request = new SpamFilter();
        request.setActive(swtStatus.isChecked());
        request.setSubscribeAlert(swtAlertReport.isChecked());
        request.setProvenSpamLevel(spProvenKeyword.getSelectedItem().toString());
        request.setPotentialSpamLevel(spPotentialKeyword.getSelectedItem().toString());

        // Turns the chosen label back into its server code by index. Choosing the second label
        // gives index 1, which becomes "RECOMMENDED".
        int selection = protectionLevels.indexOf(spProtectLevel.getSelectedItem().toString());
        request.setProtectionLevel(protectionLevelEnum.get(selection));
        return request;
    }

    /**
     * Re-runs the request that matches the use case class; other classes get only the base class
     * handling.
     */
    @Override
    public void retryUseCase(Class useCase) {
        super.retryUseCase(useCase);
        if (useCase.equals(GetEmailSpamConfigUseCase.class)) {
            getSpamFilterData();
        } else if (useCase.equals(UpdateSpamFilterConfigUseCase.class)) {
            saveSpamFilter();
        }
    }

    /**
     * The presenter returns false when no config is loaded, so the button stays disabled until
     * data arrives and then becomes enabled once a form value differs.
     */
    private void updateButtonSubmitBehaviour() {
        SpamFilter request = collectUpdateFilterParams();
        boolean dataChanged = presenter.isDataChanged(request);
        if (dataChanged) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }
}
