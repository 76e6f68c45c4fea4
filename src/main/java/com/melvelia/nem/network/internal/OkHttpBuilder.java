package com.melvelia.nem.network.internal;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the OkHttpClient of the injected Retrofit, set up as RetrofitBuilder sets up its own:
 * a header interceptor (Bearer token when one is given, Accept-Language when a locale is given),
 * traffic logging at the chosen level and 200-second read and connect timeouts.
 */
public class OkHttpBuilder {

  private static final long TIMEOUT_SECONDS = 200;

  private String mLocale;
  private String mToken;
  private HttpLoggingInterceptor.Level mLoggingLevel = HttpLoggingInterceptor.Level.NONE;

  /** NetModule passes the Application it provides; the client built here needs nothing from it. */
  public OkHttpBuilder(Application application) {
  }

  /** Language sent in the Accept-Language header, for example "fr". */
  public OkHttpBuilder locale(String locale) {
    mLocale = locale;
    return this;
  }

  /** Token sent as "Authorization: Bearer &lt;token&gt;"; an empty token sends no header. */
  public OkHttpBuilder authenticated(String token) {
    mToken = token;
    return this;
  }

  public OkHttpBuilder loggingLevel(HttpLoggingInterceptor.Level level) {
    mLoggingLevel = level;
    return this;
  }

  public OkHttpClient build() {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(mLoggingLevel);

    return new OkHttpClient.Builder()
        .addInterceptor(newHeaderInterceptor(mToken, mLocale))
        .addInterceptor(loggingInterceptor)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build();
  }

  private static Interceptor newHeaderInterceptor(final String token, final String locale) {
    return chain -> {
      Request.Builder builder = chain.request().newBuilder();
      if (token != null && !token.isEmpty()) {
        builder.addHeader("Authorization", "Bearer " + token);
      }
      if (locale != null && !locale.isEmpty()) {
        builder.addHeader("Accept-Language", locale);
      }
      return chain.proceed(builder.build());
    };
  }
}
