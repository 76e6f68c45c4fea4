/*
 * Fills the two injected fields of an AbsActivity, a tracker helper and a static data manager,
 * from Dagger providers. Each injectMembers call asks both providers again. Whether the same
 * instances come back depends on how those providers are scoped.
 */
package com.melvelia.nem.ui.common;

import com.melvelia.nem.helper.TrackerHelper;
import com.melvelia.nem.network.api.staticdata.StaticDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsActivity_MembersInjector implements MembersInjector<AbsActivity> {
  private final Provider<TrackerHelper> mTrackerHelperProvider;

  private final Provider<StaticDataManager> mStaticManagerProvider;

  public AbsActivity_MembersInjector(Provider<TrackerHelper> mTrackerHelperProvider,
      Provider<StaticDataManager> mStaticManagerProvider) {
    this.mTrackerHelperProvider = mTrackerHelperProvider;
    this.mStaticManagerProvider = mStaticManagerProvider;
  }

  public static MembersInjector<AbsActivity> create(
      Provider<TrackerHelper> mTrackerHelperProvider,
      Provider<StaticDataManager> mStaticManagerProvider) {
    return new AbsActivity_MembersInjector(mTrackerHelperProvider, mStaticManagerProvider);
  }

  @Override
  public void injectMembers(AbsActivity instance) {
    // Rejects null explicitly, so the error names the cause instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must stay non-private in AbsActivity for this
    // same-package injector to compile.
    instance.mTrackerHelper = mTrackerHelperProvider.get();
    instance.mStaticManager = mStaticManagerProvider.get();
  }
}
