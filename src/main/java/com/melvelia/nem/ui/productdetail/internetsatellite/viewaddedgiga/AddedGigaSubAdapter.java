/*
 * Binds the extra giga summary view model to a read-only row that shows only its max value and its
 * consumed-amount text, with a holder kept in the row's tag for recycled views.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsListAdapter;

import java.util.List;

public class AddedGigaSubAdapter extends AbsListAdapter<GigaBoosterViewModel> {

    private static class GigaViewHolder {
        TextView txtCurrentValue;
        TextView txtMaxValue;
    }

    public AddedGigaSubAdapter(Context context, List<GigaBoosterViewModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GigaViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.internet_satellite_history_giga_sub_item, parent, false);
            holder = new GigaViewHolder();
            // The view with id txt_current_title gets the current value and txt_max_title gets the
            // max value, as set below.
            holder.txtCurrentValue = convertView.findViewById(R.id.txt_current_title);
            holder.txtMaxValue = convertView.findViewById(R.id.txt_max_title);
            convertView.setTag(holder);
        } else {
            holder = (GigaViewHolder) convertView.getTag();
        }

        GigaBoosterViewModel gigaBoosterViewModel = getItem(position);
        holder.txtCurrentValue.setText(gigaBoosterViewModel.getCurrentValue());
        holder.txtMaxValue.setText(gigaBoosterViewModel.getMaxValue());
        return convertView;
    }

    /**
     * Every row is disabled, so the list ignores taps on the summary.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
