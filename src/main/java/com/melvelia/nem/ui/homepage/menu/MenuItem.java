/*
 * An immutable description of one menu row: the left icon and label resource ids, the command run
 * on tap (null means the tap does nothing), and a right icon id in which -1 means no icon.
 */
package com.melvelia.nem.ui.homepage.menu;

class MenuItem {

    private int icon;
    private int textResId;
    private MenuCommand menuCommand;
    private int rightIcon;

    public MenuItem(int icon, int textResId, MenuCommand menuCommand, int rightIcon) {
        this.icon = icon;
        this.textResId = textResId;
        this.menuCommand = menuCommand;
        this.rightIcon = rightIcon;
    }

    int getIcon() {
        return icon;
    }

    int getTextResId() {
        return textResId;
    }

    public MenuCommand getMenuCommand() {
        return menuCommand;
    }

    public int getRightIcon() {
        return rightIcon;
    }
}
