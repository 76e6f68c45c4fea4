/*
 * Hands out notification ids unique within the process. The counter starts at 0, so the first call
 * returns 1, and incrementAndGet keeps concurrent callers from getting the same id.
 */
package com.melvelia.nem.network.download;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static helper.
 */
public class NotificationID {
    private final static AtomicInteger idCounter = new AtomicInteger(0);

    private NotificationID() {
    }

    public static int getID() {
        return idCounter.incrementAndGet();
    }
}
