/*
 * Collects destroy callbacks registered through the Screen interface and calls each one in
 * registration order when notifyCallbacksOfDestroyEvent runs. The list is never cleared, so a
 * second notification calls every callback again. A callback added twice is called twice.
 */
package com.melvelia.nem.ui.common;

import com.melvelia.nem.usecase.Screen;
import com.melvelia.nem.usecase.ScreenDestroyCallback;

import java.util.LinkedList;
import java.util.List;

/**
 * Stores callbacks for later notification.
 */
public class ScreenDestroyCallbackCollector implements Screen {

    private final List<ScreenDestroyCallback> mScreenDestroyCallbacks = new LinkedList<>();

    @Override
    public void addScreenDestroyCallback(ScreenDestroyCallback callback) {
        mScreenDestroyCallbacks.add(callback);
    }

    public void notifyCallbacksOfDestroyEvent() {
        for (ScreenDestroyCallback callback : mScreenDestroyCallbacks) {
            callback.onDestroy();
        }
    }
}
