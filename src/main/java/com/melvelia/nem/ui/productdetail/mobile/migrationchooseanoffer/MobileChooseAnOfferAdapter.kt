/*
 * Feeds a list of mobile options into a RecyclerView, with one MobileOfferView per row, and passes
 * the same choose-button callback to every row. On bind, each option is switched to the choice
 * display type before its view renders it, so the option objects in the list are changed in place.
 */
package com.melvelia.nem.ui.productdetail.mobile.migrationchooseanoffer

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvelia.nem.ui.common.view.MobileOfferView
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOption

class MobileChooseAnOfferAdapter(private val offers: List<MobileOption>,
                                 private val callback: MobileOfferView.OnChooseButtonClickCallback)
    : RecyclerView.Adapter<MobileChooseAnOfferAdapter.MobileOfferViewHolder>() {

    /**
     * Ignores viewType because every row uses the same view class, which is built in code rather
     * than inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MobileChooseAnOfferAdapter.MobileOfferViewHolder {
        val context = parent.context

        val itemView = MobileOfferView(context)
        return MobileOfferViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return offers.size
    }

    override fun onBindViewHolder(holder: MobileChooseAnOfferAdapter.MobileOfferViewHolder, position: Int) {
        holder.bind(offers[position], callback)
    }

    class MobileOfferViewHolder: RecyclerView.ViewHolder {

        constructor(itemView: View) : super(itemView)

        fun bind(option: MobileOption, onChooseButtonClickCallback: MobileOfferView.OnChooseButtonClickCallback) {
            // Option type used for the migration "choose an offer" display
            option.optionType = MobileOption.TYPE_CHOICE
            // Holders from onCreateViewHolder always wrap a MobileOfferView, so this check passes
            // for every row this adapter creates.
            if (itemView is MobileOfferView) {
                (itemView as MobileOfferView).displayOffer(option, onChooseButtonClickCallback)
            }
        }
    }
}
