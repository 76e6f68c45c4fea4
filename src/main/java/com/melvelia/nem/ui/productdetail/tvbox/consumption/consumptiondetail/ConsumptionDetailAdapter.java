/*
 * Feeds a sticky-header list with current-month consumption entries, one row per entry and one
 * header per calendar day. getView shows each entry's time, formatted price and type.
 * getHeaderView and getHeaderId parse the same date string, so entries on one day share both a
 * header id and a title. Both views reuse recycled rows through holders kept in the view tag.
 */
package com.melvelia.nem.ui.productdetail.tvbox.consumption.consumptiondetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsListAdapter;
import com.melvelia.nem.ui.productdetail.tvbox.consumption.domain.ConsumptionSummaryResponse;
import com.melvelia.nem.utils.DateTimeUtils;
import com.melvelia.nem.utils.StringUtil;

import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ConsumptionDetailAdapter extends AbsListAdapter<ConsumptionSummaryResponse.CurrentConsumptionInfo> implements StickyListHeadersAdapter {

    public ConsumptionDetailAdapter(Context context, List<ConsumptionSummaryResponse.CurrentConsumptionInfo> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already carries its holder in its tag, so the findViewById lookups run
        // only when a new row is inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.mobile_consumption_detail_item, parent, false);

            holder.txtAmount = (TextView) convertView.findViewById(R.id.txt_consumption_amount);
            holder.txtDescription = (TextView) convertView.findViewById(R.id.txt_consumption_detail);
            holder.txtTime = (TextView) convertView.findViewById(R.id.txt_consumption_time);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ConsumptionSummaryResponse.CurrentConsumptionInfo consumptionInfo = getItem(position);
        // The full timestamp is reformatted to hours and minutes with a literal h between them,
        // e.g. 9h05.
        String dateTime = DateTimeUtils.convertDateString(consumptionInfo.getDate(), "yyyy-MM-dd HH:mm:ssZZZZZ", "H'h'mm");
        holder.txtTime.setText(dateTime);
        holder.txtAmount.setText(StringUtil.formatPrice(consumptionInfo.getValue()));
        // The type string fills the consumption_detail_type_format resource through String.format,
        // so that resource needs a placeholder that accepts a string.
        holder.txtDescription.setText(String.format(convertView.getContext().getString(R.string.consumption_detail_type_format), consumptionInfo.getType()));

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_section_item, parent, false);

            holder = new HeaderViewHolder();
            holder.txtDate = (TextView) convertView.findViewById(R.id.txt_section_title);

            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        Date date = DateTimeUtils.parseDate(getItem(position).getDate(), "yyyy-MM-dd HH:mm:ssZZZZZ");
        String section = DateTimeUtils.convertDateString(date, "d MMMM");
        holder.txtDate.setText(section);

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        Date date = DateTimeUtils.parseDate(getItem(position).getDate(), "yyyy-MM-dd HH:mm:ssZZZZZ");
        // Day key from the deprecated Date getters: year since 1900, zero-based month and day of
        // month, e.g. 124, 2 and 5 give 1240205. Entries on the same day share a header. The list
        // is not sorted here, so grouping follows the order of the given list.
        return date.getYear() * 10000L + date.getMonth() * 100L + date.getDate();
    }


    /**
     * list header
     */
    static class HeaderViewHolder {
        private TextView txtDate;
    }

    /**
     * list item
     */
    static class ViewHolder {
        private TextView txtTime;
        private TextView txtDescription;
        private TextView txtAmount;
    }
}
