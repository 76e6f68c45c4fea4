package com.melvelia.nem.ioc;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melvelia.nem.network.api.staticdata.StaticDataManager;
import com.melvelia.nem.network.api.staticdata.StaticDataManagerImpl;
import com.melvelia.nem.network.api.staticdata.StaticDataService;
import com.melvelia.nem.network.http.WsUrls;
import com.melvelia.nem.network.internal.OkHttpBuilder;
import com.melvelia.nem.network.internal.Rx2AdapterFactory;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetModule {

    private static final String RETROFIT = "retrofit";
    private static final String STATIC_DATA_SERVICE = "staticDataService";
    public static final String STATIC_DATA_MANAGER = "staticDataManager";
    private static final String GSON = "gson";
    private static final String OKHTTP = "okHttp";

    /**
     * The no-arg constructor overwrites this initial BODY with NONE, so a module built that way
     * logs no HTTP traffic.
     */
    private HttpLoggingInterceptor.Level mHttpLoggingLevel = HttpLoggingInterceptor.Level.BODY;

    public NetModule() {
        mHttpLoggingLevel = HttpLoggingInterceptor.Level.NONE;
    }

    @Provides
    @Singleton
    @Named(GSON)
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    @Named(OKHTTP)
    OkHttpClient provideOkHttp(Application application) {
        // The logging level is read when the client is first provided, so it reflects whatever the
        // constructor set.
        return new OkHttpBuilder(application)
                .locale("fr")
                .authenticated("")
                .loggingLevel(mHttpLoggingLevel)
                .build();
    }


    @Provides
    @Singleton
    @Named(RETROFIT)
    Retrofit provideRetrofit(@Named(GSON) Gson gson, @Named(OKHTTP) OkHttpClient okHttpClient) {
        // Responses are converted with the injected Gson, and service methods use the call adapter
        // from Rx2AdapterFactory.
        return new Retrofit.Builder()
                .baseUrl(WsUrls.buildUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(Rx2AdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    @Named(STATIC_DATA_SERVICE)
    StaticDataService provideApiService(@Named(RETROFIT) Retrofit retrofit) {
        // Retrofit generates the interface implementation; @Singleton makes it happen once per
        // component.
        return retrofit.create(StaticDataService.class);
    }

    @Provides
    @Singleton
    @Named(STATIC_DATA_MANAGER)
    StaticDataManager provideStaticDataManager(Application application, @Named(STATIC_DATA_SERVICE) StaticDataService staticDataService) {
        // Passes the application context, not the Application argument itself, into the manager.
        return new StaticDataManagerImpl(application.getApplicationContext(), staticDataService);
    }

}
