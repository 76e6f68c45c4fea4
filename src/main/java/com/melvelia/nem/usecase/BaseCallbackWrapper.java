/*
 * Shared base for the success and error wrappers. It holds the scheduler and progress notifier,
 * and drops callbacks when the worker thread is interrupted (which is what cancel(true) on a
 * Future does) or the screen is no longer visible.
 */
package com.melvelia.nem.usecase;

/**
 * Wrapper used by {@link UiListenerWrapper} and {@link UiErrorHandlerWrapper}
 */
class BaseCallbackWrapper {
    final UseCaseScheduler useCaseScheduler;
    private final ProgressNotifier progressNotifier;

    BaseCallbackWrapper(UseCaseScheduler useCaseScheduler, ProgressNotifier progressNotifier) {
        this.useCaseScheduler = useCaseScheduler;
        this.progressNotifier = progressNotifier;
    }

    void notifyProgressEnded() {
        progressNotifier.onProgressEnded();
    }

    boolean shouldCallCallbacks() {
        return !Thread.currentThread().isInterrupted();
    }

    boolean isScreenVisible() {
        return progressNotifier.isScreenVisible();
    }
}
