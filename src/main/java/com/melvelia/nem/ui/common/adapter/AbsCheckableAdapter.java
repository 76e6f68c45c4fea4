/*
 * Extends the list adapter so each row can show a checkbox and track which positions are checked.
 * Every row is the checkable_item layout with the subclass's row layout nested inside it. getView
 * either makes a row click toggle that row's position in a shared index list, or passes the click
 * to the item listener, depending on the edit-mode flag. enableChecking and disableChecking switch
 * objectsList between the derived deletable list and originalList, so add, addList and remove keep
 * both lists in step when they differ.
 */
package com.melvelia.nem.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.melvelia.nem.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsCheckableAdapter<T, E extends BaseCheckableViewHolder> extends AbsListAdapter<T> implements DeletableAdapter {
    /**
     * The unfiltered data: objectsList is this same list outside edit mode, and is built from it
     * by transformingOriginalListToDeletableList in edit mode.
     */
    protected List<T> originalList;

    /**
     * Holds row positions, not items, so it is cleared on each mode switch, since positions refer
     * to whichever list objectsList holds.
     */
    private List<Integer> checkedIndexes = new ArrayList<>();
    private boolean isCheckable = false;
    private CheckableAdapterCheckedChangeListener checkedChangeListener;
    private CheckableAdapterClickListener itemClickListener;

    public AbsCheckableAdapter(Context context, List<T> originalList) {
        super(context, originalList);
        this.originalList = originalList;
    }

    public void addListener(CheckableAdapterCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public void addListener(CheckableAdapterClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void enableChecking() {
        checkedIndexes.clear();
        isCheckable = true;
        // The display list is rebuilt before notifyDataSetChanged so the rows redraw from it with
        // their checkboxes shown.
        objectsList = transformingOriginalListToDeletableList();
        notifyDataSetChanged();
    }

    @Override
    public void selectAll() {
        checkedIndexes.clear();
        // Uses the displayed count, so with 3 rows the list becomes [0, 1, 2].
        for (int i = 0; i < getCount(); i++) {
            checkedIndexes.add(i);
        }
        notifyDataSetChanged();
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChange();
        }
    }

    @Override
    public void deSelectAll() {
        checkedIndexes.clear();
        notifyDataSetChanged();

        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChange();
        }
    }

    @Override
    public List<Integer> getCheckedIndexes() {
        // Returns the live list, so callers see later toggles, and any change they make alters the
        // adapter's selection.
        return checkedIndexes;
    }

    @Override
    public boolean isInEditMode() {
        return isCheckable;
    }

    public void disableChecking() {
        isCheckable = false;
        checkedIndexes.clear();
        objectsList = originalList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        E viewHolder;
        View view = convertView;
        if (view == null) {
            // New rows nest the subclass layout inside the checkable_item root, which the cast
            // requires to be a LinearLayout.
            view = inflater.inflate(R.layout.checkable_item, parent, false);

            LinearLayout layout = (LinearLayout) view;
            layout.addView(inflater.inflate(getViewLayoutId(), layout, false));

            viewHolder = newViewHolder();
            viewHolder.checkDelete = (CheckBox) view.findViewById(R.id.chk_select);
            inflateViewToViewHolder(view, viewHolder);

            view.setTag(viewHolder);
        } else {
            // A recycled row reuses the holder stored in its tag, which is set only in the branch
            // above.
            viewHolder = (E) view.getTag();
        }

        T data = getItem(position);
        bindData(viewHolder, data, position);

        // A click listener is set on every bind because a recycled view still carries the listener
        // for its previous position.
        if (isCheckable) {
            handleCheckableItem(position, view, viewHolder);
        } else {
            viewHolder.checkDelete.setVisibility(View.GONE);
            view.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(v, position);
                }
            });
        }

        return view;
    }

    private void handleCheckableItem(final int position, View convertView, final E viewHolder) {
        // The checkbox is set from checkedIndexes each time, because a recycled view may still
        // show another row's state.
        viewHolder.checkDelete.setVisibility(View.VISIBLE);

        if (checkedIndexes.contains(position)) {
            viewHolder.checkDelete.setChecked(true);

        } else {
            viewHolder.checkDelete.setChecked(false);
        }

        convertView.setOnClickListener(v -> {

            if (checkedIndexes.contains(position)) {
                viewHolder.checkDelete.setChecked(false);
                // Integer.valueOf selects remove(Object); remove(int) would remove by index, so
                // removing position 5 from [2, 5] would throw instead of leaving [2].
                checkedIndexes.remove(Integer.valueOf(position));

            } else {
                viewHolder.checkDelete.setChecked(true);
                checkedIndexes.add(position);
            }

            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChange();
            }
        });
    }

    /**
     * Subclass hook whose default returns originalList itself, so both fields then still point to
     * one instance in edit mode.
     */
    protected List<T> transformingOriginalListToDeletableList() {
        return originalList;
    }

    @Override
    public int getTotalCount() {
        return this.getCount();
    }

    @Override
    public void add(final T object) {
        // When not in edit mode both lists are the same instance
        if (originalList != objectsList) {
            // Runs only for separate instances; with one shared list, super.add alone adds the
            // item once.
            originalList.add(object);
        }
        super.add(object);
    }

    @Override
    public void addList(List<T> list) {
        if (originalList != objectsList) {
            originalList.addAll(list);
        }
        super.addList(list);
    }

    @Override
    public void updateList(List<T> list) {
        // Also replaces originalList so a later disableChecking restores this list rather than the
        // old one.
        originalList = list;
        super.updateList(list);
    }

    @Override
    public void remove(final T object) {
        if (originalList != objectsList) {
            originalList.remove(object);
        }
        super.remove(object);
    }


    /**
     * Layout added inside the checkable row for each newly inflated view.
     */
    protected abstract int getViewLayoutId();

    /**
     * Called once per new view, after checkDelete is already assigned.
     */
    protected abstract void inflateViewToViewHolder(View view, E viewHolder);

    /**
     * Called on every getView, for new and recycled rows, before the checkbox state is applied.
     */
    protected abstract void bindData(E viewHolder, T data, int position);

    protected abstract E newViewHolder();

}
