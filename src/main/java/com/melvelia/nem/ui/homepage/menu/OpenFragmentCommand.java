/*
 * The base for menu commands that show a screen. On tap it asks the subclass for a fragment, then
 * has HomeFragmentTransaction replace the current content and clear the back stack.
 */
package com.melvelia.nem.ui.homepage.menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;

abstract class OpenFragmentCommand implements MenuCommand {

    private FragmentActivity activity;

    OpenFragmentCommand(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClicked() {
        Fragment fragment = createFragment();

        new HomeFragmentTransaction(activity)
            .replaceAndClearBackstack(fragment);
    }

    abstract Fragment createFragment();
}
