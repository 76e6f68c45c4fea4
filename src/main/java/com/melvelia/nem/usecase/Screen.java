package com.melvelia.nem.usecase;

/**
 * This interfaces is used to enable use case callbacks (listener, errorHandler)
 * cancellation when the screen is destroyed.
 */
public interface Screen {
    /**
     * Registered callbacks run on destroy and cancel every call.
     */
    void addScreenDestroyCallback(ScreenDestroyCallback callback);
}
