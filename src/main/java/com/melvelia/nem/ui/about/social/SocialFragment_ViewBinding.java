/*
 * Connects the four social text views of an inflated layout to SocialFragment's click methods, and
 * detaches them again. The constructor finds each view by id, keeps a reference to it and installs
 * a debouncing listener that forwards to the matching handler. unbind clears those listeners and
 * references, and it may be called only once.
 */
package com.melvelia.nem.ui.about.social;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class SocialFragment_ViewBinding implements Unbinder {
  private SocialFragment target;

  private View facebookView;

  private View twitterView;

  private View googleView;

  private View youtubeView;

  public SocialFragment_ViewBinding(final SocialFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the bound
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.txt_facebook, "method 'onFacebookItemClicked'");
    facebookView = view;
    // A debouncing listener ignores clicks that arrive before the previous click has been handled,
    // so one quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFacebookItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_twitter, "method 'onTwitterItemClicked'");
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTwitterItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_google, "method 'onGoogleItemClicked'");
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoogleItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_you_tube, "method 'onYoutubeItemClicked'");
    youtubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onYoutubeItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners also drops the target reference that each anonymous listener
    // captured.
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    youtubeView.setOnClickListener(null);
    youtubeView = null;
  }
}
