/*
 * Binds invoice view models to list rows, each showing amount, payment label and date, plus a
 * download view for the invoice PDF. When the adapter is built as selectable, tapping a row
 * toggles that item in a shared selection list and notifies an optional listener. The selection
 * survives row recycling because each bind re-reads it. Callers read the selection through
 * getSelectedItem and reset it with clearSelectedItem, which also redraws the list.
 */
package com.melvelia.nem.ui.myaccount.invoice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.melvelia.nem.R;
import com.melvelia.nem.network.download.InvoicesPdfDownloadCreaterImpl;
import com.melvelia.nem.ui.common.adapter.AbsListAdapter;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.DownloadView;
import com.melvelia.nem.ui.myaccount.invoice.domain.InvoiceViewModel;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends AbsListAdapter<InvoiceViewModel> {

    /**
     * Items currently selected, in the order they were tapped; membership uses contains and
     * remove, so it follows InvoiceViewModel equality.
     */
    private final List<InvoiceViewModel> mSelectedItem = new ArrayList<>();
    private OnInvoiceItemClicked mListener;
    private boolean isSelectable;

    private AbsFragment fragment;

    /**
     * The base adapter receives fragment.getActivity() as its context; rows built through this
     * constructor are not selectable.
     */
    public InvoiceAdapter(AbsFragment fragment, List<InvoiceViewModel> items) {
        super(fragment.getActivity(), items);
        this.fragment = fragment;
    }

    public InvoiceAdapter(AbsFragment fragment, List<InvoiceViewModel> items, boolean isSelectable) {
        this(fragment, items);
        this.isSelectable = isSelectable;
    }

    public void setItemClickedListener(OnInvoiceItemClicked listener) {
        this.mListener = listener;
    }

    /**
     * Notifying the data change rebinds the visible rows so their check boxes come out unchecked.
     */
    public void clearSelectedItem() {
        mSelectedItem.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes alter the selection
     * that the rows show.
     */
    public List<InvoiceViewModel> getSelectedItem() {
        return mSelectedItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are cached in a ViewHolder stored as the tag; otherwise the cached holder is
        // reused.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.invoice_item, parent, false);

            holder.layItem = view.findViewById(R.id.lay_item);
            holder.txtAmount = view.findViewById(R.id.txt_invoice_value);
            holder.txtInvoiceDate = view.findViewById(R.id.txt_invoice_date);
            holder.txtPaymentType = view.findViewById(R.id.txt_payment_type);
            holder.downloadView = view.findViewById(R.id.download_view);
            holder.checkBox = view.findViewById(R.id.chk_select);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        final InvoiceViewModel item = getItem(position);
        if (position < getCount()) {

            holder.txtAmount.setText(item.getAmountLabel());
            holder.txtPaymentType.setText(item.getPaymentLabel());
            holder.txtInvoiceDate.setText(item.getDateLabel());

            // A new download creator is built on every bind, so a recycled row always points at
            // the current item's download id.
            holder.downloadView.initialize(new InvoicesPdfDownloadCreaterImpl(item.getDownloadId(), item.getDateLabel()), fragment);
        }

        if (isSelectable) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.layItem.setClickable(true);

            ViewHolder finalHolder = holder;
            // The click listener is replaced on each bind so the lambda captures the item at this
            // position rather than the row's previous one; it flips the check box and the
            // selection together, then tells the listener.
            holder.layItem.setOnClickListener(v -> {
                if (mSelectedItem.contains(item)) {
                    finalHolder.checkBox.setChecked(false);
                    mSelectedItem.remove(item);

                } else {
                    finalHolder.checkBox.setChecked(true);
                    mSelectedItem.add(item);
                }

                OnInvoiceItemClicked listener = mListener;
                if (listener != null) {
                    listener.onItemClicked();
                }

            });

            // Check state is set from the selection here because a recycled row may still show the
            // check of the item it held before.
            if (mSelectedItem.contains(item)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.layItem.setClickable(false);
        }

        return view;
    }

    public interface OnInvoiceItemClicked {
        void onItemClicked();
    }

    static class ViewHolder {
        private View layItem;
        private TextView txtInvoiceDate;
        private TextView txtAmount;
        private TextView txtPaymentType;
        private DownloadView downloadView;
        private AppCompatCheckBox checkBox;
    }
}
