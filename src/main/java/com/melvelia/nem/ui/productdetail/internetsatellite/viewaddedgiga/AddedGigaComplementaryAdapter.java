/*
 * Binds each GigaBoosterViewModel to a read-only row showing its active-until text and its current
 * value, with a holder kept in the row's tag so recycled rows skip repeated lookups.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsListAdapter;

import java.util.List;

public class AddedGigaComplementaryAdapter extends AbsListAdapter<GigaBoosterViewModel> {

    private static class GigaViewHolder {
        TextView txtExpiredDate;
        TextView txtConsumptionValue;
    }

    public AddedGigaComplementaryAdapter(Context context, List<GigaBoosterViewModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GigaViewHolder holder;
        // A holder is created and wired only for a newly inflated row; a recycled row brings its
        // holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.internet_satellite_giga_added_complementary_item, parent, false);
            holder = new GigaViewHolder();
            holder.txtExpiredDate = convertView.findViewById(R.id.txt_active_until);
            holder.txtConsumptionValue = convertView.findViewById(R.id.txt_consumption_value);
            convertView.setTag(holder);
        } else {
            holder = (GigaViewHolder) convertView.getTag();
        }

        GigaBoosterViewModel gigaBoosterViewModel = getItem(position);
        // Only activeUntil and currentValue are read, so the other view model fields have no
        // effect on this row.
        holder.txtExpiredDate.setText(gigaBoosterViewModel.getActiveUntil());
        holder.txtConsumptionValue.setText(gigaBoosterViewModel.getCurrentValue());
        return convertView;
    }

    /**
     * Every row reports itself disabled, so taps do nothing.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
