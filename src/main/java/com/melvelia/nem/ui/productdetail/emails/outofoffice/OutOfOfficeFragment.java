/*
 * Screen for editing an email out-of-office auto-reply. On creation it asks the presenter for the
 * current Answering and fills the status switch, the start and end date and time texts, and the
 * subject and message fields. The date and time TextViews are the only store of the chosen period:
 * they hold "dd/MM/yyyy" and "HH:mm" strings that are parsed back into Calendars whenever a value
 * is needed. Every edit rebuilds an Answering and re-decides whether submit is enabled. Submitting
 * checks the end date, trims the texts and sends the update; postDataAndBackToPreviousScreen posts
 * the result on EventBus and leaves through a dialog.
 */
package com.melvelia.nem.ui.productdetail.emails.outofoffice;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.KeyboardController;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.servertime.GetServerTimeUsecase;
import com.melvelia.nem.ui.common.view.SimpleAlertDialog;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.emails.domain.data.Answering;
import com.melvelia.nem.ui.productdetail.emails.outofoffice.domain.GetAnsweringUseCase;
import com.melvelia.nem.utils.DateTimeUtils;
import com.melvelia.nem.utils.ScreenForFireBase;
import com.melvelia.nem.utils.XLogger;
import com.melvelia.nem.utils.validation.FieldValidationException;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * the out of office fragment
 */
public class OutOfOfficeFragment extends AbsFragment implements OutOfOfficeContract.View {

    private static final String SINGLE_SELECTED_DATE_TEXT_FORMAT = "dd/MM/yyyy";
    private static final String SINGLE_SELECTED_TIME_TEXT_FORMAT = "HH:mm";
    /**
     * Argument key used both by newInstance and requestOutOfOfficeConfig; the two must share this
     * constant or the id comes back null.
     */
    private static final String UNABLE_TO_REQUEST_EMAIL_ID = "PRODUCT_ID";

