/*
 * Spinner that also reports a selection of the position that is already selected, which the plain
 * Android spinner does not pass to its listener. Both setSelection overloads record whether the
 * requested position equals the current one, delegate to the superclass, then call selectSameItem.
 * That helper invokes the item-selected listener with the current selected view and id.
 */
package com.melvelia.nem.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class AppCompatSpinnerEx extends AppCompatSpinner {
    public AppCompatSpinnerEx(Context context) {
        super(context);
    }

    public AppCompatSpinnerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatSpinnerEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Notifies the listener also when the already selected item is selected again.
    private void selectSameItem(int position, boolean sameItem) {
        // A changed position is left to the superclass, so the listener is called once per change
        // and not twice.
        if (sameItem && getOnItemSelectedListener() != null)
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }

    public void setSelection(int position) {
        boolean sameItem;
        // Must be compared before super.setSelection runs, because afterwards the selected
        // position always equals the requested one and every call would look like a repeat.
        if (position == getSelectedItemPosition()) {
            sameItem = true;
        } else {
            sameItem = false;
        }
        super.setSelection(position);
        selectSameItem(position, sameItem);
    }

    public void setSelection(int position, boolean animate) {
        boolean sameItem;
        // Same pre-call comparison as the one-argument overload; animate only affects the
        // superclass call.
        if (position == getSelectedItemPosition()) {
            sameItem = true;
        } else {
            sameItem = false;
        }
        super.setSelection(position, animate);
        selectSameItem(position, sameItem);
    }
}
