package com.melvelia.nem;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.melvelia.nem.network.http.WsUrls;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the provider's server stand-in on loopback and points the app at it; runs the main looper
 * until a condition holds.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static BackendServer startBackend() throws IOException {
        BackendServer backend = BackendServer.start(0);
        System.setProperty(WsUrls.API_HOST_PROPERTY, "http://127.0.0.1:" + backend.port());
        return backend;
    }

    /**
     * Runs the main looper, letting background calls answer, until the condition holds or 20 s pass.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20);
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            SystemClock.sleep(0);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
