/*
 * Row holder for a checkable list item that shows one title text.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails;

import android.widget.TextView;

import com.melvelia.nem.ui.common.adapter.BaseCheckableViewHolder;

public class EmailViewHolder extends BaseCheckableViewHolder {
        TextView txtTitle;
}
