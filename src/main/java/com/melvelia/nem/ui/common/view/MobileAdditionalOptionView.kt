/*
 * Card that shows one additional mobile option: its name, a price split around the euro sign and
 * an optional subscription date. Both constructors inflate the item layout into the card and bind
 * the text views before displayAdditionalOption can use them. In landscape with several columns,
 * it also resizes and centres the card once the card is attached.
 */
package com.melvelia.nem.ui.common.view

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager

import butterknife.BindView
import butterknife.ButterKnife

import com.melvelia.nem.R
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.AdditionalOption
import com.melvelia.nem.utils.DateTimeUtils
import com.melvelia.nem.utils.StringUtil

class MobileAdditionalOptionView : CardView {

    @BindView(R.id.txt_offer_name)
    lateinit var txtOfferName: TextView

    @BindView(R.id.txt_big_price)
    lateinit var txtBigPrice: TextView

    @BindView(R.id.txt_sub_price)
    lateinit var txtSubPrice: TextView

    @BindView(R.id.txt_sub_info)
    lateinit var txtSubInfo: TextView

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        CardView.inflate(context, R.layout.mobile_additional_option_item, this)
        ButterKnife.bind(this)
    }

    fun displayAdditionalOption(addtitionalOption: AdditionalOption, isMultipleColumn: Boolean) {
        this.radius = resources.getDimensionPixelSize(R.dimen.card_corners).toFloat()
        this.cardElevation = resources.getDimensionPixelSize(R.dimen.btn_corners).toFloat()

        val config = resources.configuration
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && isMultipleColumn) {
            //set card view width 50% (half) of screen width, minus leftRack Menu width and margin
            //because card view be displayed as grid, cards start at the center
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.menu_w)
            // Example: screen 1920px, menu_w 240 and margin 16 give an available width of 1680 and
            // a card width of (1680 - 48) / 2 = 816.
            val cardViewWidth = (screenWidth - 3 * resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)) / 2

            // Deferred with post so the card has a parent and layout params; the casts require the
            // parent to sit in a RelativeLayout and the card to be laid out by a
            // GridLayoutManager.
            post {
                val parent = parent as View

                val parentLayoutParams = parent.layoutParams as RelativeLayout.LayoutParams
                parentLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                // With the numbers above, the left margin becomes (1680 - 816) / 2 - 16 = 416.
                this.layoutParams.width = cardViewWidth
                (this.layoutParams as GridLayoutManager.LayoutParams).leftMargin = (screenWidth - cardViewWidth) / 2 - resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                parent.layoutParams = parentLayoutParams
                parent.postInvalidate()
            }
        }

        txtOfferName.text = addtitionalOption.optionName

        val formatSimplePrice = StringUtil.formatSimplePrice(addtitionalOption.optionPrice.value)
        // With no euro sign or an empty result, both price views keep whatever text they already
        // had.
        if (!StringUtil.isNullOrEmpty(formatSimplePrice) && formatSimplePrice!!.contains("\u20ac")) {
            // A formatted "5€99" gives "5€" as the big price and "99" as the sub price.
            txtBigPrice.text = formatSimplePrice.substring(0, formatSimplePrice.indexOf("\u20ac") + 1)
            txtSubPrice.text = formatSimplePrice.substring(formatSimplePrice.indexOf("\u20ac") + 1, formatSimplePrice.length)
        }

        if (!addtitionalOption.subscriptionDate.isNullOrEmpty()) {
            // The date is reformatted to dd/MM/yyyy before it fills the format string; an empty
            // date leaves the sub info text unchanged.
            txtSubInfo.text = String.format(context.getString(R.string.mobile_additional_option_date_format), addtitionalOption.subscriptionDate?.let { DateTimeUtils.convertStandardDateString(it, "dd/MM/yyyy") })
        }
    }
}
