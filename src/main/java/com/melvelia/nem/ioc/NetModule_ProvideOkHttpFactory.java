/*
 * Yields the OkHttpClient a NetModule builds from the Application. Each get() first takes the
 * Application from its provider, then calls provideOkHttp with it and rejects a null client.
 * Nothing is cached here, so every get() is a new call to the module unless the caller caches.
 * proxyProvideOkHttp skips both the provider and the null check.
 */
package com.melvelia.nem.ioc;

import android.app.Application;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvideOkHttpFactory(
      NetModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttp(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetModule module,
      Provider<Application> applicationProvider) {
    return new NetModule_ProvideOkHttpFactory(module, applicationProvider);
  }

  public static OkHttpClient proxyProvideOkHttp(NetModule instance, Application application) {
    return instance.provideOkHttp(application);
  }
}
