/*
 * Assembles a MenuItem, choosing the phone or tablet label in setTextResId from the isTablet flag
 * given to the constructor.
 */
package com.melvelia.nem.ui.homepage.menu;

class MenuItemBuilder {

    private boolean isTablet;
    private int icon;
    private int textResId;
    private MenuCommand menuCommand;
    private int rightIcon;

    MenuItemBuilder(int icon, boolean isTablet, int rightIcon) {
        this.icon = icon;
        this.isTablet = isTablet;
        this.rightIcon = rightIcon;
    }

    /**
     * The label is chosen immediately. If this is never called, the text id stays 0, and a command
     * that is never set stays null.
     */
    MenuItemBuilder setTextResId(int textResId, int textResIdTablet) {
        if (isTablet) {
            this.textResId = textResIdTablet;
        } else {
            this.textResId = textResId;
        }
        return this;
    }

    MenuItemBuilder setMenuCommand(MenuCommand menuCommand) {
        this.menuCommand = menuCommand;
        return this;
    }

    MenuItem createMenuItem() {
        return new MenuItem(icon, textResId, menuCommand, rightIcon);
    }
}
