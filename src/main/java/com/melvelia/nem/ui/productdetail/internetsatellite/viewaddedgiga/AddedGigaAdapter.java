/*
 * Binds each GigaBoosterViewModel to a read-only list row showing its date text, current value,
 * max value and state, and colors the state by whether it matches the available label. Rows are
 * recycled with a holder kept in the view's tag, so lookups by id happen only when a row is first
 * inflated.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsListAdapter;

import java.util.List;

public class AddedGigaAdapter extends AbsListAdapter<GigaBoosterViewModel> {

    private static final String STATE_AVALAIBLE = "Disponible";

    /**
     * Holds the four text views of one row so that recycled rows skip findViewById.
     */
    private static class GigaViewHolder {
        TextView txtDate;
        TextView txtCurrentValue;
        TextView txtMaxValue;
        TextView txtState;
    }

    public AddedGigaAdapter(Context context, List<GigaBoosterViewModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GigaViewHolder holder;
        // A null convertView means no row is being recycled, so a new one is inflated and its
        // holder is stored in the tag; otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.internet_satellite_giga_consommation_item, parent, false);
            holder = new GigaViewHolder();
            holder.txtDate = convertView.findViewById(R.id.txt_date);
            holder.txtCurrentValue = convertView.findViewById(R.id.txt_current_value);
            holder.txtMaxValue = convertView.findViewById(R.id.txt_max_value);
            holder.txtState = convertView.findViewById(R.id.txt_state);
            convertView.setTag(holder);
        } else {
            holder = (GigaViewHolder) convertView.getTag();
        }

        GigaBoosterViewModel gigaConsommationViewModel = getItem(position);
        holder.txtDate.setText(gigaConsommationViewModel.getDate());
        holder.txtCurrentValue.setText(gigaConsommationViewModel.getCurrentValue());
        holder.txtMaxValue.setText(gigaConsommationViewModel.getMaxValue());
        holder.txtState.setText(gigaConsommationViewModel.getState());

        // The match ignores case, and a null state gets the bad color; both branches set a color
        // because a recycled row still carries the color of the item it showed before.
        if (STATE_AVALAIBLE.equalsIgnoreCase(gigaConsommationViewModel.getState())) {
            holder.txtState.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.state_good, null));
        } else {
            holder.txtState.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.state_bad, null));
        }

        return convertView;
    }

    /**
     * Returning false for every position makes the rows neither clickable nor selectable.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
