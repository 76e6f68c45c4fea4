/*
 * Shows each invoice history view model as a row with a date, a value, an optional id subtext and
 * a download view for the invoice PDF. Views are cached per row in a ViewHolder tag so recycled
 * rows skip the lookups.
 */
package com.melvelia.nem.ui.myaccount.invoice.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvelia.nem.R;
import com.melvelia.nem.network.download.InvoicesPdfDownloadCreaterImpl;
import com.melvelia.nem.ui.common.adapter.AbsListAdapter;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.DownloadView;
import com.melvelia.nem.utils.StringUtil;

import java.util.List;

class InvoiceHistoryAdapter extends AbsListAdapter<InvoiceHistoryViewModel> {

    private AbsFragment fragment;

    InvoiceHistoryAdapter(AbsFragment fragment, List<InvoiceHistoryViewModel> invoiceHistoryViewModels) {
        // Unlike InvoiceAdapter, this adapter gives the base adapter fragment.getContext() as its
        // context.
        super(fragment.getContext(), invoiceHistoryViewModels);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.invoice_history_item, parent, false);
            holder = new ViewHolder();
            holder.txtDate = convertView.findViewById(R.id.txt_invoice_date);
            holder.txtValue = convertView.findViewById(R.id.txt_invoice_value);
            holder.viewDownload = convertView.findViewById(R.id.download_view);
            holder.txtSubtext = convertView.findViewById(R.id.txt_invoice_subtext);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        InvoiceHistoryViewModel viewModel = getItem(position);

        holder.txtDate.setText(viewModel.getDate());
        holder.txtValue.setText(viewModel.getValue());

        // Visibility is set in both branches because a recycled row may still show another
        // invoice's subtext; a null or empty id hides it.
        if (!StringUtil.isNullOrEmpty(viewModel.getId())) {
            holder.txtSubtext.setVisibility(View.VISIBLE);
            holder.txtSubtext.setText(viewModel.getId());
        } else {
            holder.txtSubtext.setVisibility(View.GONE);
        }

        // The id also serves as the download id, and the date is the creator's second argument; a
        // new creator is made on every bind so a recycled row never keeps the old one.
        holder.viewDownload.initialize(new InvoicesPdfDownloadCreaterImpl(viewModel.getId(), viewModel.getDate()), fragment);

        return convertView;
    }

    private static class ViewHolder {
        private TextView txtDate;
        private TextView txtValue;
        private TextView txtSubtext;
        private DownloadView viewDownload;
    }
}
