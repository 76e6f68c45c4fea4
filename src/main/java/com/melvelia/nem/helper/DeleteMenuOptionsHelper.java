/*
 * Attaches a select-all / deselect-all popup menu to an image button for a checkable adapter.
 * handleActionButton builds the menu once and wires its items to the adapter's selectAll and
 * deSelectAll. On every button click it re-enables or disables those items from the adapter's
 * current checked indexes, then shows the menu.
 */
package com.melvelia.nem.helper;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsCheckableAdapter;

public class DeleteMenuOptionsHelper {

    private Activity context;

    public DeleteMenuOptionsHelper(Activity context) {
        this.context = context;
    }

    public void handleActionButton(ImageButton actionButton, final AbsCheckableAdapter adapter) {
        // If the button or the adapter is null, nothing is wired and the button keeps its old
        // listener.
        if (actionButton != null && adapter != null) {
            // One menu instance is built per call and reused on every click of the button.
            final PopupMenu popupMenu = initPopupMenu(actionButton, adapter);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Item states are recomputed on each click, because the selection can change
                    // between clicks.
                    updateMenuItemState(popupMenu, adapter);
                    popupMenu.show();
                }
            });
        }
    }

    private PopupMenu initPopupMenu(ImageButton actionButton, final AbsCheckableAdapter adapter) {
        PopupMenu popupMenu = new PopupMenu(context, actionButton);
        popupMenu.inflate(R.menu.menu_option_selection);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.menu_select_all) {
                    adapter.selectAll();
                } else if (menuItem.getItemId() == R.id.menu_deselect_all) {
                    adapter.deSelectAll();
                }
                // Returns true for any item, so the click always counts as handled.
                return true;
            }
        });

        return popupMenu;
    }

    private static void updateMenuItemState(PopupMenu popupMenu, final AbsCheckableAdapter adapter) {
        MenuItem selectAllItem = popupMenu.getMenu().findItem(R.id.menu_select_all);
        MenuItem deselectAllItem = popupMenu.getMenu().findItem(R.id.menu_deselect_all);

        // With 3 of 3 rows checked, select-all is disabled. With an empty adapter, 0 checked
        // equals a count of 0, so select-all and deselect-all are both disabled.
        if (adapter.getCheckedIndexes().size() == adapter.getCount()) {
            selectAllItem.setEnabled(false);
        } else {
            selectAllItem.setEnabled(true);
        }

        if (adapter.getCheckedIndexes().isEmpty()) {
            deselectAllItem.setEnabled(false);
        } else {
            deselectAllItem.setEnabled(true);
        }
    }
}
