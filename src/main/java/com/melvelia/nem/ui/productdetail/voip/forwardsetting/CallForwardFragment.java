/*
 * Edits a VoIP call-forwarding setting. Spinners are filled from the call-forward configuration in
 * StaticDataProvider and preselected from the CallForward passed in the arguments. The number or
 * email field is shown depending on the forwarding target. Every input change rebuilds a candidate
 * with gatherNewSetting, and OK is enabled only while that candidate is valid and differs from the
 * starting setting. Validation and submission go through CallForwardPresenter, which answers
 * through the View callbacks. If the configuration is missing, onCreateFinished stops before
 * creating the presenter, so validation and submission then do nothing.
 */
package com.melvelia.nem.ui.productdetail.voip.forwardsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;
import com.melvelia.nem.helper.SpinnerHelper;
import com.melvelia.nem.ui.common.KeyboardController;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.AppCompatSpinnerEx;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.CallForward;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.ui.splash.domain.data.Category;
import com.melvelia.nem.ui.splash.domain.data.Duration;
import com.melvelia.nem.ui.splash.domain.data.StaticCallForward;
import com.melvelia.nem.utils.Constant;
import com.melvelia.nem.utils.ScreenForFireBase;
import com.melvelia.nem.utils.StringUtil;
import com.melvelia.nem.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * CallForwardFragment : provide address for the view of screen "Callforward", MVP_Pattern.
 */
public class CallForwardFragment extends AbsFragment implements AdapterView.OnItemSelectedListener, CallForwardContract.View {

    /**
     * Set when the forwarding-to spinner changes and cleared after the next focus event of either
     * text field. This makes the focus loss caused by swapping fields skip validation once.
     */
    private boolean mIsChangeFocusFromCategorySpinner = false;
    private CallForwardContract.Presenter mPresenter;
    /**
     * Starting setting read from the arguments. setupDuration reads its ring time limit and
     * updateButtonStatus compares edits against it, so it must be assigned before displaySetting
     * runs.
     */
    private CallForward mCurrentSetting;
    /**
     * Call-forward configuration. Each spinner's entries are index-aligned with one of its lists,
     * which lets gatherNewSetting map a selected position back to a type.
     */
    private StaticCallForward mStaticCallForwardSetting;
    private static final String PRODUCT_ID = "PRODUCT_ID";
    private static final String PRODUCT_INFO = "PRODUCT_INFO";
    private static final String VOIP_USER_ID = "VOIP_USER_ID";

    @BindView(R.id.sp_category)
    AppCompatSpinnerEx spCategory;

    @BindView(R.id.edt_number)
    TextInputEditText edtNumber;

