/*
 * Wraps a replaceable list in a BaseAdapter and calls notifyDataSetChanged after each change so
 * attached list views redraw; positions serve as item ids.
 */
package com.melvelia.nem.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsListAdapter<T> extends BaseAdapter {

    protected List<T> objectsList;
    protected Context context;
    protected LayoutInflater inflater;


    public AbsListAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public AbsListAdapter(Context context, List<T> objectsList) {
        this.context = context;
        this.objectsList = objectsList;

        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return (objectsList == null) ? 0 : objectsList.size();
    }

    @Override
    public T getItem(int position) {
        return objectsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Keeps the given list itself, not a copy.
     */
    public void updateList(List<T> objectsList) {
        this.objectsList = objectsList;
        this.notifyDataSetChanged();
    }

    public void add(T object) {
        this.objectsList.add(object);
        notifyDataSetChanged();
    }

    public void addList(List<T> objects) {
        // New items go to the front: adding [x, y] to [a] gives [x, y, a].
        this.objectsList.addAll(0, objects);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return objectsList;
    }

    public void remove(T object) {
        this.objectsList.remove(object);
        notifyDataSetChanged();
    }
}
