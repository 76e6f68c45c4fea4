/*
 * Handles the logout menu entry. It builds a logout use case around a data cleaner that works on
 * the product serialisation cache, runs it without a progress indicator, and opens the login
 * screen with the task cleared only when the result is TRUE.
 */
package com.melvelia.nem.ui.homepage.menu;

import com.melvelia.nem.ui.common.AbsActivity;
import com.melvelia.nem.ui.homepage.menu.more.DataCleanerImpl;
import com.melvelia.nem.ui.homepage.menu.more.domain.LogoutUseCase;
import com.melvelia.nem.ui.login.LoginActivity;
import com.melvelia.nem.ui.productlist.ProductsSerialisationCache;
import com.melvelia.nem.usecase.UseCaseHandler;
import com.melvelia.nem.usecase.UseCaseHandlerFactory;

public class LogoutCommand implements MenuCommand {

    private AbsActivity activity;

    /**
     * Set before the use case starts and cleared only in its result callback, so repeated taps
     * during one logout are ignored.
     */
    private boolean commandRunning = false;

    public LogoutCommand(AbsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClicked() {
        if (commandRunning) {
            return;
        }

        commandRunning = true;

        UseCaseHandler handler = UseCaseHandlerFactory.newUseCaseHandler(this.activity, activity);

        ProductsSerialisationCache oldModelCache = new ProductsSerialisationCache(this.activity);

        DataCleanerImpl dataCleaner = new DataCleanerImpl(oldModelCache, this.activity);

        LogoutUseCase logoutUseCase = new LogoutUseCase(dataCleaner);

        handler.newUseCaseCall(logoutUseCase)
                .doNotShowProgress()
                .execute(result -> {
                    commandRunning = false;
                    // Only a TRUE result navigates; any other result leaves the user on the
                    // current screen, and the command can be tapped again.
                    if (result == Boolean.TRUE) {
                        LoginActivity.Companion.showLoginActivityAndClearTask(activity);
                    }
                });
    }
}
