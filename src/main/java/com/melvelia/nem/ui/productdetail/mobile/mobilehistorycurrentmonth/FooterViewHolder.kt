/*
 * Wraps a RecyclerView footer row, finding its lay_access_my_bill layout once at construction for
 * later binding.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.melvelia.nem.R

class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var layAccessMyBill: LinearLayout = itemView.findViewById(R.id.lay_access_my_bill)
}
