/*
 * Base fragment whose options menu switches between a single delete action and select-all /
 * deselect-all actions, depending on whether the adapter is in edit mode. Choosing delete calls
 * enableDelete, which puts the adapter into checking mode and then runs the subclass hook
 * onEnableDelete. The next onPrepareOptionsMenu then sees edit mode and inflates the selection
 * menu instead. The subclass must assign adapter before the menu is prepared; while it is null or
 * has no items, the menu stays empty.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.DeletableAdapter;
import com.melvelia.nem.ui.common.fragment.AbsFragment;

/**
 * Fragment with a delete / selection options menu driven by a {@link DeletableAdapter}.
 */
abstract public class DeletableFragment<T extends DeletableAdapter> extends AbsFragment {
    protected Menu mMenu;
    protected MenuItem mMenuDelete;
    //adapter holding the checkable items
    protected T adapter;
    //true: show the delete menu item outside edit mode.
    private boolean isDisplayDeleteMenu = true;
    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // Without this call the fragment does not receive the options menu callbacks below.
        setHasOptionsMenu(true);
    }

    abstract protected void onEnableDelete();

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        mMenu = menu;
        // The menu is cleared first, so repeated prepares rebuild it instead of stacking inflated
        // items.
        menu.clear();
        MenuInflater inflater = getActivity().getMenuInflater();
        if (adapter != null && adapter.getTotalCount() > 0) {
            // Example: with 5 items and 2 checked, both entries are enabled. With all 5 checked,
            // index 0 is disabled; with none checked, index 1 is disabled. This relies on the item
            // order in the selection menu resource.
            boolean displayMenuSelectAll = adapter.getCheckedIndexes().size() < adapter.getTotalCount();
            boolean displayMenuDeselectAll = !adapter.getCheckedIndexes().isEmpty();

            if (isInEditMode()) {
                inflater.inflate(R.menu.menu_option_selection, menu);
                menu.getItem(0).setEnabled(displayMenuSelectAll);
                menu.getItem(1).setEnabled(displayMenuDeselectAll);
            } else {
                inflater.inflate(R.menu.menu_option_delete, menu);
                // mMenuDelete is only assigned on this branch, so while in edit mode it keeps the
                // item from an earlier prepare.
                mMenuDelete = menu.findItem(R.id.menu_delete);
                mMenuDelete.setVisible(isDisplayDeleteMenu);
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_select_all:
                adapter.selectAll();
                break;
            case R.id.menu_deselect_all:
                adapter.deSelectAll();
                break;
            case R.id.menu_delete:
                enableDelete();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    protected boolean isInEditMode() {
        return adapter != null && adapter.isInEditMode();
    }

    @Override
    protected void onScreenResumed() {
        super.onScreenResumed();
        refreshOptionMenu();
    }

    /**
     * The adapter is switched to checking before the hook runs, so the subclass already sees edit
     * mode inside onEnableDelete.
     */
    private void enableDelete() {
        adapter.enableChecking();
        onEnableDelete();
    }
    /**
     * The flag is read only in onPrepareOptionsMenu, so a change shows up the next time the menu
     * is prepared.
     */
    protected void setDisplayDeleteMenu(boolean displayDeleteMenu) {
        this.isDisplayDeleteMenu = displayDeleteMenu;
    }
}
