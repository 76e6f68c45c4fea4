/*
 * Fills an AbsFragment's tracker helper field from a TrackerHelper provider, the MembersInjector
 * contract Dagger uses for field injection. create only wraps the provider in a new injector. Each
 * injectMembers call asks the provider again, so whether fragments share one helper depends on the
 * provider. A null fragment is rejected with NullPointerException before the provider is touched.
 */
package com.melvelia.nem.ui.common.fragment;

import com.melvelia.nem.helper.TrackerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsFragment_MembersInjector implements MembersInjector<AbsFragment> {
  private final Provider<TrackerHelper> mTrackerHelperProvider;
  
  public AbsFragment_MembersInjector(Provider<TrackerHelper> trackerHelperProvider) {
    this.mTrackerHelperProvider = trackerHelperProvider;
  }
  
  public static MembersInjector<AbsFragment> create(Provider<TrackerHelper> provider) {
    return new AbsFragment_MembersInjector(provider);
  }
  
  public void injectMembers(AbsFragment fragment) {
    if (fragment != null) {
      fragment.mTrackerHelper = this.mTrackerHelperProvider.get();
    } else {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
  }
}
