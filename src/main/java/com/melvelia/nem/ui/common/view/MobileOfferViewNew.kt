/*
 * Renders one mobile plan inside a card, from either a MobileOption or an Offer. It shows a name,
 * a price split at the euro sign, detail rows separated by dividers, and a status area chosen by
 * the plan's type. Every display path first styles the card with initCardView, then fills the name
 * and price, rebuilds layOfferDetail, and finally sets the visibility of the same five status
 * views: txtSubInfo, layInfoExtra, both waiting icons and txtChoose. An Offer whose original price
 * differs from its current price switches to a discount top bar that shows both prices. mOption
 * and mChooseButtonCallback are kept so that a tap on txt_choose can hand the shown option to the
 * listener.
 */
package com.melvelia.nem.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.ConsumptionValue
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOption
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.Offer
import com.melvelia.nem.utils.DateTimeUtils
import com.melvelia.nem.utils.StringUtil

class MobileOfferViewNew : CardView {

    /**
     * The lateinit views below are filled by ButterKnife.bind in initView, which both constructors
     * call, so they are ready once construction finishes.
     */
    @BindView(R.id.txt_choose)
    lateinit var txtChoose: TextView
    @BindView(R.id.txt_sub_info)
    lateinit var txtSubInfo: TextView
    @BindView(R.id.iv_waiting)
    lateinit var ivWaiting: ImageView
    @BindView(R.id.lay_offer_detail)
    lateinit var layOfferDetail: LinearLayout
    @BindView(R.id.txt_offer_name)
    lateinit var txtOfferName: TextView
    @BindView(R.id.txt_big_price)
    lateinit var txtBigPrice: TextView
    @BindView(R.id.txt_sub_price)
    lateinit var txtSubPrice: TextView
    @BindView(R.id.txt_offer_name_discount)
    lateinit var txtOfferNameDiscount: TextView
    @BindView(R.id.txt_big_price_current)
    lateinit var txtBigPriceCurrent: TextView
    @BindView(R.id.txt_sub_price_current)
    lateinit var txtSubPriceCurrent: TextView
    @BindView(R.id.txt_big_price_discount)
    lateinit var txtBigPriceDiscount: TextView
    @BindView(R.id.txt_sub_price_discount)
    lateinit var txtSubPriceDiscount: TextView
    @BindView(R.id.txt_discount_label)
    lateinit var txtDiscountLabel: TextView
    @BindView(R.id.iv_waiting_discount)
    lateinit var ivWaitingDiscount: ImageView
    @BindView(R.id.lay_info_extra)
    lateinit var layInfoExtra: LinearLayout
    @BindView(R.id.txt_sub_info_date_red)
    lateinit var txtSubInfoDateRed: TextView
    @BindView(R.id.lay_topbar_with_discount)
    lateinit var topbarWithDiscount: View
    @BindView(R.id.lay_topbar_without_discount)
    lateinit var topbarWithoutDiscount: View

    /**
     * Assigned by displayOffer(Offer) on every call, null included, before that method checks for
     * null.
     */
    var mOffer: Offer? = null
    /**
     * Only the private displayOffer(MobileOption) assigns this. displayDefaultOption does not, so
     * after that call it still holds an earlier option or null.
     */
    var mOption: MobileOption? = null

    interface OnChooseButtonClickCallback {
        fun onChooseButtonClicked(mobileOption: MobileOption)
    }

    /**
     * Set only through displayOffer(MobileOption, callback). While it is null, taps on txt_choose
     * do nothing.
     */
    var mChooseButtonCallback: OnChooseButtonClickCallback? = null

    /**
     * The code constructor and the XML constructor both inflate and bind the same layout.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // Passing this as the root attaches the layout's children directly to the card, so the
        // @BindView ids are found under this view.
        CardView.inflate(context, R.layout.mobile_offer_item, this)
        ButterKnife.bind(this)
    }

    /**
     * A null option leaves the card untouched. Otherwise the name, price and details are filled,
     * and displaySubText runs and then is overridden, because displayDefault hides every status
     * view afterwards.
     */
    fun displayDefaultOffer(mobileOption: MobileOption?) {
        if (mobileOption == null) {
            return
        }

        displayOffer(mobileOption)
        displayDefault()
    }

    /**
     * Unlike displayDefaultOffer, this neither sets mOption nor runs displaySubText. With a null
     * option it still hides the status views.
     */
    fun displayDefaultOption(option: MobileOption?) {
        displayOption(option)

        displayDefault()
    }

