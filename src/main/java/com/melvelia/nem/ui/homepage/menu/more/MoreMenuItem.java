/*
 * Holds one More menu row: the left icon, text and right icon resource ids used by MoreAdapterAbs,
 * plus the command MoreFragment runs on click.
 */
package com.melvelia.nem.ui.homepage.menu.more;

class MoreMenuItem {

    private int leftIconResId;
    private int textResId;
    private int rightIconResId;
    /**
     * May be null; MoreFragment then gives the row no click action.
     */
    private MoreMenuCommand moreMenuCommand;

    MoreMenuItem(int leftIconResId, int textResId, int rightIconResId, MoreMenuCommand moreMenuCommand) {
        this.leftIconResId = leftIconResId;
        this.textResId = textResId;
        this.rightIconResId = rightIconResId;
        this.moreMenuCommand = moreMenuCommand;
    }

    int getLeftIconResId() {
        return leftIconResId;
    }

    int getTextResId() {
        return textResId;
    }

    int getRightIconResId() {
        return rightIconResId;
    }

    MoreMenuCommand getMenuCommand() {
        return moreMenuCommand;
    }
}
