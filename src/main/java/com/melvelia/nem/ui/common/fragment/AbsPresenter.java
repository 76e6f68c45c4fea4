/*
 * Base presenter that keeps the view it drives, the hosting AbsActivity and a use-case handler
 * from UseCaseHandlerFactory. The activity constructor passes the activity as both factory
 * arguments. The fragment constructor passes the fragment as both and takes the activity from the
 * fragment, so subclasses see the same three fields either way.
 */
package com.melvelia.nem.ui.common.fragment;

import com.melvelia.nem.ui.common.AbsActivity;
import com.melvelia.nem.usecase.UseCaseHandler;
import com.melvelia.nem.usecase.UseCaseHandlerFactory;

public class AbsPresenter<T> {
  protected final AbsActivity mActivity;
  
  protected final T mView;
  
  protected final UseCaseHandler mUseCaseHandler;
  
  public AbsPresenter(T view, AbsActivity activity) {
    this.mView = view;
    this.mActivity = activity;
    this.mUseCaseHandler = UseCaseHandlerFactory.newUseCaseHandler(activity, activity);
  }
  
  public AbsPresenter(T view, AbsFragment fragment) {
    this.mView = view;
    // The cast assumes the fragment is hosted by an AbsActivity; any other host throws
    // ClassCastException here.
    this.mActivity = (AbsActivity)fragment.getActivity();
    this.mUseCaseHandler = UseCaseHandlerFactory.newUseCaseHandler(fragment, fragment);
  }
}
