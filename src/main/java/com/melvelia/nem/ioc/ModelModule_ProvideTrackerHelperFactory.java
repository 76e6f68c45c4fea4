package com.melvelia.nem.ioc;

import android.app.Application;

import com.melvelia.nem.helper.TrackerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a TrackerHelper by calling ModelModule with the Application taken
 * from its provider. It does no caching itself; the component wraps it in DoubleCheck to get one
 * instance.
 */
public final class ModelModule_ProvideTrackerHelperFactory implements Factory<TrackerHelper> {
  private final ModelModule module;

  private final Provider<Application> applicationProvider;

  public ModelModule_ProvideTrackerHelperFactory(
      ModelModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TrackerHelper get() {
    // Each call runs the module method again; a null result throws NullPointerException with this
    // message instead of being handed to injection.
    return Preconditions.checkNotNull(
        module.provideTrackerHelper(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrackerHelper> create(
      ModelModule module, Provider<Application> applicationProvider) {
    return new ModelModule_ProvideTrackerHelperFactory(module, applicationProvider);
  }

  /**
   * Static entry point that calls the module directly, skipping providers and the null check.
   */
  public static TrackerHelper proxyProvideTrackerHelper(
      ModelModule instance, Application application) {
    return instance.provideTrackerHelper(application);
  }
}
