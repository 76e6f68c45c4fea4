/*
 * A CardView that inflates the recharge item layout into itself from either constructor. It then
 * takes its corner radius from card_corners and its elevation from btn_corners.
 */
package com.melvelia.nem.ui.productdetail.mobile.recharge

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.cardview.widget.CardView

import com.melvelia.nem.R

class RechargeCardview : CardView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    /**
     * Both constructors call this, so cards built in code and from XML look the same.
     */
    private fun init() {
        View.inflate(context, R.layout.mobile_recharge_item_view, this)
        radius = resources.getDimensionPixelSize(R.dimen.card_corners).toFloat()
        cardElevation = resources.getDimensionPixelSize(R.dimen.btn_corners).toFloat()
    }
}
