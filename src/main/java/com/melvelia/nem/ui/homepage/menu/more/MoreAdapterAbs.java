/*
 * Adapter for the More menu list that inflates menu_item_phone for each MoreMenuItem and fills in
 * its text, left icon, right icon and divider. The divider colour and inset are resolved once in
 * the constructor and reused in every bind.
 */
package com.melvelia.nem.ui.homepage.menu.more;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsSimpleAdapter;

class MoreAdapterAbs extends AbsSimpleAdapter<MoreMenuItem> {

    /**
     * Holds a resolved colour value, not a resource id, so setBackgroundColor can take it
     * directly.
     */
    private int dividerColor;
    private int menuDividerLeftMargin;

    MoreAdapterAbs(Context context, MoreMenuItem[] moreMenuItems) {
        super(context, moreMenuItems, R.layout.menu_item_phone);

        dividerColor = ContextCompat.getColor(context, R.color.divider);

        // Holds a pixel size already converted from the dimension resource, ready to assign as a
        // layout margin.
        menuDividerLeftMargin = context.getResources().getDimensionPixelSize(R.dimen.menu_divider_left);
    }

    @Override
    protected void bindData(View view, MoreMenuItem moreMenuItem, int position) {

        TextView textView = view.findViewById(R.id.txt_menu_item);

        ImageView rightIcon = view.findViewById(R.id.img_right);

        View divider = view.findViewById(R.id.view_divider);

        textView.setText(moreMenuItem.getTextResId());

        // Only the left slot gets a drawable; 0 leaves the top, right and bottom slots empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(moreMenuItem.getLeftIconResId(), 0, 0, 0);

        rightIcon.setBackgroundResource(moreMenuItem.getRightIconResId());

        divider.setBackgroundColor(dividerColor);

        // set the margin for the views if not the last in the list
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
        // Both branches assign, so a recycled row does not keep a stale margin. Example: with four
        // items, positions 0 to 2 get the inset, and position 3 gets 0 and a full-width divider.
        if (position != getCount() - 1) {
            params.leftMargin = menuDividerLeftMargin;
        } else {
            params.leftMargin = 0;
        }
    }
}
