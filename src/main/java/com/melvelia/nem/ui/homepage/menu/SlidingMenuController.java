/*
 * Drives the phone navigation drawer. It opens the drawer on a MenuButtonClickedEvent from the
 * EventBus, closes it when MenuController asks, and locks it closed while the fragment back stack
 * has entries. The constructor registers with the default EventBus and unregisters when the screen
 * destroy callback fires, so the activity passed in must implement Screen or the cast throws.
 */
package com.melvelia.nem.ui.homepage.menu;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.pageheader.MenuButtonClickedEvent;
import com.melvelia.nem.usecase.Screen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

class SlidingMenuController {

    private DrawerLayout layDrawer;

    SlidingMenuController(FragmentActivity activity) {
        layDrawer = (DrawerLayout) activity.findViewById(R.id.lay_drawer);
        // Paired with the unregister in the destroy callback, so the bus stops delivering events
        // to this controller once the screen is destroyed.
        EventBus.getDefault().register(this);

        setScreenDestroyCallback((Screen) activity);

        addEnableDisableSlidingMenuListener(activity);
    }

    private void addEnableDisableSlidingMenuListener(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        fragmentManager.addOnBackStackChangedListener(() -> {
            // With one or more back stack entries the drawer cannot be opened by swipe; when the
            // count drops back to 0 it is unlocked.
            if (fragmentManager.getBackStackEntryCount() >= 1) {
                layDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                layDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        });
    }

    private void setScreenDestroyCallback(Screen screen) {
        screen.addScreenDestroyCallback(() -> {
            EventBus.getDefault().unregister(this);
        });
    }


    @Subscribe
    public void onMenuButtonClicked(MenuButtonClickedEvent event) {
        layDrawer.openDrawer(Gravity.START);
    }

    void closeMenu() {
        layDrawer.closeDrawer(Gravity.START);
    }
}
