/*
 * Sets up process-wide state at app start. onCreate builds the Dagger component, stores the
 * instance for static access, configures Crashlytics through Fabric, wraps the default uncaught
 * exception handler, plants a Timber tree that reports to Crashlytics, sets the default
 * Calligraphy font and registers Tink's primitives. attachBaseContext installs MultiDex and runs
 * before onCreate. Until onCreate has run, getApp and getAppComponent return null.
 */
package com.melvelia.nem.application;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.crypto.tink.config.TinkConfig;
import com.melvelia.nem.BuildConfig;
import com.melvelia.nem.R;
import com.melvelia.nem.ioc.AppComponent;
import com.melvelia.nem.ioc.AppModule;
import com.melvelia.nem.ioc.DaggerAppComponent;
import com.melvelia.nem.utils.XLogger;

import io.fabric.sdk.android.Fabric;

import java.security.GeneralSecurityException;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@SuppressWarnings("WeakerAccess")
public class MelveliaApp extends Application {
    private AppComponent mAppComponent;
    private static MelveliaApp sApplication;
    private long lastOpenScreenTime;

    /*
     * Main entry point for all uncaught exceptions
     */
    private static final Thread.UncaughtExceptionHandler sCaughtExceptionHandler =
            new Thread.UncaughtExceptionHandler() {

                // Delegates to the handler captured in onCreate, so crashes still reach the
                // previously installed handler.
                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    // call default handler
                    mDefaultUEH.uncaughtException(thread, ex);
                }
            };

    // We need a ref to the previous exception handler
    private static Thread.UncaughtExceptionHandler mDefaultUEH;

    public static MelveliaApp getApp() {
        return sApplication;
    }

    /**
     * Casts the application context, so it only works when the manifest declares this class as the
     * application.
     */
    public static AppComponent getAppComponent(Context context) {
        return ((MelveliaApp) context.getApplicationContext()).mAppComponent;
    }

    public long getLastOpenScreenTime() {
        return lastOpenScreenTime;
    }

    public void setLastOpenScreenTime(long lastOpenScreenTime) {
        this.lastOpenScreenTime = lastOpenScreenTime;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        sApplication = this;

        // The Crashlytics core is disabled whenever DEBUG is true; it is false in this build, so
        // reporting is on.
        final Crashlytics crashlytics = new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(BuildConfig.DEBUG).build()).build();
        Fabric.with(sApplication, crashlytics, new Crashlytics());

        // The previous handler must be captured before the new one is installed, or the wrapper
        // would end up calling itself.
        mDefaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(sCaughtExceptionHandler);

        Timber.plant(new CrashlyticsTree());

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.robotoRegular))
                .setFontAttrId(R.attr.fontPath)
                .build());

        // A registration failure is only logged, so startup goes on without Tink being configured.
        try {
            com.google.crypto.tink.Config.register(TinkConfig.LATEST);
        } catch (GeneralSecurityException e) {
            XLogger.e(e);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes from secondary dex files can be loaded by the time
        // onCreate builds the component.
        MultiDex.install(this);
    }
}
