package com.melvelia.nem.usecase;

import java.util.concurrent.Future;

/**
 * Runs use case work in the background and posts callbacks to the main thread.
 */
interface UseCaseScheduler {
    /**
     * The returned Future allows cancellation with interruption.
     */
    Future executeInBackground(Runnable runnable);

    void executeOnMainThread(Runnable runnable);
}
