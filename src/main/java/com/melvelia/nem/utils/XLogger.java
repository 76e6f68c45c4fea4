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
        // classTag fills the leading %s and value fills the second one.
        String message = "%s : %s";
        Timber.d(message, classTag, value);
    }
}
