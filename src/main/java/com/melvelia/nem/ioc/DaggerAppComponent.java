package com.melvelia.nem.ioc;

import android.app.Application;

import com.google.gson.Gson;
import com.melvelia.nem.helper.TrackerHelper;
import com.melvelia.nem.network.api.staticdata.StaticDataManager;
import com.melvelia.nem.network.api.staticdata.StaticDataService;
import com.melvelia.nem.ui.common.AbsActivity;
import com.melvelia.nem.ui.common.AbsActivity_MembersInjector;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component that builds its whole provider graph once, in the constructor. Each provider is
 * wired in dependency order and wrapped in DoubleCheck, so every singleton is created once per
 * component, on first use. The two inject methods hand the given instance to a members injector
 * built over those shared providers. Builder demands an AppModule and falls back to no-arg
 * ModelModule and NetModule when none is supplied.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<TrackerHelper> provideTrackerHelperProvider;

  private MembersInjector<AbsFragment> absFragmentMembersInjector;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<StaticDataService> provideApiServiceProvider;

  private Provider<StaticDataManager> provideStaticDataManagerProvider;

  private MembersInjector<AbsActivity> absActivityMembersInjector;

  /**
   * Reached only through Builder.build, which guarantees that all three modules are non-null.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created after the providers it receives, such as Retrofit
   * after Gson and OkHttp, because an earlier use would capture a still-null field.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck memoises the factory, so the Application is obtained once and then reused by
    // every provider that depends on it.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.provideTrackerHelperProvider =
        DoubleCheck.provider(
            ModelModule_ProvideTrackerHelperFactory.create(
                builder.modelModule, provideApplicationProvider));
    // Fragments receive only the tracker helper.
    this.absFragmentMembersInjector =
        AbsFragment_MembersInjector.create(provideTrackerHelperProvider);
    this.provideGsonProvider =
        DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkHttpFactory.create(
                builder.netModule, provideApplicationProvider));
    // Chain: Application feeds OkHttp, Gson and OkHttp feed Retrofit, Retrofit feeds
    // StaticDataService, and that with the Application feeds StaticDataManager.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(
                builder.netModule, provideGsonProvider, provideOkHttpProvider));
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideApiServiceFactory.create(builder.netModule, provideRetrofitProvider));
    this.provideStaticDataManagerProvider =
        DoubleCheck.provider(
            NetModule_ProvideStaticDataManagerFactory.create(
                builder.netModule, provideApplicationProvider, provideApiServiceProvider));
    // Activities reuse the same tracker provider as fragments, so both see one TrackerHelper
    // instance.
    this.absActivityMembersInjector =
        AbsActivity_MembersInjector.create(
            provideTrackerHelperProvider, provideStaticDataManagerProvider);
  }

  @Override
  public void inject(AbsFragment fragment) {
    absFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AbsActivity activity) {
    absActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppModule appModule;

    private ModelModule modelModule;

    private NetModule netModule;

    private Builder() {}

    /**
     * A missing AppModule throws IllegalStateException naming the class. The no-arg NetModule sets
     * HTTP logging to NONE.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected here, at set time, rather than later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder modelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
