package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the crash-reporting SDK: takes the keys and exceptions the app reports and sends
 * them nowhere.
 */
public class Crashlytics extends Kit {

    private final CrashlyticsCore core;

    public Crashlytics() {
        this(new CrashlyticsCore.Builder().build());
    }

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static void setInt(String key, int value) {
    }

    public static void setString(String key, String value) {
    }

    public static void logException(Throwable throwable) {
    }

    public static class Builder {
        private CrashlyticsCore core = new CrashlyticsCore.Builder().build();

        /**
         * A disabled core stops the real SDK from reporting, but this stub only stores the core
         * and never reads it.
         */
        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
