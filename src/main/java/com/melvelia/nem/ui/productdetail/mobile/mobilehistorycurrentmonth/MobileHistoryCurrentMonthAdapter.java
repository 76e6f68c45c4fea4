/*
 * Feeds a RecyclerView with a month's history entries grouped under date headers, followed by one
 * extra footer row. AbsSessionAdapter handles the grouping, keyed by each view model's display
 * date. This class places a footer at index mItemViews.size(), creates and binds it itself, and
 * passes every other position to the superclass. createContentViewHolder and bindContentViewHolder
 * supply the content rows, and InternetViewHolder decides which fields to show for each entry.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsSessionAdapter;
import com.melvelia.nem.ui.common.adapter.recycleritem.ContentItemView;
import com.melvelia.nem.utils.StringUtil;

import java.util.List;

class MobileHistoryCurrentMonthAdapter extends AbsSessionAdapter<MobileHistoryCurrentMonthViewModel> {
    /**
     * This value must differ from every view type the superclass returns; otherwise
     * onCreateViewHolder would build a footer for that type.
     */
    public static final int ITEM_TYPE_FOOTER = 3;
    private View.OnClickListener onFooterClickListener;

    public View.OnClickListener getOnFooterClickListener() {
        return onFooterClickListener;
    }

    public void setOnFooterClickListener(View.OnClickListener onFooterClickListener) {
        this.onFooterClickListener = onFooterClickListener;
    }

    MobileHistoryCurrentMonthAdapter(List<MobileHistoryCurrentMonthViewModel> viewModelList) {
        super(viewModelList);
    }

    @Override
    protected String getHeaderTitle(int position) {
        return mObjectList.get(position).getDisplayDate();
    }

    /**
     * The header title and id both come from getDisplayDate, so a null display date would throw
     * here.
     */
    @Override
    protected int getHeaderId(int position) {
        return mObjectList.get(position).getDisplayDate().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits just past the last item. For example, with 5 item views, positions 0 to
        // 4 go to the superclass and position 5 is the footer.
        if (position == mItemViews.size()) {
            return ITEM_TYPE_FOOTER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // One more than the number of item views, to make room for the footer, so an empty list
        // still shows the footer on its own.
        return mItemViews.size() + 1;
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new InternetViewHolder(inflater.inflate(R.layout.mobile_history_current_month_item,
                parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only the footer type is inflated here; every other type keeps the superclass behaviour.
        if (viewType == ITEM_TYPE_FOOTER) {
            View itemView = inflater.inflate(R.layout.mvno_current_month_footer, parent, false);
            viewHolder = new FooterViewHolder(itemView);
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == mItemViews.size()) {
            // The listener is attached when the footer is bound, so setting it after the footer
            // has been bound takes effect only when the footer is bound again.
            if (onFooterClickListener != null) {
                ((FooterViewHolder) holder).getLayAccessMyBill().setOnClickListener(onFooterClickListener);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, MobileHistoryCurrentMonthViewModel viewModel,
                                         int position) {
        InternetViewHolder internetViewHolder = (InternetViewHolder) holder;
        // The entry is read from mItemViews at position rather than from the viewModel parameter;
        // the cast expects that position to hold a ContentItemView.
        MobileHistoryCurrentMonthViewModel item = (MobileHistoryCurrentMonthViewModel)
                ((ContentItemView) mItemViews.get(position)).getObject();
        internetViewHolder.bind(item);
    }

    static class InternetViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_phone_name)
        TextView txtPhoneName;
        @BindView(R.id.txt_phone_type)
        TextView txtPhoneType;
        @BindView(R.id.txt_duration)
        TextView txtDuration;
        @BindView(R.id.txt_price)
        TextView txtPrice;

        InternetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Picks the title by fallback: the phone name, otherwise the phone number, otherwise the
         * country. The type line is hidden only when both name and number are empty. For example,
         * an entry with no name but a number shows the number along with its type.
         */
        void bind(MobileHistoryCurrentMonthViewModel item) {
            // display phone name and type
            if (StringUtil.isNullOrEmpty(item.getPhoneName()) && StringUtil.isNullOrEmpty(item.getPhoneNumber())) {
                txtPhoneName.setText(item.getCountry());
                txtPhoneType.setVisibility(View.GONE);
            } else if (StringUtil.isNullOrEmpty(item.getPhoneName())) {
                txtPhoneName.setText(item.getPhoneNumber());
                txtPhoneType.setText(item.getPhoneType());
                txtPhoneType.setVisibility(View.VISIBLE);
            } else {
                txtPhoneName.setText(item.getPhoneName());
                txtPhoneType.setText(item.getPhoneType());
                txtPhoneType.setVisibility(View.VISIBLE);
            }
            // display other information such as duration and price
            txtPrice.setText(item.getPrice());
            // Duration is hidden when it is null or empty, while the price is always set, even
            // when it is empty.
            if (!StringUtil.isNullOrEmpty(item.getDuration())) {
                txtDuration.setText(item.getDuration());
                txtDuration.setVisibility(View.VISIBLE);
            } else {
                txtDuration.setVisibility(View.GONE);
            }
        }
    }
}
