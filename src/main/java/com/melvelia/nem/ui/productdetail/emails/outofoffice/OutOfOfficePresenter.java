/*
 * Drives the out-of-office auto-reply screen: it loads the current Answering settings, fills in
 * default dates, sends updates, and validates the subject and message fields. getOutOfOfficeConfig
 * stores the fetched Answering and the server time read from the response's Date header, and
 * isDataChanged compares edits against that stored copy. The validateMessage and validateSubject
 * methods clear and then show errors on the view, while the isValid methods only return a boolean.
 * When an update fails with HTTP 400, the first validator entry in the JSON error body is shown in
 * a dialog.
 */
package com.melvelia.nem.ui.productdetail.emails.outofoffice;

import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvelia.nem.R;
import com.melvelia.nem.network.http.errorhandling.ApiCallException;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.common.servertime.GetServerTimeUsecase;
import com.melvelia.nem.ui.common.view.SimpleAlertDialog;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.data.ValidatorResponse;
import com.melvelia.nem.ui.productdetail.emails.domain.data.Answering;
import com.melvelia.nem.ui.productdetail.emails.outofoffice.domain.AnsweringRepositoryImpl;
import com.melvelia.nem.ui.productdetail.emails.outofoffice.domain.GetAnsweringUseCase;
import com.melvelia.nem.ui.productdetail.emails.outofoffice.domain.PutAnsweringUseCase;
import com.melvelia.nem.ui.splash.APIStatic;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.ui.splash.domain.data.Pattern;
import com.melvelia.nem.usecase.UseCaseCall;
import com.melvelia.nem.utils.DateTimeUtils;
import com.melvelia.nem.utils.StringUtil;
import com.melvelia.nem.utils.XLogger;
import com.melvelia.nem.utils.validation.CompositeFieldException;
import com.melvelia.nem.utils.validation.FieldValidationException;
import com.melvelia.nem.utils.validation.PatternUtil;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Response;

