/*
 * Builds the four More menu rows in display order. Only the last one, logout, has a command, and
 * that command is built with the given fragment.
 */
package com.melvelia.nem.ui.homepage.menu.more;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;

class MoreMenuItemsFactory {

    private MoreMenuItemsFactory() {
    }

    /**
     * Returns a new array on each call, so each adapter gets its own LogoutCommand with a fresh
     * running flag. Array order is list position, which MoreAdapterAbs uses to find the last row.
     */
    static MoreMenuItem[] createMenuItems(AbsFragment fragment) {


        return new MoreMenuItem[]{
                new MoreMenuItem(
                        R.drawable.ic_menu_help_outline_black_24dp,
                        R.string.COMMON_information_and_assistance,
                        R.drawable.ic_arrow_right_24dp,
                        null),
                new MoreMenuItem(
                        R.drawable.ic_service_status_black_24dp,
                        R.string.menu_service_status,
                        R.drawable.ic_arrow_right_24dp,
                        null),
                new MoreMenuItem(
                        R.drawable.ic_menu_info_black_24dp,
                        R.string.menu_about,
                        R.drawable.ic_arrow_right_24dp,
                        null),
                new MoreMenuItem(
                        R.drawable.ic_menu_logout_black_24dp,
                        R.string.menu_deconnect,
                        R.drawable.ic_exit_to_app_grey_24dp,
                        new LogoutCommand(
                                fragment))
        };
    }
}
