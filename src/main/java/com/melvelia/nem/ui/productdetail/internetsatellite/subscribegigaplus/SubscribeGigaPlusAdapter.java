/*
 * Binds a list of SubscribeGigaPlusViewModel rows to item views, each showing an option name, a
 * price and a volume, plus two clickable controls. Clicks are forwarded with the row position to
 * an OnGigaPlusAdapterClicked listener, which decides what happens; in this package that listener
 * is the fragment. Row views are recycled through a view holder kept in each view's tag.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsListAdapter;

import java.util.List;

class SubscribeGigaPlusAdapter extends AbsListAdapter<SubscribeGigaPlusViewModel> {

    /**
     * Callback for the two per-row controls. Positions are indices into the adapter's own list of
     * row models.
     */
    interface OnGigaPlusAdapterClicked {

        void onSubscribeToClicked(int position);

        void onVolumeDescriptionClicked(View v, int position);
    }

    private OnGigaPlusAdapterClicked listener;

    SubscribeGigaPlusAdapter(Context context,
                             List<SubscribeGigaPlusViewModel> list,
                             OnGigaPlusAdapterClicked listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GigaViewHolder vh;

        // A row is inflated only when there is no view to reuse. Its child views are looked up
        // once and cached in the tag, so recycled rows skip the findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.internet_satellite_giga_subscribe_plus_item, parent, false);
            vh = new GigaViewHolder();
            vh.txtTitle = convertView.findViewById(R.id.txt_giga_option);
            vh.txtPrice = convertView.findViewById(R.id.txt_price);
            vh.txtVolume = convertView.findViewById(R.id.txt_volume);
            vh.txtSubscribeTo = convertView.findViewById(R.id.txt_subscribe_to_option);
            vh.ivTooltipInfo = convertView.findViewById(R.id.iv_tooltip_info);
            convertView.setTag(vh);
        } else {
            vh = (GigaViewHolder) convertView.getTag();
        }

        SubscribeGigaPlusViewModel item = getItem(position);
        vh.txtTitle.setText(item.getGigaOption());
        vh.txtPrice.setText(item.getPrice());
        vh.txtVolume.setText(item.getVolume());
        // Listeners are set again on every bind because a recycled view still holds lambdas that
        // captured its previous position. The null check lets the adapter work without a listener.
        vh.txtSubscribeTo.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onSubscribeToClicked(position);
            }
        });
        vh.ivTooltipInfo.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onVolumeDescriptionClicked(v, position);
            }
        });
        return convertView;
    }

    private static class GigaViewHolder {
        TextView txtTitle;
        TextView txtPrice;
        TextView txtVolume;
        TextView txtSubscribeTo;
        ImageButton ivTooltipInfo;
    }
}
