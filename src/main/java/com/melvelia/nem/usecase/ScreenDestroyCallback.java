/*
 * Called by a Screen once it is destroyed; UseCaseHandler uses it to cancel its calls.
 */
package com.melvelia.nem.usecase;

public interface ScreenDestroyCallback {
    void onDestroy();
}
