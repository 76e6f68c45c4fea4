/*
 * Builds a recharge screen from the MvnoExtraItem passed in the fragment arguments. Each choice
 * becomes a card in a GridLayout, with a quantity spinner and plus and minus icons. A spinner
 * selection writes the quantity back into that choice, then recomputes the button state, the total
 * price and the total volume. The grid is rebuilt after creation and on every configuration
 * change, because card spans depend on orientation. The recharge button passes the same item, now
 * holding the chosen quantities, and the product reference on to RechargePreviewFragment.
 */
package com.melvelia.nem.ui.productdetail.mobile.recharge

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.gridlayout.widget.GridLayout

import butterknife.BindView
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.LimitRange
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MvnoExtraItem
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.RechargeItem
import com.melvelia.nem.utils.StringUtil

class MobileRechargeFragmentStatic : AbsFragment() {

    companion object {
        /**
         * The "PRODUCT_INFO" and "PRODUCT_ID" keys are read back in onCreateFinished and
         * onRechargeClicked, so the keys must stay in step.
         */
        fun newInstance(extraItem: MvnoExtraItem?, reference: String?): AbsFragment {
            val fragment = MobileRechargeFragmentStatic()
            val args = Bundle()
            args.putParcelable("PRODUCT_INFO", extraItem)
            args.putString("PRODUCT_ID", reference)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.mobile_recharge_fragment
    }

    override fun getScreenName(): String {
        return "MVNO_Internet_Recharge"
    }

    @BindView(R.id.grid_layout_hodler)
    lateinit var gridLayout: GridLayout

    @BindView(R.id.txt_recharge_volume_value)
    lateinit var txtVolumeValue: TextView

    @BindView(R.id.txt_recharge_price_value)
    lateinit var txtPrix: TextView

    @BindView(R.id.btn_recharge)
    lateinit var btnSubmit: Button

    @BindView(R.id.txt_recharge_description)
    lateinit var txtRechargeDescription: TextView

    override fun getScreenTitle(): String {
        return getString(R.string.txt_mobile_title_recharge)
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        mMvnoExtraItem = (this.arguments?.getParcelable("PRODUCT_INFO"))
        refreshRechargeView()

    }

    /**
     * This is the state the screen shares: spinner listeners write quantities into its choices,
     * and the total functions read them from here.
     */
    var mMvnoExtraItem: MvnoExtraItem? = null

    private fun refreshRechargeView() {
        txtRechargeDescription.text = mMvnoExtraItem?.properties?.purchaseInformation
        // Clearing first stops a rebuild after rotation from adding a second set of cards.
        gridLayout.removeAllViews()
        mMvnoExtraItem?.choices?.run {
            forEachIndexed { index, rechargeItem ->

                val cardview = getRechargeItemView(rechargeItem, index)

                // A width of 0 together with the column weight of 1f lets the cards share the row
                // width by weight.
                val param = GridLayout.LayoutParams(ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT))
                val isLandScape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                // Here, size is the size of the choices list, through the run receiver. In
                // portrait with two or more choices, each card spans 2 columns; otherwise it spans
                // 1.
                param.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, if (isLandScape || size == 1) 1 else 2, 1f)

                gridLayout.addView(cardview, param)
            }
        }

    }

    /**
     * Runs after each spinner selection, so the button and both totals follow the current
     * quantities.
     */
    private fun notifyDataSetChange() {
        updateSubmitButtonStatus()
        updatePrice()
        updateVolume()
    }

    private fun updateSubmitButtonStatus() {
        // The button is enabled only when at least one choice has a quantity of 1 or more. Null or
        // empty choices disable it.
        val canSubmit = if (mMvnoExtraItem?.choices.isNullOrEmpty()) false
        else mMvnoExtraItem?.choices!!.any { purchaseItem ->
            (purchaseItem.quantity) >= 1
        }

        btnSubmit.isEnabled = canSubmit
    }

    private fun updateVolume() {
        // The total is kept in "Go", and any other unit is divided by 1000. For example, 2 × 500
        // in another unit plus 1 × 2 Go gives 1.0 + 2.0 = 3.0. A missing volume counts as 0, and a
        // null item gives 0.0.
        val v = mMvnoExtraItem?.let { item ->
            item.choices?.sumByDouble {
                if (it.volume?.unit == "Go") {
                    (it.volume?.value?.toDouble() ?: 0.0) * it.quantity
                } else {
                    (it.volume?.value?.toDouble() ?: 0.0) / 1000.0 * it.quantity
                }
            }

        } ?: 0.0

        txtVolumeValue.text = StringUtil.formatVolumeMoGo(v)
    }

    private fun updatePrice() {
        // The total is the sum of price times quantity, for example 5.0 × 2 + 10.0 × 1 = 20.0.
        // When the item or its choices are null, prix is null and the text is set to null.
        val prix = mMvnoExtraItem?.let { item ->
            item.choices?.sumByDouble { (it.price?.value ?: 0.0) * it.quantity }
        }

        txtPrix.text = prix?.let {
            StringUtil.formatPrice(it)
        }

    }

    private fun getRechargeItemView(rechargeItem: RechargeItem, index: Int): View {

        // The card is inflated without a parent, so its grid layout params are the ones
        // refreshRechargeView passes to addView.
        val cardview: View = LayoutInflater.from(context!!).inflate(R.layout.mobile_recharge_item_view, null)

        val imgPlus: ImageView =  cardview.findViewById(R.id.img_recharge_plus)
        val imgMinus: ImageView =  cardview.findViewById(R.id.img_recharge_minus)


        val txtBigPrice: TextView = cardview.findViewById(R.id.txt_recharge_big_price)
        val txtSubPrice: TextView = cardview.findViewById(R.id.txt_sub_price)
        val txtLabel: TextView = cardview.findViewById(R.id.txt_recharge_name)

        val displayMetrics = Resources.getSystem().displayMetrics
        // This is half of the screen width minus menu_w. It is applied only to a single card in
        // landscape.
        val width = (displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.menu_w)) / 2

        val cardView: CardView = cardview.findViewById(R.id.recharge_item)

        val spinner: AppCompatSpinner = cardview.findViewById(R.id.sp_quatity)

        val range = arrayListOf<String>()
        val limit: LimitRange = rechargeItem.getLimitOrDefault()

        (limit.min..limit.max).forEach {
            range.add("$it")
        }

        val adapter = ArrayAdapter<String>(context!!, R.layout.simple_spinner)
        adapter.addAll(range)
        adapter.setDropDownViewResource(R.layout.spinner_item_small) // The drop down view
        spinner.adapter = adapter


        spinner.setSelection(range.indexOf("${rechargeItem.quantity}"))
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, idd: Long) {
                // The value is written into the shared RechargeItem, so the totals and the preview
                // screen both see the new quantity.
                rechargeItem.quantity = range[position].toInt()
                isNeedToDisabaleActionButton(imgMinus, position == 0)
                isNeedToDisabaleActionButton(imgPlus, position >= range.size - 1)
                notifyDataSetChange()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                && mMvnoExtraItem?.choices?.size == 1) {
            cardView.layoutParams.width = width
        }

        // The plus and minus icons only move the spinner selection, and they stop at the ends of
        // the list. The selection listener then stores the value and refreshes everything.
        imgPlus.setOnClickListener {
            spinner.run {
                if (selectedItemPosition < range.size - 1)
                    spinner.setSelection(selectedItemPosition + 1)
            }
        }

        imgMinus.setOnClickListener {
            spinner.run {
                if (selectedItemPosition > 0)
                    spinner.setSelection(selectedItemPosition - 1)
            }
        }


        txtLabel.text = rechargeItem.label
        val strs = rechargeItem.price?.value?.let { StringUtil.formatSimplePrice(it) }

        // Split the price after the euro sign
        if (strs?.contains("€") == true) {
            // For example, a string like "12€99" puts "12€" in the big text and "99" in the sub
            // text. Without a euro sign, neither text is set.
            val endIndex = strs.indexOf("€") + 1
            txtBigPrice.text = strs.substring(0, endIndex)
            txtSubPrice.text = strs.substring(endIndex, strs.length)
        }

        // The initial tint compares the quantity with the limits, which match the first and last
        // spinner positions.
        isNeedToDisabaleActionButton(imgMinus, rechargeItem.quantity <= limit.min)
        isNeedToDisabaleActionButton(imgPlus, rechargeItem.quantity >= limit.max)

        return cardview
    }

    /**
     * Only the icon colour changes: the disabled tint when the condition is true, otherwise the
     * normal tint. The click listeners stay active.
     */
    fun isNeedToDisabaleActionButton(img: ImageView, condition: Boolean) {
            val color: Int = if (condition) {
                ResourcesCompat.getColor(resources, R.color.ico_tint_disable, null)
            } else {
                ResourcesCompat.getColor(resources, R.color.ico_tint, null)
            }
            img.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }


    /**
     * Returns min for null or non-numeric text, and clamps a number into the range. With a range
     * of 1..5, "9" gives 5, "0" gives 1, and "abc" gives 1.
     */
    private fun getValidNumber(rawString: String?, limitRange: LimitRange): Int {
        val numberInt = rawString?.toIntOrNull() ?: return limitRange.min
        return getValidNumberFromInt(numberInt, limitRange)
    }

    private fun getValidNumberFromInt(number: Int, limitRange: LimitRange): Int {

        if (number < limitRange.min) return limitRange.min
        if (number > limitRange.max) return limitRange.max
        return number
    }

    /**
     * The quantities survive the rebuild because they live in mMvnoExtraItem, not in the views.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshRechargeView()
    }


    @OnClick(R.id.btn_recharge)
    fun onRechargeClicked() {
        // Nothing happens when the item is null.
        mMvnoExtraItem?.let {
            HomeFragmentTransaction(this).add(RechargePreviewFragment.newInstance(it, arguments?.getString("PRODUCT_ID")))
        }
    }


}
