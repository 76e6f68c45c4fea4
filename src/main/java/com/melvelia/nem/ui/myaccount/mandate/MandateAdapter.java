/*
 * Renders each MandateViewModel as a mandate_item row showing the name, the IBAN text and the
 * owner. getView reuses recycled rows. The three TextViews are looked up once when a row is
 * inflated, stored in a ViewHolder set as the row's tag, and read back from the tag when ListView
 * passes that row in again.
 */
package com.melvelia.nem.ui.myaccount.mandate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsListAdapter;

import java.util.List;

class MandateAdapter extends AbsListAdapter<MandateViewModel> {

    MandateAdapter(Context context, List<MandateViewModel> mandateList) {
        super(context, mandateList);
    }

    private static class ViewHolder {

        private TextView txtName;
        private TextView txtIban;
        private TextView txtOwner;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MandateAdapter.ViewHolder holder;

        if (convertView == null) {
            holder = new MandateAdapter.ViewHolder();
            // With attachToRoot set to false, parent only supplies the layout params; ListView
            // adds the row itself.
            convertView = inflater.inflate(R.layout.mandate_item, parent, false);
            holder.txtName = convertView.findViewById(R.id.txt_mandate_name);
            holder.txtIban = convertView.findViewById(R.id.txt_mandate_iban);
            holder.txtOwner = convertView.findViewById(R.id.txt_mandate_owner);

            convertView.setTag(holder);
        } else {
            holder = (MandateAdapter.ViewHolder) convertView.getTag();
        }
        // Every row, new or recycled, is refilled from the item at this position, so no stale text
        // survives reuse.
        MandateViewModel item = getItem(position);
        holder.txtName.setText(item.getMandateName());
        holder.txtIban.setText(item.getIbanInfo());
        holder.txtOwner.setText(item.getName());

        return convertView;
    }

}