    @BindView(R.id.lay_out_of_office_container)
    LinearLayout layContainer;
    @BindView(R.id.swt_out_of_office_status)
    SwitchCompat swtOutOfOfficeStatus;
    @BindView(R.id.lay_detail_container)
    LinearLayout layDetailContainer;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.lay_status)
    LinearLayout layStatus;
    @BindView(R.id.txt_email_start_date)
    TextView txtEmailStartDate;
    @BindView(R.id.txt_start_time)
    TextView txtStartTime;
    @BindView(R.id.txt_email_end_date)
    TextView txtEmailEndDate;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.edt_msg)
    EditText edtMsg;
    @BindView(R.id.edt_object)
    EditText edtObject;
    @BindView(R.id.inputlayout_message)
    TextInputLayout inputLayoutMessage;
    @BindView(R.id.inputlayout_subject)
    TextInputLayout inputLayoutObject;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Assigned in onCreateFinished; every presenter call in this class relies on that having run.
     */
    OutOfOfficeContract.Presenter presenter;
    private ProductDetailRequest productDetailRequest;
    /**
     * Lets onResume skip the server-time request on the first resume, when creation has just
     * loaded the data.
     */
    private Boolean mFirstResume = true;

    DatePickerDialog datePickerDialog;
    TimePickerDialog timePickerDialog;
    /**
     * Last Answering passed to displayOutOfOfficeConfig; gatherAnsweringRequest builds each
     * request from it, so fields the screen does not edit keep their loaded values.
     */
    Answering answering;
    String productEmailId;
    String userId;

    public OutOfOfficeFragment() {
    }

    /**
     * The id goes into the arguments Bundle rather than a field, so Android restores it if the
     * fragment is recreated.
     */
    public static AbsFragment newInstance(String productEmailId) {
        Bundle args = new Bundle();
        args.putString(UNABLE_TO_REQUEST_EMAIL_ID, productEmailId);
        OutOfOfficeFragment fragment = new OutOfOfficeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each keystroke re-decides the submit button, and any error already shown on the message
     * field is cleared as soon as the user types again.
     */
    @OnTextChanged(R.id.edt_msg)
    public void onTextMessageChanged() {
        checkToEnableSubmitButton();
        if (inputLayoutMessage.isErrorEnabled()) {
            inputLayoutMessage.setError("");
            inputLayoutMessage.setErrorEnabled(false);
        }
    }

    @OnTextChanged(R.id.edt_object)
    public void onTextObjectChanged() {
        checkToEnableSubmitButton();
        if (inputLayoutObject.isErrorEnabled()) {
            inputLayoutObject.setError("");
            inputLayoutObject.setErrorEnabled(false);
        }
    }

    @OnClick(R.id.txt_email_start_date)
    public void onEmailStartDateClicked() {
        showStartDatePickerDialog();
    }

    @OnClick(R.id.txt_start_time)
    public void onEmailStartTimeClicked() {
        showStartTimePickerDialog();
    }

    @OnClick(R.id.txt_email_end_date)
    public void onEmailEndDateClicked() {
        showEndDatePickerDialog();
    }

    @OnClick(R.id.txt_end_time)
    public void onEmailEndTimeClicked() {
        showEndTimePickerDialog();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitButtonClicked() {
        // Ignores the tap when HomeFragmentTransaction.isFastClick() returns true, so a quick
        // repeat does not send a second update.
        if (HomeFragmentTransaction.isFastClick()) {
            return;
        }
        new KeyboardController(getActivity()).hideKeyboard();
        updateConfig();
    }

    /**
     * Turning the switch off hides the details with INVISIBLE, which keeps their space in the
     * layout, and closes the keyboard. Either way the submit state is rechecked, because toggling
     * the switch alone can be the only change.
     */
    @OnCheckedChanged(R.id.swt_out_of_office_status)
    public void onCheckedChanged(boolean isChecked) {
        if (isChecked) {
            showDetailContainer();
            this.txtStatus.setText(R.string.COMMON_active_male);
        } else {
            hideDetailContainer();
            this.txtStatus.setText(R.string.COMMON_deactive_male);
            new KeyboardController(getActivity()).hideKeyboard();
        }
        checkToEnableSubmitButton();
    }

    /**
     * On focus loss the trimmed text is written back, which also fires onTextMessageChanged, and
     * then the presenter validates it.
     */
    @OnFocusChange(R.id.edt_msg)
    public void onFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            String message = edtMsg.getText().toString().trim();
            edtMsg.setText(message);
            validateMessageTextField();
        }
    }

    @OnFocusChange(R.id.edt_object)
    public void onTextObjectFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            String object = edtObject.getText().toString().trim();
            edtObject.setText(object);
            validateSubjectTextField();
        }
    }

    /**
     * The field is stored first because fillDataFromServer reads it. setChecked can fire
     * onCheckedChanged, which gathers a request from this.answering. The main container becomes
     * visible only once everything is filled in.
     */
    @Override
    public void displayOutOfOfficeConfig(Answering answering) {
        this.answering = answering;

        swtOutOfOfficeStatus.setChecked(answering.isActive());

        fillDataFromServer();

        edtObject.setText(answering.getSubject());
        edtMsg.setText(answering.getMessage());

        enableVisibility();
    }

    /**
     * Any EventBus subscriber receives the saved Answering; the dialog's button then triggers the
     * activity's back navigation.
     */
    @Override
    public void postDataAndBackToPreviousScreen(Answering answering) {
        EventBus.getDefault().post(answering);
        new SimpleAlertDialog(getActivity()).showDialog(getString(R.string.my_address_complete_add_message), (dialog, which) -> getActivity().onBackPressed());
    }

    @Override
    public void clearMessageErrorField() {
        inputLayoutMessage.setError("");
        inputLayoutMessage.setErrorEnabled(false);
    }

    @Override
    public void clearSubjectErrorField() {
        inputLayoutObject.setError("");
        inputLayoutObject.setErrorEnabled(false);
    }

    /**
     * Besides showing the error, this disables submit and sends a validation-error tracking event
     * for the message field.
     */
    @Override
    public void showMessageError(String message) {
        inputLayoutMessage.setError(message);
        btnSubmit.setEnabled(false);
        mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.BAL_OUT_OF_OFFICE_BODY);
    }

    @Override
    public void showSubjectError(String subject) {
        inputLayoutObject.setError(subject);
        btnSubmit.setEnabled(false);
        mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.BAL_OUT_OF_OFFICE_SUBJECT);
    }

    /**
     * The presenter is created before the first request; this fragment is passed as both of its
     * constructor arguments.
     */
    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();

        presenter = new OutOfOfficePresenter(this, this);

        requestOutOfOfficeConfig();
    }

    /**
     * Cancels whatever presenter request is still running when the fragment stops.
     */
    @Override
    protected void cancelRequestWhenFragmentStopped() {
        super.cancelRequestWhenFragmentStopped();

        presenter.cancelRequest();
    }

    /**
     * Only resumes after the first one ask the presenter for the server time again.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mFirstResume) {
            mFirstResume = false;
        } else {
            presenter.getServerTime();
        }
    }

    /**
     * The retried use case is matched by class name, ignoring case. A GetAnsweringUseCase retry
     * reloads the whole config, a GetServerTimeUsecase retry only fetches the time again, and
     * other classes get only the base handling.
     */
    @Override
    public void retryUseCase(Class useCaseClass) {
        super.retryUseCase(useCaseClass);
        if (useCaseClass.getName().equalsIgnoreCase(GetAnsweringUseCase.class.getName())) {
            requestOutOfOfficeConfig();
        } else if (useCaseClass.getName().equalsIgnoreCase(GetServerTimeUsecase.class.getName())) {
            presenter.getServerTime();
        }
    }

    /**
     * Starts from the current moment and overwrites year, month and day only; the time part does
     * not matter because only the date is formatted. monthOfYear is zero-based, as
     * DatePickerDialog delivers it, so 0 comes out as "01".
     */
    private static String formatDate(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return DateTimeUtils.convertDateString(calendar.getTime(), SINGLE_SELECTED_DATE_TEXT_FORMAT);
    }

    /**
     * 24-hour output, for example hourOfDay 9 and minute 5 give "09:05".
     */
    private static String formatTime(int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        return DateTimeUtils.convertDateString(calendar.getTime(), SINGLE_SELECTED_TIME_TEXT_FORMAT);
    }

    /**
     * Submit stays disabled while the presenter sees no change. When something changed, it is
     * enabled if the switch is off, because subject and message are then not taken from the
     * fields, or if both trimmed fields pass validation. For example, with the switch on and an
     * empty subject, submit stays disabled.
     */
    private void checkToEnableSubmitButton() {
        String message = edtMsg.getText().toString().trim();
        String object = edtObject.getText().toString().trim();

        Answering answering = gatherAnsweringRequest();

        if (!presenter.isDataChanged(answering)) {
            disableSubmitButton();
        } else {
            if (!swtOutOfOfficeStatus.isChecked() || (presenter.isValidMessageField(message) && presenter.isValidSubjectField(object))) {
                enableSubmitButton();
            } else {
                disableSubmitButton();
            }
        }
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.email_out_of_office_title);
    }

    @Override
    protected String getScreenName() {
        return "EMAIL_Absence_Message";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.email_out_of_office_fragment;
    }

    /**
     * Stores the request in productDetailRequest, which updateConfig reuses for the update; the
     * user id comes from mAuthRepository.
     */
    private void requestOutOfOfficeConfig() {
        productEmailId = getArguments().getString(UNABLE_TO_REQUEST_EMAIL_ID);
        userId = mAuthRepository.getUserId();
        productDetailRequest = new ProductDetailRequest(productEmailId, userId);

        presenter.getOutOfOfficeConfig(productDetailRequest);
    }

    private void showDetailContainer() {
        layDetailContainer.setVisibility(LinearLayout.VISIBLE);
    }

    /**
     * Each server date string is converted twice, once to the date text and once to the time text.
     * These TextViews then act as the source of truth read by getCurrentSelectedStartDate and
     * getCurrentSelectedEndDate.
     */
    private void fillDataFromServer() {
        String startDate = answering.getStartDate();
        String textStartDate = DateTimeUtils.convertStandardDateString(startDate, SINGLE_SELECTED_DATE_TEXT_FORMAT);
        String textStartTime = DateTimeUtils.convertStandardDateString(startDate, SINGLE_SELECTED_TIME_TEXT_FORMAT);

        String endDate = answering.getEndDate();
        String textEndDate = DateTimeUtils.convertStandardDateString(endDate, SINGLE_SELECTED_DATE_TEXT_FORMAT);
        String textEndTime = DateTimeUtils.convertStandardDateString(endDate, SINGLE_SELECTED_TIME_TEXT_FORMAT);

        txtEmailStartDate.setText(textStartDate);
        txtStartTime.setText(textStartTime);

        txtEmailEndDate.setText(textEndDate);
        txtEndTime.setText(textEndTime);
    }

    private void hideDetailContainer() {
        layDetailContainer.setVisibility(LinearLayout.INVISIBLE);
    }

    private void showEndTimePickerDialog() {
        Calendar calendar = getCurrentSelectedEndDate();

        showTimePickerDialog(calendar, getOnEndTimeSetListener());
    }

    private void showEndDatePickerDialog() {
        Calendar calendar = getCurrentSelectedEndDate();

        showDatePickerDialog(calendar, getOnEndDateChangeListener());
    }

    private void showStartTimePickerDialog() {
        Calendar calendar = getCurrentSelectedStartDate();

        showTimePickerDialog(calendar, getOnStartTimeSetListener());
    }

    private void showStartDatePickerDialog() {
        Calendar calendar = getCurrentSelectedStartDate();

        showDatePickerDialog(calendar, getOnStartDateChangeListener());
    }

    /**
     * The end date is checked only when the switch is on. A FieldValidationException stops the
     * flow before trimming and sending, and its message is shown in a dialog with the
     * MESSAGE_unable_to_save text. Trimming happens before gathering so the request carries the
     * trimmed subject and message.
     */
    private void updateConfig() {
        try {
            if (swtOutOfOfficeStatus.isChecked()) {
                validateEndDate();
            }

            trimTextFieldBeforeRequest();

            Answering answering = gatherAnsweringRequest();

            presenter.updateOutOfOfficeConfig(productDetailRequest, answering);
        } catch (FieldValidationException exception) {
            XLogger.e(exception);
            new SimpleAlertDialog(getActivity()).showDialog(exception.getMessage(), getOnButtonOkClick(), getString(R.string.MESSAGE_unable_to_save));
        }
    }

    /**
     * Moving the selection to the text length puts the cursor back at the end after the text is
     * replaced.
     */
    private void trimTextFieldBeforeRequest() {
        edtMsg.setText(edtMsg.getText().toString().trim());
        edtMsg.setSelection(edtMsg.getText().toString().length());
        edtObject.setText(edtObject.getText().toString().trim());
        edtObject.setSelection(edtObject.getText().toString().length());
    }

    /**
     * When the switch is off, only the active flag changes, and dates, subject and message stay as
     * loaded. When it is on, the dates are read back from the TextViews in the standard format,
     * and subject and message are taken as typed, untrimmed.
     */
    private Answering gatherAnsweringRequest() {
        Answering answering = new Answering(this.answering);
        answering.setActive(swtOutOfOfficeStatus.isChecked());

        if (swtOutOfOfficeStatus.isChecked()) {
            String startDate = DateTimeUtils.convertDateToStandardFormat(getCurrentSelectedStartDate().getTime());
            String endDate = DateTimeUtils.convertDateToStandardFormat(getCurrentSelectedEndDate().getTime());

            answering.setStartDate(startDate);
            answering.setEndDate(endDate);
            answering.setSubject(edtObject.getText().toString());
            answering.setMessage(edtMsg.getText().toString());
        }

        return answering;
    }

    private void validateMessageTextField() {
        presenter.validateMessage(edtMsg.getText().toString().trim());
    }

    private void validateSubjectTextField() {
        presenter.validateSubject(edtObject.getText().toString().trim());
    }

    /**
     * Called after every picker change so errors on both fields reflect the new period.
     */
    private void validateAllTextFields() {
        validateMessageTextField();
        validateSubjectTextField();
    }

    private void enableVisibility() {
        layContainer.setVisibility(LinearLayout.VISIBLE);
    }

    /**
     * Parses the texts written by fillDataFromServer, formatDate and formatTime, so those formats
     * and this parsing have to agree.
     */
    private Calendar getCurrentSelectedStartDate() {
        String date = txtEmailStartDate.getText().toString();
        String time = txtStartTime.getText().toString();

        return DateTimeUtils.getCalendarFromSimpleDateAndTime(date, time);
    }

    private Calendar getCurrentSelectedEndDate() {
        String date = txtEmailEndDate.getText().toString();
        String time = txtEndTime.getText().toString();

        return DateTimeUtils.getCalendarFromSimpleDateAndTime(date, time);
    }

    /**
     * Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is passed on
     * unchanged.
     */
    private void showDatePickerDialog(Calendar calendar, DatePickerDialog.OnDateSetListener listener) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(getActivity(),
                listener,
                year, month, day);

        datePickerDialog.show();
    }

    private void showTimePickerDialog(Calendar calendar, TimePickerDialog.OnTimeSetListener listener) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // The last argument selects the 24-hour picker, matching the "HH:mm" text.
        timePickerDialog = new TimePickerDialog(getActivity(),
                listener,
                hour, minute, true);

        timePickerDialog.show();
    }

    /**
     * The end date is pushed forward before the submit check, so the check sees the adjusted
     * period.
     */
    private DatePickerDialog.OnDateSetListener getOnStartDateChangeListener() {
        return (view, year, monthOfYear, dayOfMonth) -> {
            txtEmailStartDate.setText(formatDate(year, monthOfYear, dayOfMonth));
            increaseEndDateWhenCurrentDateGreater();
            checkToEnableSubmitButton();
            validateAllTextFields();
        };
    }

    /**
     * No adjustment here; an end before the start is caught only by validateEndDate on submit.
     */
    private DatePickerDialog.OnDateSetListener getOnEndDateChangeListener() {
        return (view, year, monthOfYear, dayOfMonth) -> {
            txtEmailEndDate.setText(formatDate(year, monthOfYear, dayOfMonth));
            checkToEnableSubmitButton();
            validateAllTextFields();
        };
    }

    private TimePickerDialog.OnTimeSetListener getOnStartTimeSetListener() {
        return (view, hourOfDay, minute) -> {
            txtStartTime.setText(formatTime(hourOfDay, minute));
            increaseEndDateWhenCurrentDateGreater();
            checkToEnableSubmitButton();
            validateAllTextFields();
        };
    }

    private TimePickerDialog.OnTimeSetListener getOnEndTimeSetListener() {
        return (view, hourOfDay, minute) -> {
            txtEndTime.setText(formatTime(hourOfDay, minute));
            checkToEnableSubmitButton();
            validateAllTextFields();
        };
    }

    /**
     * When the start is not before the end, only the end date text becomes the start day plus one,
     * and the end time text is left alone. For example, a start at 10:00 and an end at 09:00 on
     * the same day D gives an end at 09:00 on D+1. Calendar.add carries the change over month and
     * year ends.
     */
    private void increaseEndDateWhenCurrentDateGreater() {
        Calendar startCalendar = getCurrentSelectedStartDate();
        Calendar endCalendar = getCurrentSelectedEndDate();

        if (startCalendar.getTimeInMillis() >= endCalendar.getTimeInMillis()) {
            startCalendar.add(Calendar.DATE, 1);
            String newEndDate = DateTimeUtils.convertDateString(startCalendar.getTime(), SINGLE_SELECTED_DATE_TEXT_FORMAT);
            txtEmailEndDate.setText(newEndDate);
        }
    }

    /**
     * Does nothing, so the validation dialog's OK button has no effect beyond the dialog's own
     * handling.
     */
    private static DialogInterface.OnClickListener getOnButtonOkClick() {
        return (dialog, which) -> {
        };
    }

    /**
     * The checks run in this order, and both are strict. First the end must be after the start:
     * equal times, such as both at 10:00 on the same day, fail. Then the end must be after
     * presenter.getCurrentTime(). Each failure sends a date-validation tracking event and throws
     * with code 0 and the matching message.
     */
    private void validateEndDate() throws FieldValidationException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(presenter.getCurrentTime().getTime());
        Calendar startDate = getCurrentSelectedStartDate();
        Calendar endDate = getCurrentSelectedEndDate();

        if (!endDate.after(startDate)) {
            mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.BAL_OUT_OF_OFFICE_DATE);
            throw new FieldValidationException(0, getString(R.string.MESSAGE_end_date_before_start_date));
        } else if (!endDate.after(calendar)) {
            mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.BAL_OUT_OF_OFFICE_DATE);
            throw new FieldValidationException(0, getString(R.string.MESSAGE_end_date_before_current_date));
        }
    }

    private void enableSubmitButton() {
        btnSubmit.setEnabled(true);
    }

    private void disableSubmitButton() {
        btnSubmit.setEnabled(false);
    }
}
