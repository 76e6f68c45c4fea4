/*
 * Fills a non-clickable list of offer-history rows, turning each TempoOfferHistoryViewModel into
 * one row with its date, number of connection days, end-of-connection date and price. Row views
 * are recycled through a view holder stored in the view's tag. findViewById therefore runs only
 * when a row is first inflated.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.tempoofferhistory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsListAdapter;

import java.util.List;

public class TempoOfferHistoryAdapter extends AbsListAdapter<TempoOfferHistoryViewModel>
{

    public TempoOfferHistoryAdapter(Context context,
                                    List<TempoOfferHistoryViewModel> mList)
    {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final GigaViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is attached as the tag.
        if (convertView == null)
        {
            // parent supplies the layout params, but attachToRoot is false because the ListView
            // adds the row itself.
            convertView = inflater.inflate(R.layout.internet_satellite_tempo_offer_history_item, parent, false);
            holder = new GigaViewHolder();
            holder.txtDate = convertView.findViewById(R.id.txt_date);
            holder.txtNumbersOfDayConnection = convertView.findViewById(R.id.txt_number_days_connection);
            holder.txtEndConnectionDate = convertView.findViewById(R.id.txt_end_active_date);
            holder.txtPrice = convertView.findViewById(R.id.txt_price);
            convertView.setTag(holder);
        }
        else
        {
            // A recycled row already carries the holder that was attached when it was inflated.
            holder = (GigaViewHolder) convertView.getTag();
        }

        final TempoOfferHistoryViewModel viewModel = getItem(position);

        holder.txtDate.setText(viewModel.getDate());
        holder.txtNumbersOfDayConnection.setText(viewModel.getNumberOfDayConnection());
        holder.txtEndConnectionDate.setText(viewModel.getEndConnectionDate());
        holder.txtPrice.setText(viewModel.getPrice());

        return convertView;
    }

    @Override
    public boolean isEnabled(int position)
    {
        // Returning false for every position makes every row unselectable and ignores taps on it.
        return false;
    }


    private static class GigaViewHolder
    {
        TextView txtDate;
        TextView txtNumbersOfDayConnection;
        TextView txtEndConnectionDate;
        TextView txtPrice;
    }
}
