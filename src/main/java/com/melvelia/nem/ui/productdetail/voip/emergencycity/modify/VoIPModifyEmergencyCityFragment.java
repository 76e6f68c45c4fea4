/*
 * Lets the user look up emergency cities by a five-character postal code and save one of them for
 * a product. Text changes in the code field become an RxJava stream, which is debounced and handed
 * to the presenter. The presenter calls back into the view methods to show progress, results,
 * validation errors or the outcome of a save. The adapter holds the result list and the checked
 * item, and the submit button is enabled only while the checked item differs from the city passed
 * in the arguments. The product ID and that city travel in the fragment arguments set by
 * newInstance.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.modify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.DialogBuilder;
import com.melvelia.nem.ui.common.KeyboardController;
import com.melvelia.nem.ui.common.TextWatcherCustomizer;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.TextInputCustomized;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.voip.main.VoIPMainFragment;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity;
import com.melvelia.nem.utils.Constant;
import com.melvelia.nem.utils.XLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class VoIPModifyEmergencyCityFragment extends AbsFragment
    implements VoIPModifyEmergencyCityContract.View,
    EmergencyVillageAdapter.OnItemClickedListener {
  /**
   * Bound views are assigned by the binding class's constructor and set back to null by its
   * unbind.
   */
  @BindView(R.id.edt_code_postal)
  TextInputCustomized edtCodePostal;
  @BindView(R.id.input_layout_code_postal)
  TextInputLayout inputLayoutCodePostal;
  @BindView(R.id.rv_village)
  RecyclerView rvVillage;
  @BindView(R.id.txt_empty)
  TextView txtEmpty;
  @BindView(R.id.pg_searching)
  ProgressBar pgSearching;
  @BindView(R.id.btn_submit)
  Button btnSubmit;
  @BindView(R.id.txt_village_label)
  TextView txtVillageLabel;

  /**
   * Holds the shown result list and the checked position; refreshResultList replaces its contents
   * and submit reads its checked item.
   */
  private EmergencyVillageAdapter mVillageAdapter;
  private VoIPModifyEmergencyCityContract.Presenter mPresenter;
  /**
   * The city passed in the arguments, filled by getKeyword; it decides which first result is
   * pre-checked and when the submit button is disabled.
   */
  private EmergencyCity mEmergencyCity;

  /**
   * Subscription to the debounced text stream, disposed in onDestroy.
   */
  private Disposable mSearchDisposable;

  /**
   * Counts keywords sent to the presenter; updateItemSelected only looks for the original city
   * while it equals 1.
   */
  private int mSearchCounter = 0;

  /**
   * The two argument keys written here are read back by getProductId and getKeyword; with a null
   * city the postal code field starts empty.
   */
  public static VoIPModifyEmergencyCityFragment newInstance(
          String productID, EmergencyCity emergencyCity) {
    Bundle bundle = new Bundle();
    bundle.putString("PRODUCT_ID", productID);
    bundle.putParcelable("PRODUCT_INFO", emergencyCity);
    VoIPModifyEmergencyCityFragment fragment = new VoIPModifyEmergencyCityFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @OnClick(R.id.btn_submit)
  public void onSubmitButtonClicked() {
    // The presenter ignores a null checked item, so nothing is sent when the adapter has no
    // selection.
    mPresenter.save(mAuthRepository.getUserId(),
        getProductId(), mVillageAdapter.getCheckedItem());
  }

  @Override protected int getLayoutResId() {
    return R.layout.voip_search_emergency_city_fragment;
  }

  @Override protected String getScreenTitle() {
    return getString(R.string.voip_search_emergency_support_city);
  }

  @Override protected String getScreenName() {
    return "VOIP_Search_Emergency_City";
  }

  @Override protected void onCreateFinished() {
    super.onCreateFinished();
    initRecyclerView();
    // The presenter must exist before the search stream is created below, since onNext calls it.
    mPresenter = new VoIPModifyEmergencyCityPresenter(this, this);
    // The text is set before the stream's TextWatcher is attached, so this change starts no
    // search; listenAutocompletionTextChange emits the initial code itself.
    edtCodePostal.setText(getKeyword());

    // Sizes and screen positions are only known after layout, so the progress bar placement and
    // the keyboard wait for the first global layout; the listener removes itself so this runs
    // once.
    edtCodePostal.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        edtCodePostal.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        adjustProgressBar();
        focusTextFieldAndShowKeyboard();
      }
    });

    // Stays disabled until a result list arrives whose checked item differs from the original
    // city.
    btnSubmit.setEnabled(false);

    // Observable.create runs listenAutocompletionTextChange on subscription, on the main thread
    // because it touches the text field. Debounce emits only the last keyword once
    // Constant.SEARCH_DELAY ms pass without a new one. Debounce emits on RxJava's computation
    // scheduler by default, so observeOn moves each keyword back to the main thread before the
    // presenter and views are used.
    mSearchDisposable = Observable.create(this::listenAutocompletionTextChange)
        .debounce(Constant.SEARCH_DELAY, TimeUnit.MILLISECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<String>() {
          @Override public void onNext(String keyword) {
            // Incremented before the search, so the first keyword, normally the prefilled postal
            // code, is search number 1.
            mSearchCounter++;
            mPresenter.search(keyword, mAuthRepository.getUserId(), getProductId());
          }

          @Override public void onError(Throwable e) {
            XLogger.e(e);
          }

          @Override public void onComplete() {

          }
        });
  }

  @Override
  public void refreshResultList(List<EmergencyCity> villages) {
    // A response can arrive after the fragment has left its activity; the views are not touched
    // then.
    if (!isAdded()) return;
    txtVillageLabel.setVisibility(View.VISIBLE);
    // Null and empty lists both show the empty message and block submission.
    if (villages == null || villages.isEmpty()) {
      txtEmpty.setVisibility(View.VISIBLE);
      rvVillage.setVisibility(View.GONE);
      btnSubmit.setEnabled(false);
    } else {
      txtEmpty.setVisibility(View.GONE);
      rvVillage.setVisibility(View.VISIBLE);
      mVillageAdapter.setVillages(villages);
      // Selection is applied before the button check because checkToEnableSubmitButton reads the
      // adapter's checked item.
      updateItemSelected(villages);
      checkToEnableSubmitButton();
    }
  }

  @Override public void startSearching() {
    edtCodePostal.startLoading();
    pgSearching.setVisibility(View.VISIBLE);
  }

  /**
   * The presenter calls this on every cancel and error as well as on success, so both views are
   * null-checked in case the bound fields have already been cleared.
   */
  @Override public void loadDone() {
    if (pgSearching != null) {
      pgSearching.setVisibility(View.INVISIBLE);
    }
    if (edtCodePostal != null) {
      edtCodePostal.loadDone();
    }
  }

  /**
   * Posts the saved city on the default EventBus for any registered subscriber, then pops the back
   * stack to the VoIP main screen.
   */
  @Override public void notifyDataChangeAndBackToPreviousScreen(EmergencyCity villageSelected) {
    EventBus.getDefault().post(villageSelected);
    showToast(R.string.voip_modify_emergency_city_success_message);
    new HomeFragmentTransaction(getActivity()).popAFragmentFromBacstack(VoIPMainFragment.class);
  }

  @Override public void showValidatorError(String message) {
    DialogBuilder.newAlertDialogBuilderWithOkButton(getActivity(), (dialog, which) -> {
    }).setMessage(message).show();
  }

  /**
   * The length check in the TextWatcher sets its own error; this one carries the message from the
   * presenter's zip code validator.
   */
  @Override public void showZipCodeValidatorError(String zipCodeError) {
    inputLayoutCodePostal.setError(zipCodeError);
    btnSubmit.setEnabled(false);
  }

  /**
   * Stopping cancels any running search request and hides the loading indicators.
   */
  @Override public void onStop() {
    super.onStop();
    mPresenter.cancelSearch();
  }

  @Override public void onPause() {
    super.onPause();
    new KeyboardController(getActivity()).hideKeyboard();
  }

  /**
   * A click in the list can change the checked item, so the submit button state is recomputed.
   */
  @Override public void onItemClicked() {
    checkToEnableSubmitButton();
  }

  /**
   * For search number 1, pre-checks the result equal to the original city and leaves the selection
   * untouched when none matches; for later searches, checks the first result. Example: the
   * original code returns three results with the original city at index 2, so position 2 is
   * checked and submit stays disabled; after the user types another code, position 0 is checked.
   */
  private void updateItemSelected(List<EmergencyCity> villages) {
    if (mSearchCounter == 1) { // first search result
      for (int i = 0; i < villages.size(); i++) {
        EmergencyCity city = villages.get(i);
        if (city.equals(mEmergencyCity)) {
          mVillageAdapter.setCheckedPosition(i);
          return;
        }
      }
    } else {
      mVillageAdapter.setCheckedPosition(0);
    }
  }

  private void initRecyclerView() {
    rvVillage.setLayoutManager(new LinearLayoutManager(getContext()));
    rvVillage.setHasFixedSize(true);
    DividerItemDecoration itemDecorator =
        new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    itemDecorator.setDrawable(
        ResourcesCompat.getDrawable(getResources(), R.drawable.recycler_divider, null));
    rvVillage.addItemDecoration(itemDecorator);
    // Starts empty; refreshResultList replaces the list once a search returns.
    mVillageAdapter = new EmergencyVillageAdapter(Collections.<EmergencyCity> emptyList());
    mVillageAdapter.setClickedListener(this);
    rvVillage.setAdapter(mVillageAdapter);
  }

  /**
   * Computes the progress bar's right and bottom margins from the screen positions of the bar and
   * the postal code field. Example: field at x 100, width 400, y 200, height 60; bar at x 520,
   * width 40, y 210, height 40. The right edges are 500 and 560, so marginRight is 60 plus
   * icon_padding. The bottom edges are 260 and 250, so marginBottom is -10 plus (60 - 40) / 2,
   * which is 0.
   */
  private void adjustProgressBar() {
    int progressBarHeight = pgSearching.getHeight();
    int progressBarWidth = pgSearching.getWidth();
    int textEditHeight = edtCodePostal.getHeight();
    int textEditWidth = edtCodePostal.getWidth();
    int iconPadding = getResources().getDimensionPixelSize(R.dimen.icon_padding);

    @SuppressWarnings("PrimitiveArrayArgumentToVarargsMethod") int[] progressBarPos =
        new int[2];
    pgSearching.getLocationOnScreen(progressBarPos);

    @SuppressWarnings("PrimitiveArrayArgumentToVarargsMethod") int[] textEditPos =
        new int[2];
    edtCodePostal.getLocationOnScreen(textEditPos);

    int posXOftextEditRighSide = textEditPos[0] + textEditWidth;
    int posXOfProgressBarRightSide = progressBarPos[0] + progressBarWidth;
    int posYOfProgressBarBottomSide = progressBarPos[1] + progressBarHeight;
    int posYOfTextEditBottomSide = textEditPos[1] + textEditHeight;

    int marginRight = (posXOfProgressBarRightSide - posXOftextEditRighSide) + iconPadding;
    int marginBottom = (posYOfProgressBarBottomSide - posYOfTextEditBottomSide)
        + (textEditHeight - progressBarHeight) / 2;

    // Assume that the parent view is FrameLayout
    FrameLayout.LayoutParams params =
        (FrameLayout.LayoutParams) pgSearching.getLayoutParams();

    params.rightMargin = marginRight;
    params.bottomMargin = marginBottom;
    pgSearching.setLayoutParams(params);
    pgSearching.postInvalidate();
  }

  private void focusTextFieldAndShowKeyboard() {
    edtCodePostal.requestFocus();
    // Places the cursor after the prefilled code so typing continues at its end.
    edtCodePostal.setSelection(edtCodePostal.getText().length());
    new KeyboardController(getActivity()).showKeyboard();
  }

  /**
   * Reads the city from the arguments and, as a side effect, stores it in mEmergencyCity; without
   * arguments or a city it returns an empty string, which listenAutocompletionTextChange treats as
   * nothing to search.
   */
  private String getKeyword() {
    if (getArguments() != null && getArguments().containsKey("PRODUCT_INFO")) {
      mEmergencyCity = getArguments().getParcelable("PRODUCT_INFO");
      if (mEmergencyCity != null) {
        return mEmergencyCity.getZipCode();
      }
    }
    return "";
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (mSearchDisposable != null && !mSearchDisposable.isDisposed()) {
      mSearchDisposable.dispose();
    }
  }

  /**
   * Runs on every keystroke: stops the previous search and hides the list, label, empty message,
   * error and submit until a new result arrives.
   */
  private void reset() {
    mPresenter.cancelSearch();
    btnSubmit.setEnabled(false);
    txtEmpty.setVisibility(View.GONE);
    txtVillageLabel.setVisibility(View.GONE);
    rvVillage.setVisibility(View.GONE);
    inputLayoutCodePostal.setError("");
    inputLayoutCodePostal.setErrorEnabled(false);
  }

  /**
   * Runs once when the stream is subscribed. Every text change resets the screen. Only text of
   * exactly five characters is emitted; anything shorter or longer, including empty text, shows
   * the length error instead. Typing 1234 shows the error, and the fifth digit of 12345 emits the
   * code to the debounce.
   */
  private void listenAutocompletionTextChange(ObservableEmitter<String> observableEmitter) {
    edtCodePostal.addTextChangedListener(new TextWatcherCustomizer() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        reset();

        if (s.toString().length() == 5) {
          observableEmitter.onNext(s.toString());
        } else {
          inputLayoutCodePostal.setError(getString(R.string.voip_emergency_city_zip_code_length_require_message));
          btnSubmit.setEnabled(false);
        }
      }

    });

    // The prefilled code was set before this watcher existed, so it is emitted here to start the
    // first search.
    String keyword = getKeyword();
    if (!TextUtils.isEmpty(keyword)) {
      observableEmitter.onNext(keyword);
    }
  }

  /**
   * Returns an empty string when the product ID argument is missing.
   */
  private String getProductId() {
    if (getArguments() != null && getArguments().containsKey("PRODUCT_ID")) {
      return getArguments().getString("PRODUCT_ID");
    } else {
      return "";
    }
  }

  /**
   * Disables submit only when the checked item equals the original city; a missing selection or
   * any other city enables it.
   */
  private void checkToEnableSubmitButton() {
    EmergencyCity checkedVillage = mVillageAdapter.getCheckedItem();
    if (checkedVillage == null || !checkedVillage.equals(mEmergencyCity)) {
      btnSubmit.setEnabled(true);
    } else {
      btnSubmit.setEnabled(false);
    }
  }
}
