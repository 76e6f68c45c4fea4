/*
 * Runs address searches for the view through SearchAddressUsecase on mUseCaseHandler, with one
 * request at a time: each new search cancels the previous call first. Both results and errors end
 * in loadDone, which resets the progress indicators.
 */
package com.melvelia.nem.ui.common.view.auto.completion;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.common.view.auto.completion.domain.model.AddressItem;
import com.melvelia.nem.ui.common.view.auto.completion.domain.usecase.SearchAddressUsecase;
import com.melvelia.nem.usecase.UseCaseCall;

import java.util.ArrayList;

import retrofit2.Response;

class AutocompletionPresenter extends AbsPresenter<AutocompletionContract.View> implements AutocompletionContract.Presenter {

  private SearchAddressRepository repository;
  /**
   * Holds the most recently started call, so that cancel and the next search can stop it.
   */
  private UseCaseCall<Response<ArrayList<AddressItem>>> currentExecute;

  public AutocompletionPresenter(AutocompletionContract.View absView, AbsFragment context) {
    super(absView, context);
    repository = new SearchAddressRepositoryImpl();
  }

  @Override
  public void search(String keywords) {
    if (isValidKeywords(keywords)) {
      performSearch(keywords);
    }
  }

  @Override
  public void cancel() {
    // loadDone is called even when no call is pending.
    mView.loadDone();
    if (currentExecute != null) {
      currentExecute.cancel();
    }
  }

  /**
   * Example: "  ab " trims to two characters and is ignored, while "abc" starts a search.
   */
  private static boolean isValidKeywords(String keywords) {
    return keywords != null && keywords.trim()
                                       .length() >= 3;
  }

  private void performSearch(String keywords) {
    cancel();
    mView.startSearching();
    currentExecute = mUseCaseHandler.newUseCaseCall(new SearchAddressUsecase(repository, keywords));
    // The error listener only resets the loading state; the spinner itself is shown by the
    // fragment through startSearching.
    currentExecute.doNotShowProgress().errorListener((e, uc) -> {
      mView.loadDone();
      return false;
    }).execute(response -> {
      mView.refreshResultList(response.body());
      mView.loadDone();
    });
  }
}
