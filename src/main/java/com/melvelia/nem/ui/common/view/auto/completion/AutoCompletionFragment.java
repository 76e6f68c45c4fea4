/*
 * Shows an address search screen. Keystrokes in the keyword field become an RxJava stream, are
 * debounced and go to AutocompletionPresenter, which reports progress and results back through
 * AutocompletionContract.View. Picking a result, or the footer row for a missing address, posts
 * the AddressItem on the default EventBus and closes the screen. onCreateFinished wires things in
 * order: presenter, list and footer, initial keyword, a one-shot layout listener that places the
 * progress bar and opens the keyboard, then the search subscription. The subscription is disposed
 * in onDestroy, and the presenter's pending call is cancelled in onDestroyView.
 */
package com.melvelia.nem.ui.common.view.auto.completion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.KeyboardController;
import com.melvelia.nem.ui.common.TextWatcherCustomizer;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.TextInputCustomized;
import com.melvelia.nem.ui.common.view.auto.completion.domain.model.AddressItem;
import com.melvelia.nem.utils.Constant;
import com.melvelia.nem.utils.StringUtil;
import com.melvelia.nem.utils.XLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AutoCompletionFragment extends AbsFragment implements AutocompletionContract.View {
  /**
   * These views are set by AutoCompletionFragment_ViewBinding and set back to null when it
   * unbinds.
   */
  @BindView(R.id.inputlayout_auto_completion) TextInputLayout inputAutoCompletion;
  @BindView(R.id.edt_auto_completion_keyword) TextInputCustomized edtAutoCompletionKeywords;
  @BindView(R.id.lv_auto_completion) ListView lvAutocompletion;
  @BindView(R.id.pg_searching) ProgressBar pgSearching;
  private static final String KEY_WORDS = "KEY_WORDS";
  private static final String KEY_TITLE = "title";

  private AutocompletionContract.Presenter autocompletionPresenter;
  private SearchAddressAdapter adapter;
  /**
   * This is the divider inside the list footer, which refreshResultList shows only while there are
   * no results.
   */
  private View footerDivider;
  /**
   * This is the debounced keyword subscription, disposed in onDestroy.
   */
  private Disposable mSearchDisposable;

  /**
   * These are indexes into the two-element arrays filled by getLocationOnScreen, which holds x
   * first and then y.
   */
  private static final int TOP = 1;
  private static final int LEFT = 0;

  public static AutoCompletionFragment newInstance(String keyWords) {
    Bundle args = new Bundle();
    final AutoCompletionFragment fragment = new AutoCompletionFragment();
    args.putString(KEY_WORDS, keyWords);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The title is optional here; getScreenTitle falls back to R.string.autocompletion_title when it
   * is absent.
   */
  public static AutoCompletionFragment newInstance(String keyWords, String title) {
    Bundle args = new Bundle();
    final AutoCompletionFragment fragment = new AutoCompletionFragment();
    args.putString(KEY_WORDS, keyWords);
    args.putString(KEY_TITLE, title);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.autocompletion;
  }

  @Override
  protected String getScreenName() {
    return "AutocompletionFragment";
  }

  @Override
  protected void onCreateFinished() {
    super.onCreateFinished();
    autocompletionPresenter = new AutocompletionPresenter(this, this);
    initialListView();
    setKeyword();
    // Sizes and screen positions are only known after the first layout pass, so adjustProgressBar
    // waits for it. Removing the listener first makes the block run once.
    edtAutoCompletionKeywords.getViewTreeObserver()
                             .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                               @Override
                               public void onGlobalLayout() {
                                 edtAutoCompletionKeywords.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                 adjustProgressBar();
                                 focusTextFieldAndShowKeyboard();
                               }
                             });
    // Observable.create runs listenAutocompletionTextChange on subscribe, after setKeyword has
    // already filled the field. The watcher therefore misses the initial text, which is emitted by
    // hand there. debounce forwards only the last text after Constant.SEARCH_DELAY milliseconds
    // without changes, so fast typing yields one search.
    mSearchDisposable = Observable.create(this::listenAutocompletionTextChange).debounce(Constant.SEARCH_DELAY, TimeUnit.MILLISECONDS)
                                  .subscribeOn(AndroidSchedulers.mainThread())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribeWith(new DisposableObserver<String>() {
                                    @Override
                                    public void onNext(String string) {
                                      startSearch(string);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                      XLogger.e(e);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                  });

  }

  /**
   * Under three characters, the list is cleared and any running request is cancelled.
   * presenter.search then drops the keyword too, because it needs three trimmed characters: "ab"
   * gives an empty list and no request.
   */
  private void startSearch(String keyWords) {

    if (keyWords.length() < 3) {
      autocompletionPresenter.cancel();
      refreshResultList(new ArrayList<>());
    }

    autocompletionPresenter.search(keyWords);
  }

  /**
   * Each text change is emitted as a String; once mSearchDisposable is disposed, the emitter
   * ignores further emissions.
   */
  private void listenAutocompletionTextChange(ObservableEmitter<String> observableEmitter) {
    edtAutoCompletionKeywords.addTextChangedListener(new TextWatcherCustomizer() {

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        super.onTextChanged(charSequence, start, before, count);
        observableEmitter.onNext(charSequence.toString());
      }
    });

    // An empty keyword emits nothing, so a screen opened blank starts no search.
    String keyword = getKeyword();
    if (!TextUtils.isEmpty(keyword)) {
      observableEmitter.onNext(keyword);
    }

  }

  /**
   * Puts the caret after any prefilled keyword before the keyboard opens.
   */
  private void focusTextFieldAndShowKeyboard() {
    edtAutoCompletionKeywords.requestFocus();
    edtAutoCompletionKeywords.setSelection(edtAutoCompletionKeywords.getText().length());
    new KeyboardController(getActivity()).showKeyboard();
  }

  private void setKeyword() {
    String keywords = getKeyword();
    if (!StringUtil.isNullOrEmpty(getKeyword())) {
      edtAutoCompletionKeywords.setText(keywords);
    }
  }

  /**
   * Returns "" instead of null when there are no arguments or no keyword, so callers can test for
   * emptiness without a null check.
   */
  private String getKeyword() {
    if (getArguments() != null && getArguments().get(KEY_WORDS) != null) {
      return getArguments().getString(KEY_WORDS);
    } else {
      return "";
    }
  }

  /**
   * The footer is added after the adapter and stays below the results whatever their count. A
   * click on a result row sends back the adapter item at that position.
   */
  private void initialListView() {
    adapter = new SearchAddressAdapter(getActivity(), new ArrayList<>());
    lvAutocompletion.setAdapter(adapter);
    lvAutocompletion.addFooterView(getFooterView());
    lvAutocompletion.setOnItemClickListener((adapterView, view, i, l) -> {
      sentDataBack(adapter.getItem(i));
    });
  }

  /**
   * The footer has its own click listener, and its divider is kept so refreshResultList can toggle
   * it.
   */
  private View getFooterView() {
    View footerView = View.inflate(getActivity(), R.layout.search_address_footer, null);
    footerView.setOnClickListener(view -> onAddressNotFoundClicked());
    footerDivider = footerView.findViewById(R.id.footer_divider);
    return footerView;
  }

  /**
   * Sends an AddressItem whose only set field is fullValue, filled with the
   * R.string.dont_find_my_address text.
   */
  private void onAddressNotFoundClicked() {
    AddressItem addressItem = new AddressItem();
    addressItem.setFullValue(getString(R.string.dont_find_my_address));
    sentDataBack(addressItem);
  }

  /**
   * Posts before navigating back. Under EventBus's default posting mode, subscribers such as
   * AutomationTestFragment.onAddressSelected run during the post call.
   */
  private void sentDataBack(AddressItem addressItem) {
    EventBus.getDefault().post(addressItem);
    mAbsActivity.onBackPressed();
  }

  @Override
  protected String getScreenTitle() {
    if (getArguments() != null && getArguments().getString(KEY_TITLE) != null) {
      return getArguments().getString(KEY_TITLE);
    } else {
      return getString(R.string.autocompletion_title);
    }
  }

  /**
   * Null or empty results show the footer divider. A non-empty list hides it with INVISIBLE, which
   * keeps its space in the layout.
   */
  @Override
  public void refreshResultList(List<AddressItem> addressItems) {
    if (addressItems == null || addressItems.isEmpty()) {
      footerDivider.setVisibility(View.VISIBLE);
    } else {
      footerDivider.setVisibility(View.INVISIBLE);
    }
    adapter.updateList(addressItems);
  }

  @Override
  public void startSearching() {
    edtAutoCompletionKeywords.startLoading();
    pgSearching.setVisibility(View.VISIBLE);
  }

  /**
   * The null checks let this run after the views are unbound, since presenter callbacks and cancel
   * also call it.
   */
  @Override
  public void loadDone() {
    if (pgSearching != null) {
      pgSearching.setVisibility(View.INVISIBLE);
    }
    if (edtAutoCompletionKeywords != null) {
      edtAutoCompletionKeywords.loadDone();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mSearchDisposable != null && !mSearchDisposable.isDisposed()) {
      mSearchDisposable.dispose();
    }
  }

  /**
   * Cancels the in-flight request while the views are still bound; the presenter's cancel also
   * calls loadDone.
   */
  @Override
  public void onDestroyView() {
    autocompletionPresenter.cancel();
    super.onDestroyView();
  }

  /**
   * Moves the progress bar, using measured screen positions, so it sits at the right end of the
   * keyword field, centred vertically on it.
   */
  private void adjustProgressBar() {

    int progressLoadinHeight = pgSearching.getHeight();
    int progressLoadingWidth = pgSearching.getWidth();
    int textFieldHeight = edtAutoCompletionKeywords.getHeight();
    int textFieldWidth = edtAutoCompletionKeywords.getWidth();

    int[] progressLoadingLocation = new int[2];
    pgSearching.getLocationOnScreen(progressLoadingLocation);

    int[] textFieldLocation = new int[2];
    edtAutoCompletionKeywords.getLocationOnScreen(textFieldLocation);

    int textFieldRight = textFieldLocation[LEFT] + textFieldWidth;
    int progressLoadingRight = progressLoadingLocation[LEFT] + progressLoadingWidth;

    int progressLoadingBottom = progressLoadingLocation[TOP] + progressLoadinHeight;
    int textFieldBottom = textFieldLocation[TOP] + textFieldHeight;
    int iconMargin = this.getResources().getDimensionPixelSize(R.dimen.icon_padding);

    // Example: the field spans y 100 to 160 (height 60) and the bar spans y 140 to 160 (height
    // 20). That gives (160 - 160) + (60 - 20) / 2 = 20, so the bottom margin is 20 px.
    int bottomMargin = ((progressLoadingBottom - textFieldBottom) + (textFieldHeight - progressLoadinHeight) / 2);

    FrameLayout.LayoutParams layoutparams = (FrameLayout.LayoutParams) pgSearching.getLayoutParams();
    // Example: the field's right edge is at 1040, the bar's right edge is at 1080 and icon_padding
    // is 16 px. That gives (1080 - 1040) + 16 = 56 px.
    layoutparams.rightMargin = (progressLoadingRight - textFieldRight) + iconMargin;
    layoutparams.bottomMargin = bottomMargin;

    pgSearching.setLayoutParams(layoutparams);
    pgSearching.postInvalidate();
  }
}
