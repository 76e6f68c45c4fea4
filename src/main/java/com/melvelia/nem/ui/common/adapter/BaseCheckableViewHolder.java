package com.melvelia.nem.ui.common.adapter;

import android.widget.CheckBox;

/**
 * Row holders extend this. checkDelete is set by AbsCheckableAdapter when the row is inflated.
 */
public class BaseCheckableViewHolder {
    /**
     * Checkbox for multi delete action
     */
    CheckBox checkDelete;
}
