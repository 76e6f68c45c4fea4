/*
 * Shows a migration response's offers, followed by the first offer's subscribed additional
 * options, in one RecyclerView. Positions below offers.size are offers drawn by MobileOfferView.
 * The remaining positions index into additionalOption after subtracting offers.size and use
 * MobileAdditionalOptionViewNew. getItemViewType, getItemCount and onBindViewHolder all rely on
 * this split, so the ordering must stay the same in each.
 */
package com.melvelia.nem.ui.productdetail.mobile.offerdetail

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvelia.nem.ui.common.view.MobileAdditionalOptionViewNew
import com.melvelia.nem.ui.common.view.MobileOfferView
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.AdditionalOption
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.Offer

class MobileOfferDetailAdapter(private val offers: List<Offer>) :
    RecyclerView.Adapter<MobileOfferDetailAdapter.MobileOfferDetailViewHolder>() {

    companion object {
        const val VIEW_TYPE_OFFER = 1
        const val VIEW_TYPE_ADDITIONAL_OPTION = 2
    }

    var additionalOption: List<AdditionalOption>?= null

    /**
     * Keeps only the first offer's subscribed options. offers must be non-empty or offers[0]
     * throws, and null options leave the list null, so only offers show.
     */
    init {
        additionalOption = offers[0].options?.filter { it.subscribed }
    }

    class MobileOfferDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(offer: Offer, isUpdateViewWidth: Boolean) {
            if (itemView is MobileOfferView) {
                (itemView as MobileOfferView).displayOffer(offer, isUpdateViewWidth)
            }
        }

        fun bind(option: AdditionalOption, isMultipleColumn: Boolean) {
            if (itemView is MobileAdditionalOptionViewNew)
                (itemView as MobileAdditionalOptionViewNew).displayAdditionalOptionSelectable(option, true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MobileOfferDetailViewHolder {

        if (viewType == VIEW_TYPE_OFFER) {
            val view = MobileOfferView(parent.context)
            return MobileOfferDetailViewHolder(view)
        } else {
            val view = MobileAdditionalOptionViewNew(parent.context)
            return MobileOfferDetailViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        if (additionalOption != null) {
            // Example: 2 offers and 3 subscribed options give 5 rows, and row 3 binds option index
            // 1.
            return offers.size + additionalOption!!.size
        }
        return offers.size
    }

    override fun onBindViewHolder(holder: MobileOfferDetailViewHolder, position: Int) {
        // A single offer is bound with the width-update flag set, while several offers are each
        // bound without it.
        if (offers.size == 1) {
            if (position >= offers.size) {
                holder.bind(additionalOption!![position - offers.size], false)
            } else {
                holder.bind(offers[position], true)
            }
        } else {
            if (position >= offers.size) {
                holder.bind(additionalOption!![position - offers.size], true)
            } else {
                holder.bind(offers[position], false)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position >= offers.size) VIEW_TYPE_ADDITIONAL_OPTION else VIEW_TYPE_OFFER
    }
}
