/*
 * Adapts an ItemDataProvider to BaseAdapter, so an array or a list can back the same list view.
 * getView inflates the cell layout only when there is no view to recycle and always calls the
 * subclass's bindData with the item at that position. The provider can be swapped through the
 * setter, which does not notify the list.
 */
package com.melvelia.nem.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A generic list adapter backed by an {@link ItemDataProvider}.
 * Additional functions can be implemented in subclasses if needed.
 */
public abstract class AbsSimpleAdapter<T> extends BaseAdapter {

    private ItemDataProvider<T> itemDataProvider;
    private LayoutInflater layoutInflater;
    private int cellLayoutId;

    public ItemDataProvider<T> getItemDataProvider() {
        return itemDataProvider;
    }

    public void setItemDataProvider(ItemDataProvider<T> itemDataProvider) {
        this.itemDataProvider = itemDataProvider;
    }

    /**
     * Private so every instance is built through the array or list constructors below.
     */
    private AbsSimpleAdapter(Context context, ItemDataProvider<T> itemDataProvider, int cellLayoutId) {
        this.itemDataProvider = itemDataProvider;
        this.cellLayoutId = cellLayoutId;

        this.layoutInflater = LayoutInflater.from(context);
    }

    public AbsSimpleAdapter(Context context, T[] items, int cellLayoutId) {
        this(context, new ArrayDataProvider<>(items), cellLayoutId);
    }

    public AbsSimpleAdapter(Context context, List<T> items, int cellLayoutId) {
        this(context, new ListDataProvider<>(items), cellLayoutId);
    }

    @Override
    public int getCount() {
        // Row count comes straight from the provider, so it must not be null.
        return itemDataProvider.getSize();
    }

    @Override
    public T getItem(int position) {
        return itemDataProvider.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            // Recycled views are rebound without being re-inflated, so bindData must set every
            // field it uses.
            view = layoutInflater.inflate(cellLayoutId, parent, false);
        }

        T data = getItem(position);

        bindData(view, data, position);

        return view;
    }

    /**
     * Fills a cell view with one item; called for new and recycled views.
     */
    protected abstract void bindData(View view, T data, int position);


}