    private fun displayOffer(mobileOption: MobileOption) {
        mOption = mobileOption

        initCardView()

        txtOfferName.text = mobileOption.optionName

        // The formatted price is split just after the first euro sign. For "9€99" the big part is
        // "9€" and the sub part is "99"; for "9,99€" the sub part is empty. Without a euro sign,
        // both price views keep their earlier text.
        val optionPrice = StringUtil.formatSimplePrice(mobileOption.optionPrice.value)

        if (!StringUtil.isNullOrEmpty(optionPrice) && optionPrice.contains("€")) {
            val currentIndex = optionPrice.indexOf("€", 0);
            val bigPrice = optionPrice.substring(0, currentIndex + 1)
            txtBigPrice.text = bigPrice
            val subPrice = optionPrice.substring(currentIndex + 1, optionPrice.length)
            txtSubPrice.text = subPrice
        }

        displayOptionDetail(mobileOption)
        displaySubText(mobileOption)

    }

    private fun displayOption(option: MobileOption?) {
        if (option == null) {
            return
        }

        initCardView()

        txtOfferName.text = option.optionName

        val optionPrice = StringUtil.formatSimplePrice(option.optionPrice.value)

        if (!StringUtil.isNullOrEmpty(optionPrice) && optionPrice.contains("€")) {
            val currentIndex = optionPrice.indexOf("€", 0);

            val bigPrice = optionPrice.substring(0, currentIndex + 1)
            txtBigPrice.text = bigPrice
            val subPrice = optionPrice.substring(currentIndex + 1, optionPrice.length)
            txtSubPrice.text = subPrice
        }

        displayOptionDetail(option)

    }

    /**
     * Public entry that also registers the choose listener before the option is displayed.
     */
    fun displayOffer(mobileOption: MobileOption, chooseButtonCallback: OnChooseButtonClickCallback?) {
        mChooseButtonCallback = chooseButtonCallback

        displayOffer(mobileOption)
    }

    private fun initCardView() {
        // Corner radius and elevation come from dimension resources and are applied again on every
        // display call.
        radius = resources.getDimensionPixelSize(R.dimen.card_corners).toFloat()
        cardElevation = resources.getDimensionPixelSize(R.dimen.btn_corners).toFloat()
    }

