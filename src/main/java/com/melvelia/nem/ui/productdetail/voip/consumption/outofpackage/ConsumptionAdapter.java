/*
 * List adapter for out-of-package consumption entries, grouped under sticky date headers. Each row
 * shows the contact name, or the raw number when no name is known, plus the time and duration and
 * the price. The row layout, landscape or portrait, is chosen when the adapter is built.
 */
package com.melvelia.nem.ui.productdetail.voip.consumption.outofpackage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsListAdapter;
import com.melvelia.nem.ui.productdetail.voip.consumption.outofpackage.data.ConsumptionViewModel;
import com.melvelia.nem.utils.StringUtil;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

class ConsumptionAdapter extends AbsListAdapter<ConsumptionViewModel> implements StickyListHeadersAdapter {

    /**
     * Fixed at construction. For rows to switch layout after a rotation, a new adapter is needed,
     * which the fragment builds.
     */
    private boolean mIsLandscape;

    ConsumptionAdapter(Context context, List<ConsumptionViewModel> list, boolean isLandscape) {
        super(context, list);
        mIsLandscape = isLandscape;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup viewGroup) {
        HeaderViewHolder holder;
        // Standard view recycling: a header is inflated and its holder stored as a tag only when
        // no recycled view is passed in.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.general_sticky_header_header, viewGroup, false);
            holder = new HeaderViewHolder();
            // The header layout's root view is the date TextView itself
            holder.txtDate = (TextView) convertView;
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder)convertView.getTag();
        }
        ConsumptionViewModel item = getItem(position);
        holder.txtDate.setText(item.getDisplayDate());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Consecutive items with equal display-date strings get the same id, so they sit under one
        // shared header.
        return getItem(position).getDisplayDate().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The layout is picked only at inflation, and a recycled view keeps its layout. This
            // holds up because one adapter never changes orientation.
            if (mIsLandscape) {
                convertView = inflater.inflate(R.layout.voip_consumption_out_of_package_landscape, viewGroup, false);
            } else {
                convertView = inflater.inflate(R.layout.voip_consumption_out_of_package, viewGroup, false);
            }
            holder.txtPhoneName = convertView.findViewById(R.id.txt_phone_name);
            // The view with the phone-type id is reused to show the time and duration.
            holder.txtTimeAndDuration = convertView.findViewById(R.id.txt_phone_type);
            holder.txtCost = convertView.findViewById(R.id.txt_cost);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        ConsumptionViewModel item = getItem(position);
        // Falls back to the number when no contact name has been set, for example before the
        // contact lookup finishes.
        if (StringUtil.isNullOrEmpty(item.getPhoneName())) {
            holder.txtPhoneName.setText(item.getPhoneNumber());
        } else {
            holder.txtPhoneName.setText(item.getPhoneName());
        }
        holder.txtTimeAndDuration.setText(item.getFormattedTimeAndDuration());
        holder.txtCost.setText(item.getFormattedPrice());

        return convertView;
    }

    private static class ViewHolder {
        private TextView txtPhoneName;
        private TextView txtTimeAndDuration;
        private TextView txtCost;
    }

    private static class HeaderViewHolder {
        private TextView txtDate;
    }
}
