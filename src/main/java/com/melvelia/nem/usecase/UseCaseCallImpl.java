/*
 * Runs one use case in the background and passes itself to both callback wrappers as their
 * ProgressNotifier, so it can change which notifier they see. After the first onProgressEnded,
 * from a delivered callback or from cancel, it switches to mNullProgress, whose isScreenVisible
 * returns false, so any later success or error is dropped. For example, if cancel runs and a
 * result arrives afterwards, UiListenerWrapper finds the screen not visible and discards it.
 * doNotShowProgress must come before errorListener and execute.
 */
package com.melvelia.nem.usecase;

import java.util.concurrent.Future;

class UseCaseCallImpl<T> implements UseCaseCall<T>, ProgressNotifier {
    private UseCase<T> useCase;
    private Response.ErrorHandler generalErrorHandler;
    private Future useCaseFuture;
    private UseCaseScheduler useCaseScheduler;
    private ProgressNotifier progressNotifier;
    private boolean listenersSet = false;

    UseCaseCallImpl(UseCase<T> useCase, UseCaseScheduler useCaseScheduler, ProgressNotifier progressNotifier, Response.ErrorHandler generalErrorHandler) {
        this.useCase = useCase;
        this.useCaseScheduler = useCaseScheduler;
        this.progressNotifier = progressNotifier;
        this.generalErrorHandler = generalErrorHandler;
    }

    @Override
    public UseCaseCall<T> errorListener(Response.ErrorHandler errorHandler) {
        listenersSet = true;
        this.useCase.setErrorHandler(new UiErrorHandlerWrapper(errorHandler, useCaseScheduler, this, generalErrorHandler));
        return this;
    }

    @Override
    public void execute(final Response.Listener<T> listener) {
        // Runs before the null check, so the style is updated even when execute then throws.
        progressNotifier.updateStyle(useCase.getMethod());
        if (listener == null) {
            throw new IllegalArgumentException("Use case listener cannot be null");
        }
        /* Only the general error handler is used if no error listener has been set. */
        if (!listenersSet) {
            // The wrapper gets a null screen handler, so every error goes to the general handler.
            this.useCase.setErrorHandler(new UiErrorHandlerWrapper(null, useCaseScheduler, this, generalErrorHandler));
        }
        listenersSet = true;
        this.useCase.setListener(new UiListenerWrapper<>(listener, useCaseScheduler, this));
        // The indicator is shown before the work is submitted, so it is already visible when an
        // early callback ends it.
        onProgressStarted();
        useCaseFuture = useCaseScheduler.executeInBackground(new Runnable() {
            @Override
            public void run() {
                useCase.execute();
            }
        });
    }

    @Override
    public void cancel() {
        // Does nothing before execute or once the work has finished; cancel(true) interrupts the
        // worker, so shouldCallCallbacks returns false there.
        if (useCaseFuture != null && !useCaseFuture.isDone()) {
            useCaseFuture.cancel(true);
            onProgressEnded();
        }
    }

    @Override
    public UseCaseCall<T> doNotShowProgress() {
        if (listenersSet) {
            throw new IllegalStateException("Call doNotShowProgress before errorListener and execute");
        }
        // Hides the indicator but still reports the screen as visible, so callbacks are still
        // delivered.
        progressNotifier = mSilentProgress;
        return this;
    }

    @Override
    public void onProgressStarted() {
        progressNotifier.onProgressStarted();
    }

    @Override
    public void onProgressEnded() {
        progressNotifier.onProgressEnded();
        // Swapping to the null notifier makes each later isScreenVisible call return false and
        // each later start or end do nothing.
        progressNotifier = mNullProgress;
    }

    @Override
    public boolean isScreenVisible() {
        return progressNotifier.isScreenVisible();
    }
    @Override
    public void updateStyle(AbsUseCase.Method method) {
        //Empty implementation to implement ProgressNotifier interface
    }

    private final ProgressNotifier mSilentProgress = new ProgressNotifier() {
        @Override
        public void onProgressStarted() {
        }

        @Override
        public void onProgressEnded() {
        }

        @Override
        public boolean isScreenVisible() {
            return true;
        }

        @Override
        public void updateStyle(AbsUseCase.Method method) {
        }
    };

    private final ProgressNotifier mNullProgress = new ProgressNotifier() {
        @Override
        public void onProgressStarted() {
        }

        @Override
        public void onProgressEnded() {
        }

        @Override
        public boolean isScreenVisible() {
            return false;
        }

        @Override
        public void updateStyle(AbsUseCase.Method method) {
        }
    };
}
