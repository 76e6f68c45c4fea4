/*
 * Renders current-month call rows in a sticky-header list, grouping them under headers that show
 * each row's display date. Header and row views are both recycled through holders stored in their
 * tags. Each row shows the contact name or number, an optional phone type, a duration and an icon
 * picked by call type.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistorycurrentmonth;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsListAdapter;
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.MobileHistoryCurrentMonthViewModel;
import com.melvelia.nem.utils.StringUtil;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class VoIPCallHistoryCurrentMonthAdapter extends AbsListAdapter<MobileHistoryCurrentMonthViewModel>
                                                implements StickyListHeadersAdapter {

    public VoIPCallHistoryCurrentMonthAdapter(Context context, List<MobileHistoryCurrentMonthViewModel> rows) {
        super(context, rows);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;

        // Only a freshly inflated header gets a holder. The layout's root is itself the TextView,
        // so it is cast directly.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.general_sticky_header_header, parent, false);
            holder = new HeaderViewHolder();
            holder.txtDate = (TextView) convertView;
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        MobileHistoryCurrentMonthViewModel item = getItem(position);
        holder.txtDate.setText(item.getDisplayDate());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Consecutive rows with equal display dates share an id, so the list draws one header per
        // date run. Two different date strings with the same hashCode would fall under one header.
        return getItem(position).getDisplayDate().hashCode();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View result;


        // A recycled view already carries its holder in its tag, so the findViewById lookups run
        // only on inflation.
        if (convertView == null) {
            holder = new ViewHolder();
            result = inflater.inflate(R.layout.voip_call_history_current_month_item, parent, false);

            holder.txtPhoneName = (TextView) result.findViewById(R.id.txt_phone_name);
            holder.txtPhoneType = (TextView) result.findViewById(R.id.txt_phone_type);
            holder.txtDuration = (TextView) result.findViewById(R.id.txt_duration);
            holder.ivType = (ImageView) result.findViewById(R.id.iv_type);

            result.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            result = convertView;
        }
        MobileHistoryCurrentMonthViewModel item = getItem(position);

        // Falls back to the raw number when no contact name is known.
        if (StringUtil.isNullOrEmpty(item.getPhoneName())) {
            holder.txtPhoneName.setText(item.getPhoneNumber());
        } else {
            holder.txtPhoneName.setText(item.getPhoneName());
        }

        // Visibility is set in both branches because a recycled row may still be hidden from an
        // earlier item.
        if (StringUtil.isNullOrEmpty(item.getPhoneType())) {
            holder.txtPhoneType.setVisibility(View.GONE);
        } else {
            holder.txtPhoneType.setVisibility(View.VISIBLE);
            holder.txtPhoneType.setText(item.getPhoneType());
        }


        holder.txtDuration.setText(item.getDuration());
        holder.txtDuration.setVisibility(View.VISIBLE);

        // Any type other than incoming or missed, including null, gets the outgoing icon. Putting
        // the constant first keeps a null type from throwing.
        if ("incoming".equals(item.getType())) {
            holder.ivType.setImageResource(R.drawable.phone_in);
        } else if ("missed".equals(item.getType())) {
            holder.ivType.setImageResource(R.drawable.phone_off);
        } else {
            holder.ivType.setImageResource(R.drawable.phone_out);
        }

        return result;
    }

    private static class HeaderViewHolder {
        private TextView txtDate;
    }

    private static class ViewHolder {
        private TextView txtPhoneName;
        private TextView txtPhoneType;
        private TextView txtDuration;
        private ImageView ivType;
    }
}
