/*
 * Builds a UseCaseHandler for an activity or fragment host, with a dialog progress notifier and an
 * API error listener tied to that host.
 */
package com.melvelia.nem.usecase;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.melvelia.nem.network.http.errorhandling.ApiErrorCallbackWrapper;
import com.melvelia.nem.ui.common.DialogProgressNotifier;

public class UseCaseHandlerFactory {

    private UseCaseHandlerFactory() {
    }

    /**
     * Rejects a Fragment screen here, so fragments must use the Fragment overload and get a
     * notifier and error listener tied to the fragment instead of its activity.
     */
    public static UseCaseHandler newUseCaseHandler(Screen screen, Activity activity) {
        if (screen instanceof Fragment) {
            throw new IllegalArgumentException("For fragments use newUseCaseHandler(Screen screen, Fragment fragment)");
        }
        return new UseCaseHandler(screen, new DialogProgressNotifier(activity), ApiErrorCallbackWrapper.newErrorListener(activity));
    }

    public static UseCaseHandler newUseCaseHandler(Screen screen, Fragment fragment) {
        return new UseCaseHandler(screen, new DialogProgressNotifier(fragment), ApiErrorCallbackWrapper.newErrorListener(fragment));
    }
}