    @BindView(R.id.edt_email)
    TextInputEditText edtEmail;

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.lay_setting)
    LinearLayout laySetting;

    @BindView(R.id.txt_status)
    TextView txtStatus;

    @BindView(R.id.swt_status)
    SwitchCompat swtStatus;

    @BindView(R.id.inputlayout_email)
    TextInputLayout inputLayoutEmail;

    @BindView(R.id.sp_voip_forwarding_to)
    AppCompatSpinnerEx spVoIPForwardingTo;

    @BindView(R.id.sp_voip_display_number)
    AppCompatSpinnerEx spVoIPDisplayNumber;

    @BindView(R.id.sp_voip_ring_duration)
    AppCompatSpinnerEx spVoIPRingDuration;

    @BindView(R.id.lay_number_container)
    LinearLayout layNumberContainer;

    @BindView(R.id.inputlayout_number)
    TextInputLayout inputLayoutNumber;

    /**
     * Ring-duration values, in the same order as the ring-duration spinner entries. The list is
     * built only when the configuration has a duration.
     */
    private List<Integer> rawDurations;

    /**
     * The current setting is stored under PRODUCT_INFO and read back by getCurrentSetting. The
     * user ID and product ID are later passed unchanged to the presenter on submit.
     */
    public static AbsFragment newInstance(String productId, String voipUserId, CallForward currentSetting) {
        Bundle bundle = new Bundle();
        bundle.putString(PRODUCT_ID, productId);
        bundle.putParcelable(PRODUCT_INFO, currentSetting);
        bundle.putString(VOIP_USER_ID, voipUserId);
        CallForwardFragment fragment = new CallForwardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        new KeyboardController(getActivity()).hideKeyboard();
        submitSetting();
    }

    private void submitSetting() {
        // Does nothing without a presenter or a PRODUCT_ID argument. retryUseCase calls this again
        // after a failed use case.
        if (mPresenter != null && getArguments() != null && getArguments().containsKey(PRODUCT_ID)) {
            mPresenter.submit(getArguments().getString(VOIP_USER_ID),
                    getArguments().getString(PRODUCT_ID), gatherNewSetting());
        }
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        StaticDataProvider data = StaticDataProvider.Companion.getInstance(this.getContext());
        // The nested checks leave mStaticCallForwardSetting null when any level of the
        // configuration is missing.
        if (data.getConstants() != null && data.getConstants().getVoip() != null && data.getConstants().getVoip().getCallForward() != null) {
            mStaticCallForwardSetting = data.getConstants().getVoip().getCallForward();
        }

        if (mStaticCallForwardSetting == null) {
            return;
        }

        // Only reached when a configuration exists, so a null presenter elsewhere marks a screen
        // that has none.
        mPresenter = new CallForwardPresenter(this, this);
        mCurrentSetting = getCurrentSetting();
        displaySetting(mCurrentSetting);
    }

    private void displaySetting(CallForward settings) {
        // Adapters must exist before any setSelection call below. setupDuration also builds
        // rawDurations, which displayDuration reads.
        setupSpinner();

        List<Category> categories = mStaticCallForwardSetting.getCategory();
        if (!StringUtil.isNullOrEmpty(settings.getCategory())) {
            displayCategory(settings, categories);
        }

        // This is the same duration check setupDuration uses, so rawDurations is guaranteed to
        // have been built here.
        if (mStaticCallForwardSetting.getDuration() != null && !StringUtil.isNullOrEmpty(settings.getRingTimeLimit())) {
            displayDuration(settings);
        }

        if (!StringUtil.isNullOrEmpty(settings.getType())) {
            displayType(settings);
        }

        if (!StringUtil.isNullOrEmpty(settings.getDisplayedNumber())) {
            displayNumbers(settings);
        }

        edtEmail.setText(settings.getEmail());
        edtNumber.setText(settings.getForwardNumber());

        // CompoundButton notifies listeners only when the checked state actually changes, so the
        // layout visibility is also set directly here.
        swtStatus.setChecked(settings.isActive());
        if (settings.isActive()) {
            laySetting.setVisibility(View.VISIBLE);
        } else {
            laySetting.setVisibility(View.GONE);
        }
    }

    /**
     * Selects the first configured category whose type equals the current one. With no match, the
     * spinner keeps its default position.
     */
    private void displayCategory(CallForward settings, List<Category> categories) {
        for (int i = 0; i < categories.size(); i++) {
            if (settings.getCategory().equals(categories.get(i).getType())) {
                spCategory.setSelection(i);
                break;
            }
        }
    }

    /**
     * selectedPosition always equals i, so this selects the index whose value, as a decimal
     * string, equals the ring time limit. Example: min 5, max 30 and gap 5 with a limit of "12"
     * give [5, 10, 12, 15, 20, 25, 30], so position 2 is selected.
     */
    private void displayDuration(CallForward settings) {
        int selectedPosition = 0;
        for (int i = 0; i < rawDurations.size(); i++) {
            if (settings.getRingTimeLimit().equals(String.valueOf(rawDurations.get(i)))) {
                spVoIPRingDuration.setSelection(selectedPosition);
                break;
            }
            selectedPosition++;
        }
    }

    /**
     * The loop has no break, so when several configured types match, the last one is selected.
     */
    private void displayType(CallForward settings) {
        List<com.melvelia.nem.ui.splash.domain.data.Category> categories = mStaticCallForwardSetting.getType();

        if (categories != null && !categories.isEmpty()) {
            for (int i = 0; i < categories.size(); i++) {
                if (settings.getType().equals(categories.get(i).getType())) {
                    spVoIPForwardingTo.setSelection(i);
                }
            }
        }
    }

    /**
     * As in displayType, the last matching entry wins.
     */
    private void displayNumbers(CallForward settings) {
        List<com.melvelia.nem.ui.splash.domain.data.Category> categories = mStaticCallForwardSetting.getDisplayedNumber();

        if (categories != null && !categories.isEmpty()) {
            for (int i = 0; i < categories.size(); i++) {
                if (settings.getDisplayedNumber().equals(categories.get(i).getType())) {
                    spVoIPDisplayNumber.setSelection(i);
                }
            }
        }
    }

    @Override
    protected String getScreenName() {
        return "VOIP_Call_Forwarding";
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.voip_call_forward_title);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.voip_call_forward_setting_fragment;
    }

    private void setupSpinner() {
        setupDuration();
        setupCategory();
        setupType();
        setupNumber();
    }

    /**
     * The listener is attached even when the list is null or empty; in that case no new entries
     * are set on the spinner.
     */
    private void setupNumber() {
        List<com.melvelia.nem.ui.splash.domain.data.Category> categories = mStaticCallForwardSetting.getDisplayedNumber();

        if (categories != null && !categories.isEmpty()) {
            List<String> list = new ArrayList<>();
            for (com.melvelia.nem.ui.splash.domain.data.Category item : categories) {
                list.add(item.getLabel());
            }

            new SpinnerHelper(getContext()).setupSimpleSpinner(list, spVoIPDisplayNumber);
        }

        spVoIPDisplayNumber.setOnItemSelectedListener(this);
    }

    private void setupType() {
        List<com.melvelia.nem.ui.splash.domain.data.Category> categories = mStaticCallForwardSetting.getType();

        if (categories != null && !categories.isEmpty()) {
            List<String> list = new ArrayList<>();
            for (com.melvelia.nem.ui.splash.domain.data.Category item : categories) {
                list.add(item.getLabel());
            }

            new SpinnerHelper(getContext()).setupSimpleSpinner(list, spVoIPForwardingTo);
        }

        spVoIPForwardingTo.setOnItemSelectedListener(this);
    }

    private void setupCategory() {
        List<com.melvelia.nem.ui.splash.domain.data.Category> categories = mStaticCallForwardSetting.getCategory();
        if (categories != null && !categories.isEmpty()) {
            List<String> list = new ArrayList<>();
            for (com.melvelia.nem.ui.splash.domain.data.Category item : categories) {
                list.add(item.getLabel());
            }

            new SpinnerHelper(getContext()).setupSimpleSpinner(list, spCategory);
        }

        spCategory.setOnItemSelectedListener(this);
    }

    /**
     * Steps from min to max inclusive by gap. For example, min 10, max 30 and gap 10 give 10, 20
     * and 30.
     */
    private void setupDuration() {
        Duration duration = mStaticCallForwardSetting.getDuration();
        if (duration != null) {
            List<String> durations = new ArrayList<>();
            // Rebuilt on each call. A non-empty current ring time limit must be a decimal integer
            // string, or Integer.parseInt below throws NumberFormatException.
            rawDurations = new ArrayList<>();
            for (int min = duration.getMin(); min <= duration.getMax(); min = min + duration.getGap()) {
                rawDurations.add(min);
            }

            // If the current ring time limit isn't one of the generated steps, it is added so it can be shown.
            if (!StringUtil.isNullOrEmpty(mCurrentSetting.getRingTimeLimit())) {
                int ringTimeLimitFromSetting = Integer.parseInt(mCurrentSetting.getRingTimeLimit());
                if (!rawDurations.contains(ringTimeLimitFromSetting)) {
                    rawDurations.add(ringTimeLimitFromSetting);
                }
            }
            // Sorting after the append puts an added current value in ascending order among the
            // generated steps.
            Collections.sort(rawDurations);
            for (int i = 0; i < rawDurations.size(); i++) {
                // Each label is the value placed into the format_seconds string, so spinner
                // position i refers to rawDurations.get(i).
                durations.add(String.format(getString(R.string.format_seconds), String.valueOf(rawDurations.get(i))));
            }

            new SpinnerHelper(getContext()).setupSimpleSpinner(durations, spVoIPRingDuration);
        }

        spVoIPRingDuration.setOnItemSelectedListener(this);
    }

    /******************************************* Edit form *********************************************************/
    @OnFocusChange(R.id.edt_email)
    public void onEmailFocusChange(boolean hasFocus) {
        // Skipped when the focus change came from swapping the forwarding target. The flag is
        // cleared after every focus event, so it suppresses only one.
        if (!hasFocus && !mIsChangeFocusFromCategorySpinner && mPresenter != null) { // from true to false
            mPresenter.validateEmail(edtEmail.getText().toString());
        }
        mIsChangeFocusFromCategorySpinner = false;
    }


    @OnFocusChange(R.id.edt_number)
    public void onMobileFocusChange(boolean hasFocus) {
        if (!hasFocus && !mIsChangeFocusFromCategorySpinner && mPresenter != null) { // from true to false
            // Spaces are removed before validation, the same way gatherNewSetting stores the
            // number.
            mPresenter.validatePhoneNumber(StringUtil.removeSpaces(edtNumber.getText().toString()));
        }
        mIsChangeFocusFromCategorySpinner = false;
    }

    @OnTextChanged(R.id.edt_number)
    public void onPhoneNumberTextChange() {
        // The error is cleared first because updateButtonStatus treats an enabled error on the
        // number layout as invalid input.
        clearNumberError();
        if (ViewUtils.isTextFieldEmpty(edtNumber)) {
            btnOk.setEnabled(false);
        } else {
            updateButtonStatus();
        }
    }

    public void clearNumberError() {
        inputLayoutNumber.setError(null);
        inputLayoutNumber.setErrorEnabled(false);
    }

    @OnTextChanged(R.id.edt_email)
    public void onEmailTextChange() {
        // The error is cleared first for the same reason as with the number field: otherwise
        // updateButtonStatus would keep OK disabled.
        clearEmailError();
        if (ViewUtils.isTextFieldEmpty(edtEmail)) {
            btnOk.setEnabled(false);
        } else {
            updateButtonStatus();
        }
    }

    @OnCheckedChanged(R.id.swt_status)
    public void onSwitchStatusChanged(boolean checked) {
        // Update UI.
        if (checked) {
            laySetting.setVisibility(View.VISIBLE);
            txtStatus.setText(R.string.COMMON_active_male);
        } else {
            laySetting.setVisibility(View.GONE);
            txtStatus.setText(R.string.COMMON_deactive_male);
        }
        // Re-evaluated because turning the switch off makes updateButtonStatus skip the field
        // checks.
        updateButtonStatus();
    }

    private void clearEmailError() {
        inputLayoutEmail.setError(null);
        inputLayoutEmail.setErrorEnabled(false);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Runs for every spinner selection, including those made by setSelection during
        // displaySetting, since any selection changes the gathered setting.
        updateButtonStatus();

        switch (parent.getId()) {
            case R.id.sp_category:
                onCategorySelected(position);
                break;
            case R.id.sp_voip_ring_duration:
                clearTextFieldsFocus();
                new KeyboardController(getActivity()).hideKeyboard();
                break;
            case R.id.sp_voip_forwarding_to:
                onForwardingToSelected(position);
                break;
            default:    // No action.
                break;
        }
    }

    private void clearTextFieldsFocus() {
        edtEmail.clearFocus();
        edtNumber.clearFocus();
        laySetting.requestFocus();
    }

    private void onCategorySelected(int position) {
        new KeyboardController(getActivity()).hideKeyboard();
        clearTextFieldsFocus();
        // Don't allow change duration.
        if (position == Constant.CATEGORY_PERMANENTE_POSITION) {
            disableRingDuration();
        } else {
            enableRingDuration();
        }
    }

    private void onForwardingToSelected(int position) {
        // Set before the field swap, whose requestFocus makes the other text field lose focus.
        // That field's focus handler then skips validation and clears the flag.
        mIsChangeFocusFromCategorySpinner = true;

        // Any position other than FORWARD_TO_NUMBER_POSITION shows the email field instead.
        if (position == Constant.FORWARD_TO_NUMBER_POSITION) {
            showNumberTextFieldAndHideEmail();
        } else {
            hideNumberTextFieldAndShowEmail();
        }
    }

    /********
     * Spinner.
     *******/
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No action.
    }


    private void disableRingDuration() {
        spVoIPRingDuration.setEnabled(false);
    }

    private void enableRingDuration() {
        spVoIPRingDuration.setEnabled(true);
    }


    private void hideNumberTextFieldAndShowEmail() {
        layNumberContainer.setVisibility(View.GONE);
        inputLayoutEmail.setVisibility(View.VISIBLE);
        // The cursor moves to the end of the existing text before the field takes focus.
        edtEmail.setSelection(edtEmail.getText().toString().length());
        edtEmail.requestFocus();
    }

    private void showNumberTextFieldAndHideEmail() {
        layNumberContainer.setVisibility(View.VISIBLE);
        inputLayoutEmail.setVisibility(View.GONE);
        edtNumber.setSelection(edtNumber.getText().toString().length());
        edtNumber.requestFocus();
    }

    /******************************* View *******************************************/

    @Override
    public void showPhoneNumberError(String error) {
        // While the error is enabled, updateButtonStatus keeps OK disabled until a text change
        // runs clearNumberError.
        inputLayoutNumber.setErrorEnabled(true);
        inputLayoutNumber.setError(error);
        btnOk.setEnabled(false);

        mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.VOIP_FORWARD_UNAVAILABLE);
    }

    @Override
    public void showEmailError(String error) {
        // While the error is enabled, updateButtonStatus keeps OK disabled until a text change
        // runs clearEmailError.
        inputLayoutEmail.setErrorEnabled(true);
        inputLayoutEmail.setError(error);
        btnOk.setEnabled(false);

        mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.VOIP_FORWARD_EMAIL);
    }

    @Override
    public void retryUseCase(Class zClass) {
        // After the base retry handling, the same submission is sent again with freshly gathered
        // values.
        super.retryUseCase(zClass);
        submitSetting();
    }

    @Override
    public void updateAndBackToPreviousScreen(CallForward newSetting) {
        // Subscribers on the default EventBus receive the saved setting before the activity
        // handles back.
        EventBus.getDefault().post(newSetting);
        getActivity().onBackPressed();
    }

    private CallForward gatherNewSetting() {
        // Starts from a copy of the current setting. When the switch is off, only the active flag
        // changes and the other fields keep their current values. When it is on, each spinner
        // position indexes the matching configuration list or rawDurations.
        CallForward newSetting = new CallForward(mCurrentSetting);
        newSetting.setActive(swtStatus.isChecked());
        if (swtStatus.isChecked()) {
            newSetting.setForwardNumber(StringUtil.removeSpaces(edtNumber.getText().toString()));
            newSetting.setEmail(edtEmail.getText().toString());
            newSetting.setCategory(mStaticCallForwardSetting.getCategory().get(spCategory.getSelectedItemPosition()).getType());
            newSetting.setRingTimeLimit(String.valueOf(rawDurations.get(spVoIPRingDuration.getSelectedItemPosition())));
            newSetting.setType(mStaticCallForwardSetting.getType().get(spVoIPForwardingTo.getSelectedItemPosition()).getType());
            newSetting.setDisplayedNumber(mStaticCallForwardSetting.getDisplayedNumber().get(spVoIPDisplayNumber.getSelectedItemPosition()).getType());
        }
        return newSetting;
    }

    private CallForward getCurrentSetting() {
        if (getArguments() != null && getArguments().containsKey(PRODUCT_INFO)) {
            return getArguments().getParcelable(PRODUCT_INFO);
        }
        // Without the argument, an empty CallForward becomes the baseline for change detection.
        return new CallForward();
    }

    private void updateButtonStatus() {
        // OK is enabled only when the candidate is valid and differs from mCurrentSetting
        // according to equalTo. An inactive candidate skips the field checks.
        if (mStaticCallForwardSetting == null) {
            return;
        }
        CallForward newSetting = gatherNewSetting();
        // Check inputs.
        if (newSetting.isActive()) {
            if (isErrorOrEmptyMobileNumber(newSetting) || isErrorOrEmptyEmail(newSetting)) {
                btnOk.setEnabled(false);
                return;
            }
        }

        // Enabled button if new setting isn't equal with current setting.
        if (newSetting.equalTo(mCurrentSetting)) {
            btnOk.setEnabled(false);
        } else {
            btnOk.setEnabled(true);
        }
    }

    private boolean isErrorOrEmptyMobileNumber(CallForward newSetting) {
        // Applies only when the type equals OTHER_NUMBER, ignoring case. In that case an empty
        // number or a shown number error counts as invalid.
        return ("OTHER_NUMBER".equalsIgnoreCase(newSetting.getType())
                && (StringUtil.isNullOrEmpty(newSetting.getForwardNumber()) || inputLayoutNumber.isErrorEnabled()));
    }

    private boolean isErrorOrEmptyEmail(CallForward newSetting) {
        // Covers every other type, including a null type, for which equalsIgnoreCase returns
        // false. In that case an empty email or a shown email error counts as invalid.
        return (!"OTHER_NUMBER".equalsIgnoreCase(newSetting.getType())
                && (StringUtil.isNullOrEmpty(newSetting.getEmail()) || inputLayoutEmail.isErrorEnabled()));
    }
}
