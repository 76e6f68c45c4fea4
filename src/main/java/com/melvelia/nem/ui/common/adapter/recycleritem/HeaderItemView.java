package com.melvelia.nem.ui.common.adapter.recycleritem;

import com.melvelia.nem.ui.common.adapter.AbsSessionAdapter;

/**
 * A header row of a grouped list: shows its title.
 */
public class HeaderItemView implements BaseItemView {

    private final String title;

    public HeaderItemView(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemViewType() {
        return AbsSessionAdapter.ITEM_TYPE_HEADER;
    }
}
