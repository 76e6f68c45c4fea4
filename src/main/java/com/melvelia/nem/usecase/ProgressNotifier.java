package com.melvelia.nem.usecase;

/**
 * This interface is used to show or hide a progress indicator in the UI,
 * e.g. {@link com.melvelia.nem.ui.common.DialogProgressNotifier}.
 */
public interface ProgressNotifier {
    void onProgressStarted();

    void onProgressEnded();

    /**
     * Callbacks are delivered only while this returns true.
     */
    boolean isScreenVisible();
    void updateStyle(AbsUseCase.Method method);
}
