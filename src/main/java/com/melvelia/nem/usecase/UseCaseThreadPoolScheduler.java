package com.melvelia.nem.usecase;

import android.os.Handler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class UseCaseThreadPoolScheduler implements UseCaseScheduler {
    private static final int MAX_POOL_SIZE = 4;
    private static final int POOL_SIZE = 2;
    private static final int TIMEOUT = 30;

    private final ThreadPoolExecutor threadPoolExecutor;

    /**
     * Posts go to the looper of the thread that constructed this scheduler, so it must be built on
     * the main thread.
     */
    private final Handler handler = new Handler();

    UseCaseThreadPoolScheduler() {
        // Two core threads and an unbounded queue, so further tasks wait for a free thread and
        // the pool never grows past the core count.
        threadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, MAX_POOL_SIZE, TIMEOUT,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
        // The queue never fills, so this policy only applies to submissions after shutdown.
        threadPoolExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    @Override
    public Future executeInBackground(Runnable runnable) {
        return threadPoolExecutor.submit(runnable);
    }

    @Override
    public void executeOnMainThread(Runnable runnable) {
        handler.post(runnable);
    }
}
