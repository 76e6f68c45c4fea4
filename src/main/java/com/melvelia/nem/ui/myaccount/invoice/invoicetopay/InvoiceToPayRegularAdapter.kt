/*
 * Shows invoices as a RecyclerView list of clickable text rows, one per invoice, each labelled
 * with its id. A click reports that row's invoice through the optional
 * OnInvoiceSuggestionItemClicked callback.
 */
package com.melvelia.nem.ui.myaccount.invoice.invoicetopay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvelia.nem.R
import com.melvelia.nem.ui.myaccount.invoice.domain.data.Invoice

class InvoiceToPayRegularAdapter(
    val data: List<Invoice>,
    val listener: OnInvoiceSuggestionItemClicked?
) : RecyclerView.Adapter<InvoiceToPayRegularAdapter.InvoiceSuggestionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceSuggestionViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.text_view_clickable, parent, false)
        return InvoiceSuggestionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: InvoiceSuggestionViewHolder, position: Int) {
        holder.bind(data[position])
        // With a null listener no click handler is set, so the rows don't react to taps.
        if (listener != null) {
            holder.itemView.setOnClickListener {
                // The position is captured when the row is bound and used to look the invoice up
                // when the row is clicked.
                listener.onItemClicked(data[position])
            }
        }
    }

    class InvoiceSuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var txtTitle: TextView = itemView.findViewById(R.id.txt_title)

        fun bind(invoice: Invoice) {
            // Each row shows only the invoice id.
            txtTitle.text = invoice.id
        }
    }

    interface OnInvoiceSuggestionItemClicked {
        fun onItemClicked(invoice: Invoice)
    }
}
