package com.melvelia.nem.usecase;

import com.melvelia.nem.utils.EspressoIdlingResource;
import com.melvelia.nem.utils.XLogger;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

/**
 * Runs a use case synchronously on the calling thread and routes the result or failure to the
 * listener and error handler set beforehand.
 */
public abstract class AbsUseCase<T> implements UseCase<T> {

    private Response.ErrorHandler errorHandler;
    private Response.Listener<T> listener;

    /**
     * Passed to ProgressNotifier.updateStyle before a call starts.
     */
    public enum Method {
        GET,
        POST,
        PATCH,
        DELETE,
        PUT
    }

    @Override
    public void setErrorHandler(Response.ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void setListener(Response.Listener<T> listener) {
        this.listener = listener;
    }

    /**
     * Executes work required by this use case.
     */
    @Override
    public void execute() {
        try {
            EspressoIdlingResource.increment(); // set idling resource as busy
            // Run potentially blocking operation implemented by concrete use case
            T result = executeBackgroundWork();
            releaseIdlingResource(); // Releasing any idling resource currently held
            // And pass result to the listener
            sendSuccessResponse(result);
        } catch (UseCaseException e) {
            // Pass error object to the error listener, if one has been set
            sendErrorResponse(e);
        } catch (Exception e) {
            // Any other exception is wrapped, so the error handler only ever receives a
            // UseCaseException.
            sendErrorResponse(new UseCaseException(e));
            XLogger.e(e);
        } finally {
            releaseIdlingResource();
        }
    }

    private static void releaseIdlingResource() {
        // Release idling resource just in case some subclass has acquired it and forgot to release it
        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) EspressoIdlingResource.decrement();
    }

    @Override
    public boolean isBackToPreviousScreenWhenResponseCode202() {
        return true;
    }

    @Override
    public boolean isOpenNewScreen() {
        return true;
    }

    /**
     * Concrete use cases must override this method to
     * implement use case functionality.
     *
     * @return result to be passed to {@link Response.Listener}
     * as onSuccess argument
     * @throws UseCaseException
     * @throws IOException
     */
    protected abstract T executeBackgroundWork() throws UseCaseException, IOException;

    /**
     * With no handler set, or when the call was interrupted, the error is dropped.
     */
    private void sendErrorResponse(UseCaseException error) {
        if (errorHandler != null && !isInterrupted(error)) {
            errorHandler.handleError(error, this);
        }
    }

    private boolean isInterrupted(UseCaseException error) {
        // SocketTimeoutException extends InterruptedIOException, so it is excluded to keep
        // timeouts visible to the user. Other interruptions come from cancellation.
        if (error != null && error.getCause() != null && error.getCause() instanceof InterruptedIOException) {
            if (!(error.getCause() instanceof SocketTimeoutException)) {
                // No error message to display
                return true;
            }
        }
        return false;
    }

    private void sendSuccessResponse(T result) {
        // The listener must be set before execute. A null listener throws here, and the catch in
        // execute turns that into an error response.
        listener.onSuccess(result);
    }
}
