/*
 * Drives postal code searches and the saving of an emergency city for the VoIP modify screen.
 * search cancels any previous request, checks the keyword length and runs the zip code validator.
 * It then runs a search use case whose result goes to the view's list. save runs a put use case
 * and, on success, tells the view to publish the city and go back. Both share handleServerError,
 * which turns 400 responses into a validator dialog and treats 404 as handled.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.modify;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvelia.nem.R;
import com.melvelia.nem.network.http.errorhandling.ApiCallException;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.common.view.address.validators.IValidatorErrorHandler;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.data.ValidatorResponse;
import com.melvelia.nem.ui.productdetail.voip.emergencycity.modify.domain.PutEmergencyCityUseCase;
import com.melvelia.nem.ui.productdetail.voip.emergencycity.modify.domain.SearchEmergencyCityUseCase;
import com.melvelia.nem.ui.productdetail.voip.emergencycity.modify.domain.VoIPSearchEmergencyCityRepository;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity;
import com.melvelia.nem.usecase.UseCaseCall;
import com.melvelia.nem.utils.XLogger;
import com.melvelia.nem.utils.validation.FieldValidationException;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Response;

class VoIPModifyEmergencyCityPresenter extends AbsPresenter<VoIPModifyEmergencyCityContract.View>
    implements VoIPModifyEmergencyCityContract.Presenter, IValidatorErrorHandler {
  private final VoIPSearchEmergencyCityRepository mRepository;
  private final ZipCodeValidator mZipCodeValidator;
  /**
   * The latest search call, kept so cancelSearch can stop it before a new search starts or when
   * the screen stops.
   */
  private UseCaseCall<Response<List<EmergencyCity>>> mSearchExecutor;
  static final int ZIP_CODE_LENGTH = 5;

  VoIPModifyEmergencyCityPresenter(VoIPModifyEmergencyCityContract.View view,
      AbsFragment fragment) {
    super(view, fragment);
    mRepository = new VoIPModifyEmergencyCityRepositoryImpl();
    // This presenter is passed as the validator's error handler; those handler methods show the
    // message on the postal code field.
    mZipCodeValidator = new ZipCodeValidator(mActivity, this);
  }

  @Override public void search(String keywords, String userID, String productID) {
    cancelSearch();

    if (isValidKeywords(keywords)) {
      mView.startSearching();
      mSearchExecutor = mUseCaseHandler.newUseCaseCall(
          new SearchEmergencyCityUseCase(mRepository, userID, productID, keywords));

      // No progress dialog is shown here; the view shows its own indicator from startSearching
      // instead.
      mSearchExecutor
          .doNotShowProgress()
          .errorListener((error, useCase) -> handleServerError(error))
          .execute(response -> handlerServerSuccess(response.body()));
    }
  }

  @Override public void cancelSearch() {
    // loadDone is called even when nothing is running, so every cancel hides the indicators.
    mView.loadDone();
    if (mSearchExecutor != null) {
      mSearchExecutor.cancel();
    }
  }

  /**
   * A null city is ignored, so no request is made without a selection. The success callback
   * ignores the response and passes on the city that was sent.
   */
  @Override public void save(String userID, String productID, EmergencyCity emergencyCity) {
    if (emergencyCity != null) {
      mUseCaseHandler.newUseCaseCall(
          new PutEmergencyCityUseCase(mRepository, userID, productID,
              emergencyCity))
          .errorListener((error, useCase) -> handleServerError(error))
          .execute(response -> mView.notifyDataChangeAndBackToPreviousScreen(
              emergencyCity));
    }
  }

  /**
   * Returning true marks the error as handled.
   */
  @Override public boolean handleValidatorException(FieldValidationException exception) {
    mView.showZipCodeValidatorError(exception.getMessage());
    return true;
  }

  /**
   * loadDone runs after the list is shown, hiding the search indicators.
   */
  private void handlerServerSuccess(List<EmergencyCity> emergencyCityList) {
    mView.refreshResultList(emergencyCityList);
    mView.loadDone();
  }

  private boolean isValidKeywords(String keywords) {
    // A trimmed keyword must have exactly 5 characters before the validator runs.
    if (keywords == null || keywords.trim().length() != ZIP_CODE_LENGTH) {
      return false;
    }
    return mZipCodeValidator.validate(R.id.edt_code_postal, keywords);
  }

  /**
   * Check server validator error.
   *
   * @param errBody error response
   */
  private boolean handleServerValidatorError(String errBody) {
    // Returns true whenever the body parses as a JSON array of validator responses, even an empty
    // one, and only the first entry's message is shown; a body that isn't valid JSON is logged and
    // returns false.
    boolean isValidError = false;
    try {
      Gson gson = new Gson();
      ValidatorResponse[] errorList = gson.fromJson(errBody, ValidatorResponse[].class);

      if (errorList != null && errorList.length > 0) {
        mView.showValidatorError(errorList[0].getMessage());
      }
      isValidError = true;
    } catch (JsonSyntaxException e) {
      XLogger.e(e);
    }

    return isValidError;
  }

  /**
   * Every error hides the search indicators first. A 400 ApiCallException is parsed as validator
   * errors, a 404 counts as handled with no message, and any other code or non-API exception
   * returns false.
   */
  private boolean handleServerError(Throwable error) {
    mView.loadDone();
    if (error != null && error instanceof ApiCallException) {
      ApiCallException e = (ApiCallException) error;
      if (e.getErrorCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
        return handleServerValidatorError(e.getErrBody());
      } else if (e.getErrorCode() == HttpURLConnection.HTTP_NOT_FOUND) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean handleValidatorException(List<FieldValidationException> fieldValidationExceptions) {
    // Reports true when at least one exception was handled; each message is shown in turn on the
    // same field, so with several exceptions the last message remains.
    Boolean result = false;
    for (FieldValidationException e : fieldValidationExceptions) {
      if (handleValidatorException(e)) {
        result = true;
      }
    }
    return result;
  }
}
