/*
 * Builds Retrofit clients for the base URL from WsUrls. Every client gets an interceptor that adds
 * a bearer Authorization header from AuthRepository, a French Accept-Language, a User-Agent
 * describing app and device, and any caller-supplied headers. Read and connect timeouts come from
 * Constant. getRetrofitInstance lazily creates and keeps one shared client, while getNewInstance
 * builds a fresh one on every call. Below API 22 the HTTP client is also set up for TLS 1.2.
 */
package com.melvelia.nem.network.http;

import android.os.Build;
import android.util.Pair;

import com.melvelia.nem.BuildConfig;
import com.melvelia.nem.R;
import com.melvelia.nem.application.MelveliaApp;
import com.melvelia.nem.utils.Constant;
import com.melvelia.nem.utils.XLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.TlsVersion;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

class RetrofitBuilder {
    private static final String USER_AGENT = "%s/%d@%s@%s (Linux; U; Android %s; %s %s; %s)";
    private static final String PHONE_EXTRA_INFO = "mobile;";
    private static final String TABLET_EXTRA_INFO = "mobile; tablet;";

    /**
     * Created on first use and then kept; the base URL is read only at that moment, while
     * getNewInstance reads it again each time.
     */
    private static Retrofit instance;

    private RetrofitBuilder() {
    }

    static Retrofit getRetrofitInstance() {
        if (instance == null) {
            instance = newRetrofit(WsUrls.buildUrl(), newInterceptor());
        }

        return instance;
    }

    /**
     * options must not be null, since getHeader is called on it; a null header list is allowed and
     * adds nothing.
     */
    static Retrofit getNewInstance(RetrofitOptions options) {
        return newRetrofit(WsUrls.buildUrl(), newInterceptor(options.getHeader()));
    }

    private static Retrofit newRetrofit(String baseUrl, Interceptor interceptor) {
        OkHttpClient client = enableTls12OnPreLollipop(newOkHttpBuilder(interceptor)).build();

        // Scalars is registered before Gson because Retrofit uses the first factory that accepts a
        // type and Gson accepts any type. Otherwise String and primitive bodies would go through
        // JSON.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    private static Interceptor newInterceptor() {
        return newInterceptor(null);
    }

    private static Interceptor newInterceptor(final List<Pair<String, String>> headers) {
        return chain -> {
            Request originalRequest = chain.request();
            // The token is read on every request rather than when the client is built, so the
            // shared client follows login and deleteData without being rebuilt. An empty token
            // sends no Authorization header.
            String token = AuthRepository.getInstance().getToken();

            Request.Builder builder = originalRequest.newBuilder();

            if (!token.isEmpty()) {
                builder.addHeader("Authorization", "Bearer " + token);
            }

            // isTablet is a boolean resource, so its value follows the device configuration.
            String extraInfo = MelveliaApp.getApp().getResources().getBoolean(R.bool.isTablet) ? TABLET_EXTRA_INFO : PHONE_EXTRA_INFO;

            builder.addHeader("Accept-Language", "fr");
            // Arguments fill the USER_AGENT placeholders in order: package, version code, flavor,
            // build type, Android release, brand, model and device extra info.
            builder.addHeader("User-Agent", String.format(Locale.getDefault(), USER_AGENT, BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.FLAVOR, BuildConfig.BUILD_TYPE, Build.VERSION.RELEASE, Build.BRAND, Build.MODEL, extraInfo));

            // Caller headers are added after the defaults with addHeader, which appends rather
            // than replaces, so a caller header with a default's name sends both values.
            if (headers != null && !headers.isEmpty()) {
                for (Pair<String, String> aHeader : headers) {
                    builder.addHeader(aHeader.first, aHeader.second);
                }
            }

            Request request = builder.build();
            return chain.proceed(request);
        };
    }

    /**
     * The timeout constants are interpreted in seconds.
     */
    private static OkHttpClient.Builder newOkHttpBuilder(Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor);
        builder.readTimeout(Constant.SOCKET_READ_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(Constant.SOCKET_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        return builder;
    }

    /**
     * Below API 22, the socket factory becomes a TLS12SocketFactory over a TLSv1.2 context.
     * Connection specs then try modern TLS limited to 1.2, then the compatible spec, then
     * cleartext for http URLs. Any exception is logged, and the builder is returned with whatever
     * was set before the failure.
     */
    private static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, null, null);

                client.sslSocketFactory(new TLS12SocketFactory(sc.getSocketFactory()));

                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                client.connectionSpecs(specs);
            } catch (Exception e) {
                XLogger.e(e);
            }
        }

        return client;
    }
}
