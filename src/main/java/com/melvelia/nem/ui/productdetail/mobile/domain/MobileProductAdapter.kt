/*
 * Binds MobileProduct entries to recycled list rows. getView inflates a row once, caches its four
 * views in a ViewHolder kept in the view's tag, and passes the holder to displayItem. displayItem
 * resets shared visibility, then picks an order, contract or line binder by comparing the item
 * type without regard to case. Each of these three binders ends in displaySubtitle for the second
 * text line.
 */
package com.melvelia.nem.ui.productdetail.mobile.domain

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.melvelia.nem.R
import com.melvelia.nem.ui.common.adapter.AbsListAdapter
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.productdetail.mobile.MobileProductPresenter
import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProduct

class MobileProductAdapter(
    context: AbsFragment,
    invoiceViewModels: List<MobileProduct>,
    private val isLinkedMobileToActivate: Boolean
) : AbsListAdapter<MobileProduct>(context.activity, invoiceViewModels) {

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view: View
        val viewHolder: ViewHolder
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are looked up once. Later calls take the holder back from the tag instead of
        // calling findViewById again.
        if (convertView == null) {
            viewHolder = ViewHolder()
            view = inflater.inflate(R.layout.mobile_product_item, parent, false)
            viewHolder.txtProductName =
                view.findViewById(R.id.txt_product_name)
            viewHolder.txtProductNumber =
                view.findViewById(R.id.txt_product_number)
            viewHolder.ivArrow = view.findViewById(R.id.img_arrow)
            viewHolder.ivProduct = view.findViewById(R.id.img_product)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ViewHolder
        }
        val product = getItem(position)
        if (position < count) {
            displayItem(viewHolder, product)
        }
        return view
    }

    private fun displayItem(holder: ViewHolder, item: MobileProduct) {
        // Recycled rows keep the visibility left by the item they showed before, so both views are
        // reset before any branch. Without this, a row that once hid its subtitle or showed the
        // image would keep doing so.
        holder.txtProductNumber?.visibility = View.VISIBLE
        holder.ivProduct?.visibility = View.GONE
        when {
            item.type.equals(MobileProductPresenter.TYPOLOGY_ORDER, ignoreCase = true) -> {
                displayOrderItem(holder, item)
            }
            item.type.equals(MobileProductPresenter.TYPOLOGY_CONTRACT, ignoreCase = true) -> {
                displayContractItem(holder, item)
            }
            item.type.equals(MobileProductPresenter.TYPOLOGY_LINE, ignoreCase = true) -> {
                displayMobileLineItem(holder, item)
            }
            else -> {
                holder.ivArrow?.setImageResource(R.drawable.ic_arrow_right_24dp)
            }
        }
    }

    private fun displayMobileLineItem(
        holder: ViewHolder,
        item: MobileProduct
    ) {
        holder.ivArrow?.setImageResource(R.drawable.ic_arrow_right_24dp)
        holder.txtProductName?.text = item.msisdn
        displaySubtitle(item, holder)
    }

    private fun displayContractItem(
        holder: ViewHolder,
        item: MobileProduct
    ) {
        holder.ivArrow?.setImageResource(R.drawable.ic_arrow_right_24dp)
        // Example: with the adapter flag true and linkedLine true, the row reads
        // mobile_active_contract and shows the product image. If either is false, it shows
        // mobile_type_contract and the image stays hidden from displayItem.
        if (isLinkedMobileToActivate && item.linkedLine) {
            holder.txtProductName?.setText(R.string.mobile_active_contract)
            holder.ivProduct?.visibility = View.VISIBLE
        } else {
            holder.txtProductName?.setText(R.string.mobile_type_contract)
        }
        displaySubtitle(item, holder)
    }

    private fun displayOrderItem(
        holder: ViewHolder,
        item: MobileProduct
    ) {
        holder.ivArrow?.setImageResource(R.drawable.ic_arrow_right_24dp)
        if (isLinkedMobileToActivate && item.linkedLine) {
            holder.txtProductName?.setText(R.string.mobile_order_text_extra)
            holder.ivProduct?.visibility = View.VISIBLE
        } else {
            holder.txtProductName?.setText(R.string.COMMON_order)
        }
        displaySubtitle(item, holder)
    }

    private fun displaySubtitle(item: MobileProduct, holder: ViewHolder) {
        // A null, empty or whitespace-only description hides the second line. Otherwise only the
        // text is set, since displayItem already made the line visible.
        if (item.description.isNullOrBlank()) {
            holder.txtProductNumber?.visibility = View.GONE
        } else {
            holder.txtProductNumber?.text = item.description
        }
    }

    /**
     * Holds the row's view lookups so they happen once per inflated view.
     */
    class ViewHolder {
        var txtProductName: TextView? = null
        var txtProductNumber: TextView? = null
        var ivArrow: ImageView? = null
        var ivProduct: ImageView? = null
    }
}
