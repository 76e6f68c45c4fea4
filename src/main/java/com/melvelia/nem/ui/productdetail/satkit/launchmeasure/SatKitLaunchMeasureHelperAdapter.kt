/*
 * Shows helper cards in a RecyclerView and reports which card's help entry the user picked. The
 * adapter inflates one layout per card, and each holder fills it from a
 * SatKitLauchMeasureHelperItem. Only the "choose" text is clickable, and a tap sends that item's
 * HelpItem to the CallBack given at construction. The adapter keeps a reference to the list rather
 * than a copy, so the list must not change unless the adapter is told.
 */
package com.melvelia.nem.ui.productdetail.satkit.launchmeasure

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.melvelia.nem.R
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.HelpItem

class SatKitLaunchMeasureHelperAdapter(
    val items: List<SatKitLauchMeasureHelperItem>,
    val callback: CallBack
) : RecyclerView.Adapter<SatKitLaunchMeasureHelperAdapter.HelperViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelperViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.sat_kit_measure_helper_list_item, parent, false)
        return HelperViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HelperViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    /**
     * The owner implements this to decide what choosing a card does; the adapter only passes the
     * item's HelpItem through.
     */
    interface CallBack {
        fun onItemChoose(helpItem: HelpItem)
    }

    /**
     * This is inner so that click handlers can reach the adapter's callback, and each child view
     * is looked up once when the holder is created, not on every bind.
     */
    inner class HelperViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val txtTitle = view.findViewById<TextView>(R.id.txt_title)
        val txtDescription = view.findViewById<TextView>(R.id.txt_description)
        val ivPreview = view.findViewById<ImageView>(R.id.iv_preview)
        val txtChoose = view.findViewById<TextView>(R.id.txt_choose)

        fun bind(data: SatKitLauchMeasureHelperItem) {
            txtTitle.text = data.title
            txtDescription.text = data.description

            // The drawable is resolved with a null theme, so it does not follow theme attributes.
            ivPreview.setImageDrawable(
                ResourcesCompat.getDrawable(
                    ivPreview.context.resources,
                    data.drawableId,
                    null
                )
            )
            // Each bind replaces the earlier listener, so a recycled holder always reports the
            // item it is showing now.
            txtChoose.setOnClickListener {
                callback.onItemChoose(data.helpItem)
            }
        }
    }
}
