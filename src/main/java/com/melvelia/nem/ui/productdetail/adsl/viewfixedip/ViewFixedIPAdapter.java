/*
 * List adapter that shows each string in its list as one text row, reusing recycled rows through a
 * cached view holder.
 */
package com.melvelia.nem.ui.productdetail.adsl.viewfixedip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsListAdapter;

import java.util.List;

class ViewFixedIPAdapter extends AbsListAdapter<String> {


    public ViewFixedIPAdapter(Context context) {
        super(context);
    }

    ViewFixedIPAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A new row is inflated and its title view is stored in a holder set as the view's tag. A
        // recycled row reads that holder back, so the tag of any row this adapter sees must be a
        // ViewHolder.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.email_anti_spam_item, parent, false);
            holder.txtInfo = view.findViewById(R.id.txt_title);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // Text is set on every call, fresh or recycled, so a reused row shows the current item and
        // not its earlier one.
        holder.txtInfo.setText(getItem(i));
        return view;
    }

    private static class ViewHolder {
        private TextView txtInfo;
    }
}