class OutOfOfficePresenter extends AbsPresenter<OutOfOfficeContract.View> implements
    OutOfOfficeContract.Presenter {

  /**
   * The length bounds are inclusive: "Hello" (5 chars) passes, while "Hi" (2 chars) or a 501-char
   * text fails.
   */
  private static final int MSG_MAX_LENGTH = 500;
  private static final int MSG_MIN_LENGTH = 5;
  /**
   * Holds the last loaded settings, which are null until the first load completes; serves as the
   * baseline for isDataChanged.
   */
  private Answering mAnswering;
  /**
   * Starts as the device clock and is replaced by the Date header of the GET response or by
   * getServerTime.
   */
  private Date mCurrentServerTime = new Date();
  /**
   * Only the GET call is kept, so cancelRequest cannot cancel an update or a server-time request.
   */
  private UseCaseCall<Response<Answering>> mUseCaseCall;
  private final Pattern mSubjectPattern;

  OutOfOfficePresenter(OutOfOfficeContract.View view, AbsFragment fragment) {
    super(view, fragment);
    // Read once at construction. If it is null, validateByPattern adds no error, so every subject
    // passes the pattern check.
    mSubjectPattern = StaticDataProvider.Companion.getInstance(fragment.getContext()).getAnsweringObjectPattern();
  }

  @Override
  public void getOutOfOfficeConfig(ProductDetailRequest productDetailRequest) {
    GetAnsweringUseCase getAnsweringUseCase = new GetAnsweringUseCase(productDetailRequest,
        new AnsweringRepositoryImpl());
    mUseCaseCall = mUseCaseHandler.newUseCaseCall(getAnsweringUseCase);
    mUseCaseCall.execute(response -> {
      // The response's Date header becomes the reference clock for default dates and for
      // getCurrentTime.
      mCurrentServerTime = DateTimeUtils.parseHeader(response.headers().get("Date"));
      mAnswering = response.body();
      if (mAnswering.isActive()) {
        if (!StringUtil.isNullOrEmpty(mAnswering.getStartDate())) {
          mAnswering
              .setStartDate(DateTimeUtils.convertDateString(mAnswering.getStartDate(),
                  "yyyy-MM-dd HH:mm:ssZZZZZ",
                  "yyyy-MM-dd HH:mm:ssZZZZZ"));
        }

        if (!StringUtil.isNullOrEmpty(mAnswering.getEndDate())) {
          mAnswering
              .setEndDate(DateTimeUtils.convertDateString(mAnswering.getEndDate(),
                  "yyyy-MM-dd HH:mm:ssZZZZZ",
                  "yyyy-MM-dd HH:mm:ssZZZZZ"));
        }
      } else {
        // Inactive: default to a one-day period starting at the server time
        mAnswering.setStartDate(DateTimeUtils
            .convertDateString(mCurrentServerTime, "yyyy-MM-dd HH:mm:ssZZZZZ"));
        // Example: with server time 10:00, the end is 10:00 the next day, because DAY_IN_MILLIS
        // adds a fixed 86,400,000 ms.
        Date defaultEndDate = new Date(mCurrentServerTime.getTime() + DateUtils.DAY_IN_MILLIS);
        mAnswering.setEndDate(
            DateTimeUtils.convertDateString(defaultEndDate, "yyyy-MM-dd HH:mm:ssZZZZZ"));
      }

      mView.displayOutOfOfficeConfig(mAnswering);
    });
  }

  @Override
  public void updateOutOfOfficeConfig(ProductDetailRequest productDetailRequest, Answering answering) {
    PutAnsweringUseCase putAnsweringUseCase = new PutAnsweringUseCase(productDetailRequest,
        answering,
        new AnsweringRepositoryImpl());
    // The error listener reports true only for a parsed 400 validator error. On success, the
    // screen receives the submitted answering rather than a server copy.
    mUseCaseHandler.newUseCaseCall(putAnsweringUseCase)
        .errorListener(((throwable, call) -> handleValidatorErrorFromServer(throwable)))
        .execute(response -> mView.postDataAndBackToPreviousScreen(answering));
  }

  @Override
  public boolean isDataChanged(Answering editedAnswering) {
    // Returns false while nothing is loaded, so leaving the screen before the load finishes never
    // counts as an edit.
    return mAnswering != null && !mAnswering.equals(editedAnswering);
  }

  @Override
  public void cancelRequest() {
    // The call is null until getOutOfOfficeConfig has run once.
    if (mUseCaseCall != null) {
      mUseCaseCall.cancel();
    }
  }

  @Override
  public void validateMessage(String newContent) {
    mView.clearMessageErrorField();
    // An empty message shows the required-field error and skips the length check.
    if (StringUtil.isNullOrEmpty(newContent)) {
      mView.showMessageError(mActivity.getString(R.string.form_field_required));
      return;
    }
    List<FieldValidationException> exceptionList = new LinkedList<>();
    // Applies the same inclusive 5–500 rule as isValidMessageField, but shows the error on the
    // message field.
    if (newContent.length() < MSG_MIN_LENGTH || newContent.length() > MSG_MAX_LENGTH) {
      exceptionList.add(new FieldValidationException(R.id.edt_msg,
          mActivity.getString(R.string.txt_error_msg_validation)));
      handleFieldException(new CompositeFieldException(exceptionList));
    }
  }

  @Override
  public void validateSubject(String subject) {
    mView.clearSubjectErrorField();
    if (StringUtil.isNullOrEmpty(subject)) {
      mView.showSubjectError(mActivity.getString(R.string.form_field_required));
      return;
    }
    List<FieldValidationException> exceptionList = new LinkedList<>();
    // A pattern mismatch adds one error carrying the pattern's own message, which then appears on
    // the subject field.
    validateByPattern(mSubjectPattern, R.id.edt_object, subject, exceptionList);
    if (!exceptionList.isEmpty()) {
      handleFieldException(new CompositeFieldException(exceptionList));
    }
  }

  @Override
  public boolean isValidMessageField(String newContent) {
    List<FieldValidationException> outList = new LinkedList<>();
    // A null input throws NullPointerException here, and an empty string fails because 0 < 5.
    if (newContent.length() < MSG_MIN_LENGTH || newContent.length() > MSG_MAX_LENGTH) {
      outList.add(new FieldValidationException(R.id.edt_msg,
          mActivity.getString(R.string.txt_error_msg_validation)));
    }
    return outList.isEmpty();
  }

  @Override
  public boolean isValidSubjectField(String subject) {
    List<FieldValidationException> exptionList = new LinkedList<>();
    // Unlike validateSubject, there is no empty check here, so the result rests only on the
    // pattern, or is true when the pattern is null.
    validateByPattern(mSubjectPattern, R.id.edt_object, subject, exptionList);
    return exptionList.isEmpty();
  }

  @Override
  public void getServerTime() {
    // On success, the fetched time only updates mCurrentServerTime and is not pushed to the view.
    mUseCaseHandler.newUseCaseCall(new GetServerTimeUsecase(new APIStatic()) {
      @Override
      public boolean isOpenNewScreen() {
        return false;
      }
    }).execute(currentServerTime -> mCurrentServerTime = currentServerTime);
  }

  @Override
  public Date getCurrentTime() {
    // Before either request succeeds, this is the device time captured when the presenter was
    // created.
    return mCurrentServerTime;
  }

  /**
   * Returns true only for an ApiCallException with code 400 whose body parses to a non-empty
   * ValidatorResponse array, and shows only the first entry. Otherwise it returns false.
   */
  private boolean handleValidatorErrorFromServer(Throwable throwable) {
    if (throwable instanceof ApiCallException) {
      final ApiCallException apiCallException = (ApiCallException) throwable;
      if (apiCallException.getErrorCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
        String errBody = apiCallException.getErrBody();
        Gson gson = new Gson();
        try {
          ValidatorResponse[] responses = gson.fromJson(errBody, ValidatorResponse[].class);
          if (responses != null && responses.length != 0) {
            showErrorMsgFromServer(responses[0].getValidator(), responses[0].getMessage());
            return true;
          }
        } catch (JsonSyntaxException jsonSyntaxException) {
          XLogger.e(jsonSyntaxException);
        }
      }
    }
    return false;
  }

  private void showErrorMsgFromServer(final String validator, final String description) {
    new SimpleAlertDialog(mActivity).showDialog(
        description,
        (dialogInterface, i) -> {
        },
        validator);
  }

  private void handleFieldException(CompositeFieldException throwable) {
    if (isContainException(throwable)) {
      for (FieldValidationException exception : throwable.getFieldExceptions()) {
        // Field ids other than edt_object and edt_msg are ignored.
        switch (exception.getFieldId()) {
          case R.id.edt_object:
            mView.showSubjectError(exception.getMessage());
            break;
          case R.id.edt_msg:
            mView.showMessageError(exception.getMessage());
            break;
        }
      }
    }
  }

  private static boolean isContainException(CompositeFieldException throwable) {
    return throwable != null && throwable.getFieldExceptions() != null
      && !throwable.getFieldExceptions().isEmpty();
  }

  private static void validateByPattern(
    final Pattern pattern,
    final int fieldId,
    String fieldValue,
    List<FieldValidationException> outErrors) {
    // A null pattern means there is no rule, so the field always passes.
    if (pattern != null) {
      if (PatternUtil.patternIsNotMatched(fieldValue, pattern.getMatch())) {
        outErrors.add(new FieldValidationException(fieldId, pattern.getMessage()));
      }
    }
  }
}
