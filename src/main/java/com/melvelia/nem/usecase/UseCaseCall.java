/*
 * Call chain: optionally doNotShowProgress, then errorListener, then execute; cancel stops it.
 */
package com.melvelia.nem.usecase;

public interface UseCaseCall<T> {
    void execute(Response.Listener<T> listener);

    void cancel();

    UseCaseCall<T> errorListener(Response.ErrorHandler errorHandler);

    UseCaseCall<T> doNotShowProgress();
}
