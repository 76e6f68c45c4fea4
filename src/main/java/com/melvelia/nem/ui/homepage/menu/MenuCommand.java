/*
 * A single action that runs when the user taps a navigation menu entry.
 */
package com.melvelia.nem.ui.homepage.menu;

public interface MenuCommand {
    void onMenuItemClicked();
}
