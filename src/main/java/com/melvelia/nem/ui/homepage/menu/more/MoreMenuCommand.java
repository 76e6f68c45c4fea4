/*
 * Action that a More menu row runs when it is clicked.
 */
package com.melvelia.nem.ui.homepage.menu.more;

interface MoreMenuCommand {

    void onMenuItemClicked();
}
