package com.melvelia.nem.ui.common.adapter;

import java.util.List;

public class ListDataProvider<T> implements ItemDataProvider<T> {

    /**
     * Keeps the caller's list without copying, so later changes to it show through.
     */
    private final List<T> items;

    public ListDataProvider(List<T> items) {
        this.items = items;
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }
}
