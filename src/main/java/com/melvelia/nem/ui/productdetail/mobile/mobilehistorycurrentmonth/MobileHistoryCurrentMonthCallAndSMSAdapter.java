/*
 * Feeds one page of call and SMS history into a RecyclerView. The base session adapter lays out
 * header and content rows from the model list, and this class adds to it: header titles and ids
 * come from each model's display date, the row layout is portrait or landscape, and one footer row
 * follows all base rows. The footer gets the listener passed to setOnFooterClickListener, which
 * must be set before rows are bound to take effect. Each content row is filled by
 * CallAndSMSViewHolder.bind, which chooses the name or the number, then the direction and type
 * icons.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsSessionAdapter;
import com.melvelia.nem.ui.common.adapter.recycleritem.ContentItemView;
import com.melvelia.nem.utils.StringUtil;

import java.util.List;

class MobileHistoryCurrentMonthCallAndSMSAdapter extends AbsSessionAdapter<MobileHistoryCurrentMonthViewModel> {
    private View.OnClickListener onFooterClickListener;

    public View.OnClickListener getOnFooterClickListener() {
        return onFooterClickListener;
    }

    public void setOnFooterClickListener(View.OnClickListener onFooterClickListener) {
        this.onFooterClickListener = onFooterClickListener;
    }

    /**
     * Fixed at construction and read by createContentViewHolder, so an orientation change needs a
     * new adapter.
     */
    private boolean isLandscape;

    MobileHistoryCurrentMonthCallAndSMSAdapter(List<MobileHistoryCurrentMonthViewModel> objects, boolean isLandscape) {
        super(objects);
        this.isLandscape = isLandscape;
    }

    @Override
    protected String getHeaderTitle(int position) {
        return mObjectList.get(position).getDisplayDate();
    }

    @Override
    protected int getHeaderId(int position) {
        // Equal display date strings give equal ids, so rows of the same day share one header id.
        return mObjectList.get(position).getDisplayDate().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // The extra last position is the footer
        if (position == mItemViews.size()) {
            // 3 is the footer type; onCreateViewHolder tests the same value, so the two must stay
            // in step.
            return 3;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // One more than the base rows for the footer; with no base rows the footer alone sits at
        // position 0.
        return mItemViews.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mvno_current_month_footer, parent, false);
            return new FooterViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == mItemViews.size()) {
            // A null listener leaves the footer link without a click handler rather than clearing
            // an earlier one.
            if (onFooterClickListener != null) {
                ((FooterViewHolder) holder).getLayAccessMyBill().setOnClickListener(onFooterClickListener);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent) {
        if (isLandscape) {
            return new CallAndSMSViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mobile_history_current_month_landscape_item, parent, false));
        }
        return new CallAndSMSViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mobile_history_current_month_portrait_item, parent, false));
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, MobileHistoryCurrentMonthViewModel object, int position) {
        ((CallAndSMSViewHolder) holder).bind((MobileHistoryCurrentMonthViewModel) ((ContentItemView) mItemViews.get(position)).getObject());
    }

    static class CallAndSMSViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_phone_name)
        TextView txtPhoneName;
        @BindView(R.id.txt_duration)
        TextView txtDuration;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_origin_country)
        TextView txtOriginCountry;
        @BindView(R.id.txt_destination_country)
        TextView txtDestinationCountry;
        @BindView(R.id.iv_direction)
        ImageView ivDirection;
        @BindView(R.id.iv_type)
        ImageView ivType;

        CallAndSMSViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Bind view
         */
        void bind(MobileHistoryCurrentMonthViewModel model) {
            // Falls back to the number when the name is null or empty, so an unknown contact shows
            // its number.
            if (StringUtil.isNullOrEmpty(model.getPhoneName())) {
                txtPhoneName.setText(model.getPhoneNumber());
            } else {
                txtPhoneName.setText(model.getPhoneName());
            }

            txtPrice.setText(model.getPrice());
            txtDuration.setText(model.getDuration());
            txtOriginCountry.setText(model.getCountry());
            txtDestinationCountry.setText(model.getDestinationCountry());

            if (model.isOutgoing()) {
                ivDirection.setImageResource(R.drawable.ic_arrow_right_grey600_24dp);
                // Type checks are exact and case-sensitive with the constant first, so a null or
                // unmatched type, such as "voix", gets the MMS icon.
                if ("VOIX".equals(model.getType())) {
                    ivType.setImageResource(R.drawable.phone_out);
                } else if ("SMS".equals(model.getType())) {
                    ivType.setImageResource(R.drawable.sms_out);
                } else {
                    ivType.setImageResource(R.drawable.mms_out);
                }
            } else {
                ivDirection.setImageResource(R.drawable.ic_arrow_left_grey600_24dp);
                if ("VOIX".equals(model.getType())) {
                    ivType.setImageResource(R.drawable.phone_in);
                } else if ("SMS".equals(model.getType())) {
                    ivType.setImageResource(R.drawable.sms_in);
                } else {
                    ivType.setImageResource(R.drawable.mms_in);
                }
            }
        }
    }
}
