/*
 * Wires up the navigation menu. init gets the item array from MenuItemsFactory, binds it through
 * MenuItemsAdapterAbs to the MenuLinearLayout, installs the tap handler and, on phones only,
 * creates a SlidingMenuController. A tap is resolved by its position in the same array the adapter
 * shows, so the array and the displayed rows must stay in the same order.
 */
package com.melvelia.nem.ui.homepage.menu;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.AbsActivity;
import com.melvelia.nem.ui.common.CommonFragmentTransaction;
import com.melvelia.nem.ui.homepage.menu.widget.MenuLinearLayout;

public class MenuController {

    private final AbsActivity activity;

    private final MenuLinearLayout menuLinearLayout;

    private SlidingMenuController slidingMenuController;

    private MenuItem[] menuItems;

    private MenuItemsAdapterAbs menuAdapter;

    public MenuController(AbsActivity activity, MenuLinearLayout menuLinearLayout) {
        this.activity = activity;
        this.menuLinearLayout = menuLinearLayout;
    }

    /**
     * Order matters here, because the click listener indexes menuItems, and setMenuAdapter creates
     * that array first.
     */
    public void init() {
        setMenuAdapter();
        setItemClickListener();
        createSlidingMenuController();
    }

    private void createSlidingMenuController() {
        // On tablets no drawer controller is created, so slidingMenuController stays null and
        // closeMenu does nothing.
        if (!activity.getResources().getBoolean(R.bool.isTablet)) {
            slidingMenuController = new SlidingMenuController(activity);
        }
    }

    private void setItemClickListener() {
        menuLinearLayout
            .setOnItemClickListener((parent, view, position, id) -> {
                closeMenu();
                executeMenuCommand(position);
                // Link items leave the previous selection highlighted. Every other tap moves the
                // highlight, even when the fragment vetoed the command.
                if (!isOpenLinkMenu(position)) {
                    hightLightMenu(position);
                }
            });
    }

    /**
     * Link items are recognised only by their icon resource: the help, service status and offer
     * icons set in MenuItemsFactory. A new link item with a different icon would be treated as a
     * screen and highlighted.
     */
    private boolean isOpenLinkMenu(int position) {
        switch (menuItems[position].getIcon()) {
            case R.drawable.ic_menu_help_outline_black_24dp:
            case R.drawable.ic_menu_etats_services:
            case R.drawable.ic_menu_offer:
                return true;

            default:
                return false;

        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old selection goes back to the unselected
     * colour.
     */
    public void hightLightMenu(int position) {
        menuAdapter.setSelectedItemPosition(position);
        menuAdapter.notifyDataSetChanged();
    }

    private void closeMenu() {
        if (slidingMenuController != null) {
            slidingMenuController.closeMenu();
        }
    }

    private void executeMenuCommand(int position) {
        MenuItem menuItem = menuItems[position];

        // A null command makes the tap do nothing beyond closing the drawer and updating the
        // highlight.
        if (menuItem.getMenuCommand() != null) {

            if (menuItem.getMenuCommand() instanceof
                    OpenFragmentCommand ||
                    menuItem.getMenuCommand() instanceof LogoutCommand) {
                // Fragment and logout commands first go to the fragment currently in
                // lay_fragment_container. The command runs here only when checkBeforeLeaving
                // returns false, and the pending command is passed to that check.
                if (!new CommonFragmentTransaction(
                        R.id.lay_fragment_container,
                        activity)
                        .getLastFragment(activity.getSupportFragmentManager())
                        .checkBeforeLeaving(menuItem.getMenuCommand())) {
                    menuItem.getMenuCommand().onMenuItemClicked();
                }
            } else {
                // Link commands run without asking the current fragment.
                menuItem.getMenuCommand().onMenuItemClicked();
            }
        }
    }

    private void setMenuAdapter() {
        createMenuItems();
        menuAdapter = new MenuItemsAdapterAbs(activity, menuItems);
        menuLinearLayout.setAdapter(menuAdapter);
    }

    private void createMenuItems() {
        menuItems = MenuItemsFactory.createMenuItems(activity);
    }
}
