package com.melvelia.nem.ioc;

import android.app.Application;

import com.melvelia.nem.network.api.staticdata.StaticDataManager;
import com.melvelia.nem.network.api.staticdata.StaticDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for StaticDataManager. On get it pulls the Application and StaticDataService from
 * their providers and calls NetModule. The component wraps it in DoubleCheck so it runs once.
 * Pulling the service provider can itself trigger creation of Retrofit, OkHttp and Gson on first
 * use.
 */
public final class NetModule_ProvideStaticDataManagerFactory
    implements Factory<StaticDataManager> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<StaticDataService> staticDataServiceProvider;

  public NetModule_ProvideStaticDataManagerFactory(
      NetModule module,
      Provider<Application> applicationProvider,
      Provider<StaticDataService> staticDataServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.staticDataServiceProvider = staticDataServiceProvider;
  }

  @Override
  public StaticDataManager get() {
    // A null manager from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideStaticDataManager(
            applicationProvider.get(), staticDataServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by DaggerAppComponent, which passes the memoised application and service providers.
   */
  public static Factory<StaticDataManager> create(
      NetModule module,
      Provider<Application> applicationProvider,
      Provider<StaticDataService> staticDataServiceProvider) {
    return new NetModule_ProvideStaticDataManagerFactory(
        module, applicationProvider, staticDataServiceProvider);
  }

  /**
   * Static entry point that calls the module directly with ready values, skipping providers and
   * the null check.
   */
  public static StaticDataManager proxyProvideStaticDataManager(
      NetModule instance, Application application, StaticDataService staticDataService) {
    return instance.provideStaticDataManager(application, staticDataService);
  }
}
