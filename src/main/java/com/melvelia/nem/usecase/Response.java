/*
 * Holder for the two callback types a use case reports through; the private constructor throws, so
 * even reflection cannot create an instance.
 */
package com.melvelia.nem.usecase;

public final class Response {
    private Response() {
        throw new AssertionError("No instance allowed");
    }

    public interface ErrorHandler {
        boolean handleError(Throwable t, UseCase useCase);
    }

    public interface Listener<T> {
        void onSuccess(T response);
    }
}
