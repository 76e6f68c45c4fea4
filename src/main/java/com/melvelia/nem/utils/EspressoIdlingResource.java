package com.melvelia.nem.utils;

import androidx.test.espresso.IdlingResource;
import androidx.test.espresso.idling.CountingIdlingResource;

/**
 * Counts the background work in flight, so that UI tests wait until the app is idle.
 */
public final class EspressoIdlingResource {

    private static final String RESOURCE = "GLOBAL";

    private static final CountingIdlingResource sCountingIdlingResource =
            new CountingIdlingResource(RESOURCE);

    private EspressoIdlingResource() {
    }

    public static void increment() {
        sCountingIdlingResource.increment();
    }

    public static void decrement() {
        sCountingIdlingResource.decrement();
    }

    public static IdlingResource getIdlingResource() {
        return sCountingIdlingResource;
    }
}
