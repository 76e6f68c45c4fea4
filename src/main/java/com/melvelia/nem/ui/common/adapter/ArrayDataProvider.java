/*
 * Serves a fixed array to ItemDataProvider users; its size is the array length.
 */
package com.melvelia.nem.ui.common.adapter;

public class ArrayDataProvider<T> implements ItemDataProvider<T> {

    private final T[] items;

    public ArrayDataProvider(T[] items) {
        this.items = items;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public T getItem(int position) {
        return items[position];
    }
}
