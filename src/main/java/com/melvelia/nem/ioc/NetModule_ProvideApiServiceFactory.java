/*
 * Yields a StaticDataService built by a NetModule: each get() first takes a Retrofit from its
 * provider, passes it to provideApiService and rejects a null result. create is the way to build
 * the factory; proxyProvideApiService makes the module call with a Retrofit already in hand and
 * skips the null check.
 */
package com.melvelia.nem.ioc;

import com.melvelia.nem.network.api.staticdata.StaticDataService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideApiServiceFactory implements Factory<StaticDataService> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideApiServiceFactory(
      NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StaticDataService get() {
    return Preconditions.checkNotNull(
        module.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StaticDataService> create(
      NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static StaticDataService proxyProvideApiService(NetModule instance, Retrofit retrofit) {
    return instance.provideApiService(retrofit);
  }
}