    private fun displayOptionDetail(option: MobileOption) {
        // Clearing first keeps rows and dividers from a previous call from piling up when the card
        // is reused.
        layOfferDetail.removeAllViews()
        // Rows and dividers alternate. For example, 3 details give 3 rows and 2 dividers, so 5
        // children.
        for (i in option.optionDetails.indices) {
            // Inflating with the parent but attachToRoot false yields LinearLayout params without
            // attaching; the row is added explicitly further down.
            val itemView = LayoutInflater.from(context).inflate(R.layout.mobile_offer_detail_item, layOfferDetail, false)
            val txtTitle = itemView.findViewById<View>(R.id.txt_offer_detail_title) as TextView
            val txtDesc = itemView.findViewById<View>(R.id.txt_offer_detail_info) as TextView
            txtTitle.text = option.optionDetails[i].description
            // A detail with a null or empty subtitle hides its second line instead of showing
            // blank text.
            if (!StringUtil.isNullOrEmpty(option.optionDetails[i].subtitle)) {
                txtDesc.text = option.optionDetails[i].subtitle
                txtDesc.visibility = View.VISIBLE
            } else {
                txtDesc.visibility = View.GONE
            }
            layOfferDetail.addView(itemView, layOfferDetail.childCount)
            // A divider is added only between rows, never after the last one.
            if (i < option.optionDetails.size - 1) {
                val lineView = LayoutInflater.from(context).inflate(R.layout.divider_item, layOfferDetail, false);
                // These explicit params replace the inflated ones: width from
                // email_edt_msg_min_heigh and height from divider_height.
                layOfferDetail.addView(lineView,
                    LinearLayout.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.email_edt_msg_min_heigh),
                        resources.getDimensionPixelSize(R.dimen.divider_height)))
            }
        }
    }

    // Option type: 1 = current offer, 2 = migration offer, 3 = choice offer
    private fun displaySubText(mobileOption: MobileOption) {
        // Any optionType other than the three constants falls back to displayDefault, which hides
        // all status views.
        when (mobileOption.optionType) {
            MobileOption.TYPE_MIGRATION -> {
                displayMigrationOffer(mobileOption)
            }
            MobileOption.TYPE_CHOICE -> {
                displayChoiceOffer()
            }
            MobileOption.TYPE_CURRENT -> {
                displayCurrentOffer(mobileOption)
            }
            else -> {
                displayDefault()
            }
        }
    }

    // Offer type: 1 = current offer, 2 = migration offer, 3 = choice offer
    private fun displaySubText(offer: Offer) {
        // offerType is matched against literal numbers, following the mapping in the comment
        // above. Unknown values hide the status area.
        when (offer.offerType) {
            2 -> {
                displayMigrationOffer(offer)
            }
            3 -> {
                displayChoiceOffer()
            }
            1 -> {
                displayCurrentOffer(offer)
            }
            else -> {
                displayDefault()
            }
        }
    }

    /**
     * Hides all five status views; the name, price and detail rows stay as they are.
     */
    private fun displayDefault() {
        txtSubInfo.visibility = View.GONE
        layInfoExtra.visibility = View.GONE
        ivWaiting.visibility = View.GONE
        ivWaitingDiscount.visibility = View.GONE
        txtChoose.visibility = View.GONE
    }

    /**
     * Only txtChoose is shown, which makes it the tap target for onChooseButtonClicked.
     */
    private fun displayChoiceOffer() {
        txtSubInfo.visibility = View.GONE
        layInfoExtra.visibility = View.GONE
        ivWaiting.visibility = View.GONE
        ivWaitingDiscount.visibility = View.GONE
        txtChoose.visibility = View.VISIBLE
    }

    /**
     * A migration shows both waiting icons and one line with the effective date.
     */
    private fun displayMigrationOffer(mobileOption: MobileOption) {
        txtChoose.visibility = View.GONE
        ivWaiting.visibility = View.VISIBLE
        ivWaitingDiscount.visibility = View.VISIBLE
        layInfoExtra.visibility = View.GONE
        txtSubInfo.visibility = View.VISIBLE
        var info = context.getString(R.string.mobile_option_effective_date)
        // The string resource is used as a format template. Its placeholder receives migrationDate
        // converted by DateTimeUtils to dd/MM/yyyy.
        info = java.lang.String.format(info, DateTimeUtils.convertStandardDateString(mobileOption.migrationDate, "dd/MM/yyyy"))
        txtSubInfo.text = info
    }

    private fun displayMigrationOffer(offer: Offer) {
        txtSubInfo.visibility = View.VISIBLE
        txtChoose.visibility = View.GONE
        layInfoExtra.visibility = View.GONE
        ivWaiting.visibility = View.VISIBLE
        ivWaitingDiscount.visibility = View.VISIBLE
        var info = context.getString(R.string.mobile_option_effective_date)
        info = java.lang.String.format(info, DateTimeUtils.convertStandardDateString(offer.dateMigration, "dd/MM/yyyy"))
        txtSubInfo.text = info
    }

    /**
     * A current plan shows only txtSubInfo, with the start date. The waiting icons and the choose
     * button are hidden.
     */
    private fun displayCurrentOffer(mobileOption: MobileOption) {
        txtSubInfo.visibility = View.VISIBLE
        layInfoExtra.visibility = View.GONE
        ivWaiting.visibility = View.GONE
        ivWaitingDiscount.visibility = View.GONE
        txtChoose.visibility = View.GONE
        var info = context.getString(R.string.mobile_offer_source_start_date_format)
        info = java.lang.String.format(info, DateTimeUtils.convertStandardDateString(mobileOption.startDate, "dd/MM/yyyy"))
        txtSubInfo.text = info
    }

    private fun displayCurrentOffer(offer: Offer) {
        txtSubInfo.visibility = View.VISIBLE
        layInfoExtra.visibility = View.GONE
        ivWaiting.visibility = View.GONE
        ivWaitingDiscount.visibility = View.GONE
        txtChoose.visibility = View.GONE
        var info = context.getString(R.string.mobile_offer_source_start_date_format)
        // Kotlin's String.format extension formats with the default locale, the same as
        // java.lang.String.format in the sibling methods.
        info = String.format(info, DateTimeUtils.convertStandardDateString(offer.startDate, "dd/MM/yyyy"))
        txtSubInfo.text = info
    }

    @OnClick(R.id.txt_choose)
    fun onChooseButtonClicked() {
        // The listener receives mOption through !!, so a tap requires displayOffer(MobileOption,
        // ...) to have run at least once. Otherwise a NullPointerException is thrown.
        if (mChooseButtonCallback != null) {
            mChooseButtonCallback!!.onChooseButtonClicked(mOption!!)
        }
    }

    /**
     * A null offer is stored in mOffer, then the method returns and leaves the previous content on
     * screen.
     */
    fun displayOffer(offer: Offer?) {
        mOffer = offer

        if (offer == null) {
            return
        }
        initCardView()

        val offerPrice = StringUtil.formatSimplePrice(offer.offerPrice.value)

        var isDiscount = false

        // A discount applies only when an original price exists and its value differs from the
        // current one. For example, original 20 and current 15 gives the discount view; a missing
        // original gives the normal view.
        var offerOriginPrice : ConsumptionValue? = offer.offerOriginalPrice

        if (offerOriginPrice != null) {
            if (offerOriginPrice.value!= offer.offerPrice.value) {
                isDiscount = true
            }
        }
        if (isDiscount) {
            // In discount mode the name and prices go to the *Discount and *Current views instead
            // of txtOfferName, txtBigPrice and txtSubPrice.
            switchToDiscountView()

            txtOfferNameDiscount.text = offer.offerName

            if (!StringUtil.isNullOrEmpty(offerPrice) && offerPrice.contains("€")) {
                val currentIndex = offerPrice.indexOf("€", 0);

                val bigPrice = offerPrice.substring(0, currentIndex + 1)
                txtBigPriceCurrent.text = bigPrice
                val subPrice = offerPrice.substring(currentIndex + 1, offerPrice.length)
                txtSubPriceCurrent.text = subPrice
            }
            // offerOriginPrice is non-null here because isDiscount becomes true only inside the
            // null check above.
            val originPrice = StringUtil.formatSimplePrice(offerOriginPrice!!.value)

            if (!StringUtil.isNullOrEmpty(originPrice) && originPrice.contains("€")) {
                val currentIndex = originPrice.indexOf("€", 0);

                val bigPrice = originPrice.substring(0, currentIndex + 1)
                txtBigPriceDiscount.text = bigPrice
                val subPrice = originPrice.substring(currentIndex + 1, originPrice.length)
                txtSubPriceDiscount.text = subPrice
            }

            if (offer.discounts != null) {
                // Discounts are joined with newlines, so ["A", "B"] becomes "A\nB". A null list
                // leaves txtDiscountLabel with its earlier text.
                val builder = StringBuilder()
                var i= 0
                for (discount in offer.discounts!!) {
                    if (i != 0) {
                        builder.append("\n")
                    }
                    builder.append(discount)
                    i++
                }
                txtDiscountLabel.text = builder.toString()
            }
        } else {
            // The normal mode fills the same name and price views as the MobileOption path.
            switchToNormalView()
            txtOfferName.text = offer.offerName
            if (!StringUtil.isNullOrEmpty(offerPrice) && offerPrice.contains("€")) {
                val currentIndex = offerPrice.indexOf("€", 0);

                val bigPrice = offerPrice.substring(0, currentIndex + 1)
                txtBigPrice.text = bigPrice
                val subPrice = offerPrice.substring(currentIndex + 1, offerPrice.length)
                txtSubPrice.text = subPrice
            }
        }

        // Both branches share the detail rows and the type-based status area.
        displayOfferDetail(offer)
        displaySubText(offer)
    }

    /**
     * The two top bars are mutually exclusive; each switch method shows one and hides the other.
     */
    private fun switchToDiscountView() {
        topbarWithDiscount.visibility = View.VISIBLE
        topbarWithoutDiscount.visibility = View.GONE
    }

    private fun switchToNormalView() {
        topbarWithDiscount.visibility = View.GONE
        topbarWithoutDiscount.visibility = View.VISIBLE
    }

    /**
     * Builds rows and dividers the same way as displayOptionDetail, but from offer.offerDetails.
     */
    private fun displayOfferDetail(offer: Offer) {
        layOfferDetail.removeAllViews()
        for (i in offer.offerDetails.indices) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.mobile_offer_detail_item, layOfferDetail, false)
            val txtTitle = itemView.findViewById<View>(R.id.txt_offer_detail_title) as TextView
            val txtDesc = itemView.findViewById<View>(R.id.txt_offer_detail_info) as TextView
            txtTitle.text = offer.offerDetails[i].description
            if (!StringUtil.isNullOrEmpty(offer.offerDetails[i].subtitle)) {
                txtDesc.text = offer.offerDetails[i].subtitle
                txtDesc.visibility = View.VISIBLE
            } else {
                txtDesc.visibility = View.GONE
            }
            layOfferDetail.addView(itemView, layOfferDetail.childCount)
            if (i < offer.offerDetails.size - 1) {
                val lineView = LayoutInflater.from(context).inflate(R.layout.divider_item, layOfferDetail, false);
                layOfferDetail.addView(lineView,
                    LinearLayout.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.email_edt_msg_min_heigh),
                        resources.getDimensionPixelSize(R.dimen.divider_height)))
            }
        }
    }

}
