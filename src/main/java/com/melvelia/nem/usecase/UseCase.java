/*
 * Contract for a single unit of work: UseCaseCallImpl sets the listener and error handler, then
 * calls execute on a background thread.
 */
package com.melvelia.nem.usecase;

public interface UseCase<T> {
    void execute();

    void setErrorHandler(Response.ErrorHandler errorHandler);
    void setListener(Response.Listener<T> listener);
    AbsUseCase.Method getMethod();
    boolean isBackToPreviousScreenWhenResponseCode202();
    boolean isOpenNewScreen();
}
