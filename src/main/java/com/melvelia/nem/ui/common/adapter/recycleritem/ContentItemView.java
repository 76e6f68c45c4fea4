package com.melvelia.nem.ui.common.adapter.recycleritem;

import com.melvelia.nem.ui.common.adapter.AbsSessionAdapter;

/**
 * A content row of a grouped list: holds the object it shows.
 */
public class ContentItemView<T> implements BaseItemView {

    private final T object;

    public ContentItemView(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }

    @Override
    public int getItemViewType() {
        return AbsSessionAdapter.ITEM_TYPE_CONTENT;
    }
}
