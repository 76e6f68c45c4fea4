/*
 * Success callback that sends the result from the worker thread to the main thread, ending the
 * progress indicator first, and drops it when the worker was interrupted or the screen is hidden.
 */
package com.melvelia.nem.usecase;

class UiListenerWrapper<T> extends BaseCallbackWrapper implements Response.Listener<T> {
    private final Response.Listener<T> useCaseListener;

    UiListenerWrapper(final Response.Listener<T> useCaseListener, UseCaseScheduler scheduler,
                      ProgressNotifier progressNotifier) {
        super(scheduler, progressNotifier);
        this.useCaseListener = useCaseListener;
    }

    @Override
    public void onSuccess(final T result) {
        if (shouldCallCallbacks()) {
            if (isScreenVisible()) {
                useCaseScheduler.executeOnMainThread(() -> {
                    notifyProgressEnded();
                    useCaseListener.onSuccess(result);
                });
            }
        }
    }
}
