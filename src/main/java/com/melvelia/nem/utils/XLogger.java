package com.melvelia.nem.utils;

import timber.log.Timber;

public class XLogger {

    private XLogger() {
        // no instance allowed
    }

    public static void e(Throwable throwable) {
        // A null message logs only the throwable and its stack trace.
        Timber.e(throwable, null, new Object[0]);
    }

    public static void d(String classTag, String value) {
        // value becomes part of the format string, and classTag fills the leading %s.
        String message = "%s : " + value;
        Timber.d(message, classTag);
    }
}
