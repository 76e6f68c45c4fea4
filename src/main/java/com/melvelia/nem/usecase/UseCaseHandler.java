/*
 * Creates use case calls for one screen and cancels all of them when that screen is destroyed. The
 * constructor registers the destroy callback with the screen, newUseCaseCall creates each call
 * with the handler's shared scheduler, notifier and general error handler, and cancelAllCalls
 * walks every call that was kept.
 */
package com.melvelia.nem.usecase;

import java.util.LinkedList;
import java.util.List;

public class UseCaseHandler {
    private final UseCaseScheduler useCaseScheduler;
    /**
     * Calls are only ever added and never removed, so finished ones stay until the screen is
     * destroyed; cancel ignores calls that are already done.
     */
    private final List<UseCaseCall<?>> calls = new LinkedList<>();
    private final ProgressNotifier progressNotifier;
    private final Response.ErrorHandler generalErrorHandler;

    private UseCaseHandler(Screen screen, UseCaseScheduler useCaseScheduler,
                           ProgressNotifier progressNotifier, Response.ErrorHandler generalErrorHandler) {
        this.useCaseScheduler = useCaseScheduler;
        this.progressNotifier = progressNotifier;
        this.generalErrorHandler = generalErrorHandler;
        // Registered once per handler; the screen must support adding destroy callbacks at
        // construction time.
        setDestroyCallback(screen);
    }

    public UseCaseHandler(Screen screen, ProgressNotifier progressNotifier, Response.ErrorHandler generalErrorHandler) {
        // Each handler built this way gets its own thread pool scheduler.
        this(screen, new UseCaseThreadPoolScheduler(), progressNotifier, generalErrorHandler);
    }

    private void setDestroyCallback(Screen screen) {
        screen.addScreenDestroyCallback(new ScreenDestroyCallback() {
            @Override
            public void onDestroy() {
                cancelAllCalls();
            }
        });
    }

    private <T> UseCaseCall<T> addCallToList(UseCaseCall<T> call) {
        calls.add(call);
        return call;
    }

    /**
     * Creates a new call for the given use case and keeps it for cancellation when the screen is destroyed.
     */
    public <T> UseCaseCall<T> newUseCaseCall(UseCase<T> useCase) {
        return addCallToList(new UseCaseCallImpl<>(useCase, useCaseScheduler, progressNotifier, generalErrorHandler));
    }

    /**
     * Cancels all pending calls in the {@link UseCaseHandler}.
     */
    private void cancelAllCalls() {
        // Runs from the screen's destroy callback and cancels every call in the order it was
        // created.
        for (UseCaseCall<?> call : calls) {
            call.cancel();
        }
    }
}
