/*
 * Error callback that runs on the worker thread and sends the error to the main thread only when
 * the worker was not interrupted and the screen is still visible.
 */
package com.melvelia.nem.usecase;

class UiErrorHandlerWrapper extends BaseCallbackWrapper implements Response.ErrorHandler {
    private final Response.ErrorHandler errorHandler;
    private final Response.ErrorHandler generalErrorHandler;

    UiErrorHandlerWrapper(final Response.ErrorHandler errorHandler, UseCaseScheduler scheduler,
                          ProgressNotifier progressNotifier, Response.ErrorHandler generalErrorHandler) {
        super(scheduler, progressNotifier);
        this.errorHandler = errorHandler;
        this.generalErrorHandler = generalErrorHandler;
    }

    @Override
    public boolean handleError(final Throwable t, final UseCase useCase) {
        if (shouldCallCallbacks()) {
            if (isScreenVisible()) {
                useCaseScheduler.executeOnMainThread(() -> {
                    notifyProgressEnded();
                    // The screen's handler goes first; the general handler runs when none was
                    // given or the screen's handler returns false.
                    if (errorHandler == null || !errorHandler.handleError(t, useCase)) {
                        // If the error handler returns true, this means that it has overridden the default error handling mechanism
                        generalErrorHandler.handleError(t, useCase);
                    }
                });
                // True means the error was posted to the main thread; false means it was dropped.
                return true;
            }
        }
        return false;
    }
}
