/*
 * Menu command that logs the user out. On click it builds a LogoutUseCase backed by a
 * DataCleanerImpl and a serialisation-based product cache. It runs that use case through a
 * UseCaseHandler tied to the fragment, and on a true result opens the login screen with the task
 * cleared.
 */
package com.melvelia.nem.ui.homepage.menu.more;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.homepage.menu.more.domain.LogoutUseCase;
import com.melvelia.nem.ui.login.LoginActivity;
import com.melvelia.nem.ui.productlist.ProductsSerialisationCache;
import com.melvelia.nem.ui.productlist.domain.ProductsCache;
import com.melvelia.nem.usecase.Response;
import com.melvelia.nem.usecase.UseCaseHandler;
import com.melvelia.nem.usecase.UseCaseHandlerFactory;

class LogoutCommand implements MoreMenuCommand {

    private AbsFragment fragment;

    /**
     * Set when a click starts a logout and cleared only in onSuccess; while it is true, further
     * clicks return at once.
     */
    private boolean commandRunning = false;

    LogoutCommand(AbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuItemClicked() {

        if (commandRunning) {
            return;
        }
        commandRunning = true;

        UseCaseHandler handler = UseCaseHandlerFactory.newUseCaseHandler(fragment, fragment);

        // The cache and cleaner are built fresh on each click from the fragment's context and
        // activity, so the fragment must be attached when this runs.
        ProductsCache productsCache = new ProductsSerialisationCache(fragment.getContext());

        LogoutUseCase logoutUseCase = new LogoutUseCase(new DataCleanerImpl(productsCache,
                fragment.getActivity()));

        handler.newUseCaseCall(logoutUseCase)
                .doNotShowProgress()
                .execute(new Response.Listener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        commandRunning = false;
                        // LogoutUseCase returns true after cleaning, so a successful run always
                        // ends on the login screen.
                        if (result == Boolean.TRUE) {
                            LoginActivity.Companion.showLoginActivityAndClearTask(fragment.getActivity());
                        }
                    }
                });
    }

}
