/*
 * Flattens a list of objects into a RecyclerView sequence of header rows and content rows. setData
 * rebuilds mItemViews, inserting a header whenever the subclass's header id changes between
 * consecutive objects. Each RecyclerView position maps to one entry of mItemViews, whose type
 * decides which holder is created and how it is bound. Content rows are created and bound by the
 * subclass.
 */
package com.melvelia.nem.ui.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.recycleritem.BaseItemView;
import com.melvelia.nem.ui.common.adapter.recycleritem.ContentItemView;
import com.melvelia.nem.ui.common.adapter.recycleritem.HeaderItemView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsSessionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_TYPE_HEADER = 1;
    public static final int ITEM_TYPE_CONTENT = 2;

    /**
     * Source objects; indexes passed to getHeaderId and getHeaderTitle refer to this list, not to
     * adapter positions.
     */
    protected List<T> mObjectList;
    /**
     * Adapter rows in display order; its size is getItemCount.
     */
    protected final List<BaseItemView> mItemViews = new ArrayList<>();

    public AbsSessionAdapter() {
    }

    public AbsSessionAdapter(List<T> objectList) {
        setData(objectList);
    }

    public void setData(List<T> list) {
        mObjectList = list;

        // Create the ItemView list
        generateItemViews();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For each ItemView type, inflate the corresponding layout
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                // Header rows use a fixed layout whose root HeaderViewHolder casts to TextView.
                View rowHeader = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.general_sticky_header_header, parent, false);
                holder = new HeaderViewHolder(rowHeader);
                break;
            case ITEM_TYPE_CONTENT:
                holder = createContentViewHolder(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseItemView itemView = mItemViews.get(position);
        switch (itemView.getItemViewType()) {
            case ITEM_TYPE_HEADER:
                HeaderItemView headerView = (HeaderItemView) itemView;
                ((HeaderViewHolder) holder).txtDate.setText(headerView.getTitle());
                break;
            case ITEM_TYPE_CONTENT:
                ContentItemView<T> contentView = (ContentItemView<T>) itemView;
                // position is the adapter position including headers, so with header ids [5, 5, 7]
                // the third object is bound at position 4.
                bindContentViewHolder(holder, contentView.getObject(), position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItemViews.get(position).getItemViewType();
    }

    @Override
    public int getItemCount() {
        return mItemViews.size();
    }

    protected int getHeaderItemCount() {
        int counter = 0;
        // Counts headers by scanning every row, so the cost grows with the list.
        for (int i = 0; i < mItemViews.size(); i++) {
            if (mItemViews.get(i).getItemViewType() == ITEM_TYPE_HEADER) {
                counter++;
            }
        }
        return counter;
    }

    private void generateItemViews() {
        mItemViews.clear();
        // Sentinel meaning no header seen yet; the first object gets a header unless its id equals
        // Integer.MIN_VALUE.
        int previousHeaderId = Integer.MIN_VALUE;
        // Process the list to build the itemList
        for (int i = 0; i < mObjectList.size(); i++) {
            // Only a change from the previous id adds a header, so ids [5, 5, 7] give header,
            // item, item, header, item; equal ids separated by other ids get separate headers.
            if (getHeaderId(i) != previousHeaderId) {
                previousHeaderId = getHeaderId(i);
                mItemViews.add(new HeaderItemView(getHeaderTitle(i)));
            }
            mItemViews.add(newItemView(i));
        }
    }

    /**
     * Overridable so subclasses can supply their own content row entry per object.
     */
    protected BaseItemView newItemView(int index) {
        return new ContentItemView<T>(mObjectList.get(index));
    }

    protected abstract String getHeaderTitle(int index);

    protected abstract int getHeaderId(int index);

    protected abstract RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent);

    protected abstract void bindContentViewHolder(RecyclerView.ViewHolder holder, T object, int position);

    /**
     * The whole inflated header view is the title TextView.
     */
    protected static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView txtDate;

        HeaderViewHolder(View itemView) {
            super(itemView);
            txtDate = (TextView) itemView;
        }
    }
}
