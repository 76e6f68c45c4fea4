/*
 * Binds each MenuItem into a menu_item_cell row with its label, left icon and optional right icon.
 * Both the label and the icon take the text_red colour when the row is at the selected position
 * and text_menu_de_active otherwise. MenuController changes the selection and then triggers a
 * rebind.
 */
package com.melvelia.nem.ui.homepage.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsSimpleAdapter;

class MenuItemsAdapterAbs extends AbsSimpleAdapter<MenuItem> {

    /**
     * Starts at 0, so the first item in factory order, the product list, is highlighted before any
     * tap.
     */
    private int selectedItemPosition = 0;

    private int selectedItemColor;

    private int unselectedItemColor;

    MenuItemsAdapterAbs(Context context, MenuItem[] list) {
        super(
            context,
            list,
            R.layout.menu_item_cell
        );

        selectedItemColor = ContextCompat.getColor(context, R.color.text_red);
        unselectedItemColor = ContextCompat.getColor(context, R.color.text_menu_de_active);
    }

    void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    @Override
    protected void bindData(View view, MenuItem menuItem, int position) {
        TextView menuTitle = (TextView) view.findViewById(R.id.txt_menu_item);
        AppCompatImageView menuItemRight = (AppCompatImageView) view.findViewById(R.id.img_right);
        // Set in both branches so the row never keeps a right icon from an earlier bind.
        if (hasDrawableRight(menuItem)) {
            menuItemRight.setBackgroundResource(menuItem.getRightIcon());
        } else {
            menuItemRight.setBackground(null);
        }

        AppCompatImageView menuIcon = (AppCompatImageView) view.findViewById(R.id.img_left);
        menuTitle.setText(menuItem.getTextResId());
        menuIcon.setImageResource(menuItem.getIcon());
        // The text colour and the icon filter are both set in each branch, for the same reason.
        if (isSelectedItem(position)) {
            menuTitle.setTextColor(selectedItemColor);
            menuIcon.setColorFilter(selectedItemColor);
        } else {
            menuTitle.setTextColor(unselectedItemColor);
            menuIcon.setColorFilter(unselectedItemColor);
        }
    }

    private static boolean hasDrawableRight(MenuItem menuItem) {
        // -1 is the no-icon marker. Every item built by MenuItemsFactory passes -1, so none of
        // them shows a right icon.
        return menuItem.getRightIcon() != -1;
    }

    private boolean isSelectedItem(int position) {
        return position == selectedItemPosition;
    }
}
