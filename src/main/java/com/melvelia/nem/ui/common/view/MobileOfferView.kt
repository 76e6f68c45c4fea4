/*
 * Renders one card for either a MobileOption or an Offer. It inflates mobile_offer_item into
 * itself and binds its child views, then fills in a name, a price split after the euro sign,
 * detail rows separated by dividers, and a status area chosen by type (current, migration, choice
 * or default). An Offer whose original price differs from its current price switches to the
 * discount top bar, which shows both prices and the discount lines. The option shown last is kept
 * for the choose button, which hands it to the callback registered through
 * displayOffer(MobileOption, callback).
 */
package com.melvelia.nem.ui.common.view

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.melvelia.nem.R
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOption
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.Offer
import com.melvelia.nem.utils.DateTimeUtils
import com.melvelia.nem.utils.StringUtil

class MobileOfferView : CardView {

    /**
     * These views are bound by ButterKnife in initView, which both constructors call, so they are
     * ready once construction ends.
     */
    @BindView(R.id.txt_offer_name)
    lateinit var txtOfferName: TextView
    @BindView(R.id.txt_big_price)
    lateinit var txtBigPrice: TextView
    @BindView(R.id.txt_sub_price)
    lateinit var txtSubPrice: TextView
    @BindView(R.id.txt_sub_info)
    lateinit var txtSubInfo: TextView
    @BindView(R.id.lay_offer_detail)
    lateinit var layOfferDetail: LinearLayout
    @BindView(R.id.lay_info_extra)
    lateinit var layInfoExtra: LinearLayout
    @BindView(R.id.iv_waiting)
    lateinit var ivWaiting: ImageView
    @BindView(R.id.txt_sub_info_date_red)
    lateinit var txtSubInfoDateRed: TextView
    @BindView(R.id.txt_choose)
    lateinit var txtChoose: TextView
    /**
     * This bar and topbarWithDiscount are shown one at a time by switchToNormalView and
     * switchToDiscountView; text written into the hidden bar stays there until it is overwritten.
     */
    @BindView(R.id.lay_topbar_without_discount)
    lateinit var topbarWithoutDiscount: View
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
    @BindView(R.id.lay_topbar_with_discount)
    lateinit var topbarWithDiscount: View
    @BindView(R.id.iv_waiting_discount)
    lateinit var ivWaitingDiscount: ImageView

    /**
     * Set only by the private displayOffer(MobileOption, Boolean); displayOption does not change
     * it, so it can still hold an earlier option or null.
     */
    var mOption: MobileOption? = null
    /**
     * Set by displayOffer(Offer?, Boolean) before its null check, so a null offer clears it.
     */
    var mOffer: Offer? = null

    /**
     * Registered only through displayOffer(MobileOption, callback); while it is null, taps on the
     * choose button do nothing.
     */
    var mChooseButtonCallback: OnChooseButtonClickCallback? = null

    interface OnChooseButtonClickCallback {
        fun onChooseButtonClicked(mobileOption: MobileOption)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // Inflating with this card as root attaches the layout's views as children, which must
        // happen before ButterKnife.bind can find them by id.
        CardView.inflate(context, R.layout.mobile_offer_item, this)
        ButterKnife.bind(this)

    }

    /**
     * A null option leaves the card untouched. Otherwise displayDefault runs after displayOffer,
     * so it hides the status views that displaySubText chose by type, and the card width is not
     * recalculated.
     */
    fun displayDefaultOffer(mobileOption: MobileOption?) {

        if (mobileOption != null) {
            displayOffer(mobileOption, false)
            displayDefault()
        }
    }

    /**
     * Unlike displayDefaultOffer, a null option still reaches displayDefault, which hides the
     * status views. A non-null option also recalculates the landscape width and does not record
     * mOption.
     */
    fun displayDefaultOption(option: MobileOption?) {

        displayOption(option, true)
        displayDefault()
    }

    private fun displayOffer(option: MobileOption, isUpdateCardWithInLandscape: Boolean) {

        mOption = option

        initCardView(isUpdateCardWithInLandscape)

        txtOfferName.text = option.optionName

        val optionValue = StringUtil.formatSimplePrice(option.optionPrice.value)

        if (!StringUtil.isNullOrEmpty(optionValue)) {
            // For a formatted price such as "12€99", bigPriceIndex is 3, so the big view gets
            // "12€" and the sub view gets "99". If the euro sign is missing, both views keep their
            // earlier text.
            if (optionValue.contains("\u20ac")) {
                // display big price.
                val bigPriceIndex = optionValue.indexOf("\u20ac") + 1
                txtBigPrice.text = optionValue.substring(0, bigPriceIndex)
                txtSubPrice.text = optionValue.substring(bigPriceIndex, optionValue.length)
            }
        }

        // displaySubText runs last so that the status views match optionType.
        displayOptionDetail(option)
        displaySubText(option)
    }

    private fun displayOption(option: MobileOption?, isUpdateCardWithInLandscape: Boolean) {

        // Returns before any view is touched, so a null option leaves all earlier content in
        // place.
        if (option == null) return

        initCardView(isUpdateCardWithInLandscape)
        txtOfferName.text = option.optionName

        val optionValue = StringUtil.formatSimplePrice(option.optionPrice.value)

        if (!StringUtil.isNullOrEmpty(optionValue)) {
            // Same euro split as in displayOffer: everything up to and including the sign goes to
            // txtBigPrice, the rest to txtSubPrice.
            if (optionValue.contains("\u20ac")) {
                // display big price.
                val bigPriceIndex = optionValue.indexOf("\u20ac") + 1
                txtBigPrice.text = optionValue.substring(0, bigPriceIndex)
                txtSubPrice.text = optionValue.substring(bigPriceIndex, optionValue.length)
            }
        }

        displayOptionDetail(option)
    }

    fun displayOffer(mobileOption: MobileOption, chooseButtonCallback: OnChooseButtonClickCallback?) {
        mChooseButtonCallback = chooseButtonCallback
        displayOffer(mobileOption, false)
    }

    /**
     * Width is changed only on request, but radius and elevation are reapplied from dimension
     * resources on every bind.
     */
    private fun initCardView(isUpdateCardWithInLandscape: Boolean) {

        if (isUpdateCardWithInLandscape) {
            calculateCardWidthIfNeed()
        }
        radius = resources.getDimensionPixelSize(R.dimen.card_corners).toFloat()
        cardElevation = resources.getDimensionPixelSize(R.dimen.btn_corners).toFloat()
    }

    fun calculateCardWidthIfNeed() {

        // Portrait makes the card fill its parent. Landscape gives it half of the width left after
        // the menu.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Uses the full system display width, not the parent's width. For example, with 1920
            // px and a menu_w of 320 px, cardWidth = (1920 - 320) / 2 = 800.
            val cardWidth = (Resources.getSystem().displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.menu_w)) / 2
            // Before the card is attached to a parent its layoutParams can be null, so FrameLayout
            // params are created. Otherwise the existing params are changed in place, and
            // requestLayout below applies the change.
            if (layoutParams == null) {
                layoutParams = FrameLayout.LayoutParams(cardWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
            } else {
                layoutParams.width = cardWidth
            }

        } else {
            if (layoutParams == null) {
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            } else {
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            }
        }

        requestLayout()
    }

    private fun displayOptionDetail(option: MobileOption) {

        // Clearing first stops rows from piling up when the same card is bound again.
        layOfferDetail.removeAllViews()
        for (detailIndex in 0 until option.optionDetails.size) {

            val layout = LayoutInflater.from(context).inflate(R.layout.mobile_offer_detail_item, layOfferDetail, false)

            val txtDetailTitle = layout.findViewById<TextView>(R.id.txt_offer_detail_title)
            val txtDetailInfo = layout.findViewById<TextView>(R.id.txt_offer_detail_info)

            txtDetailTitle.text = option.optionDetails[detailIndex].description

            if (!StringUtil.isNullOrEmpty(option.optionDetails[detailIndex].subtitle)) {
                txtDetailInfo.text = option.optionDetails[detailIndex].subtitle
                txtDetailInfo.visibility = View.VISIBLE
            } else {
                txtDetailInfo.visibility = View.GONE
            }

            layOfferDetail.addView(layout, layOfferDetail.childCount)

            // Dividers go only between rows, so 3 details give 3 rows and 2 dividers, 5 children
            // in all.
            if (detailIndex < option.optionDetails.size - 1) {

                val divider = LayoutInflater.from(context).inflate(R.layout.divider_item, layOfferDetail, false)

                // Each divider's width comes from email_edt_msg_min_heigh and its height from
                // divider_height, not from the divider layout's own params.
                layOfferDetail.addView(divider, LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.email_edt_msg_min_heigh), resources.getDimensionPixelSize(R.dimen.divider_height)))
            }
        }
    }

    private fun displaySubText(option: MobileOption) {

        // An unknown optionType falls back to displayDefault, which hides every status view.
        when (option.optionType) {
            MobileOption.TYPE_CURRENT -> displayCurrentOffer(option)

            MobileOption.TYPE_MIGRATION -> displayMigrationOffer(option)

            MobileOption.TYPE_CHOICE -> displayChoiceOffer()

            else -> displayDefault()
        }
    }

    private fun displaySubText(offer: Offer) {

        // Offer types are plain numbers here, 1, 2 and 3, mapped to current, migration and choice
        // in the same order as the MobileOption branch above.
        when (offer.offerType) {
            1 -> displayCurrentOffer(offer)

            2 -> displayMigrationOffer(offer)

            3 -> displayChoiceOffer()

            else -> displayDefault()
        }
    }

    /**
     * Differs from displayChoiceOffer only in hiding txtChoose.
     */
    private fun displayDefault() {
        txtSubInfo.visibility = View.GONE
        layInfoExtra.visibility = View.GONE
        ivWaiting.visibility = View.GONE
        ivWaitingDiscount.visibility = View.GONE
        txtChoose.visibility = View.GONE
    }

    private fun displayChoiceOffer() {
        txtSubInfo.visibility = View.GONE
        layInfoExtra.visibility = View.GONE
        ivWaiting.visibility = View.GONE
        ivWaitingDiscount.visibility = View.GONE
        txtChoose.visibility = View.VISIBLE
    }

    private fun displayMigrationOffer(option: MobileOption) {

        txtSubInfo.visibility = View.GONE
        txtChoose.visibility = View.GONE
        // Both waiting icons are made visible whichever top bar is showing, and the migration date
        // is written in dd/MM/yyyy format.
        layInfoExtra.visibility = View.VISIBLE
        ivWaiting.visibility = View.VISIBLE
        ivWaitingDiscount.visibility = View.VISIBLE

        this.txtSubInfoDateRed.text = DateTimeUtils.convertStandardDateString(option.migrationDate, "dd/MM/yyyy")
    }

    private fun displayMigrationOffer(offer: Offer) {

        txtSubInfo.visibility = View.GONE
        txtChoose.visibility = View.GONE
        layInfoExtra.visibility = View.VISIBLE
        ivWaiting.visibility = View.VISIBLE
        ivWaitingDiscount.visibility = View.VISIBLE

        this.txtSubInfoDateRed.text = DateTimeUtils.convertStandardDateString(offer.dateMigration, "dd/MM/yyyy")
    }

    private fun displayCurrentOffer(option: MobileOption) {

        txtSubInfo.visibility = View.VISIBLE
        layInfoExtra.visibility = View.GONE
        ivWaiting.visibility = View.GONE
        ivWaitingDiscount.visibility = View.GONE
        txtChoose.visibility = View.GONE

        // The format string takes a single argument, the start date converted to dd/MM/yyyy.
        val infoFormat = context.getString(R.string.mobile_offer_source_start_date_format)
        val info = String.format(infoFormat, DateTimeUtils.convertStandardDateString(option.startDate, "dd/MM/yyyy"))

        this.txtSubInfo.text = info
    }

    /**
     * Mirrors displayCurrentOffer(MobileOption), but reads startDate from the Offer.
     */
    private fun displayCurrentOffer(offer: Offer){

        txtSubInfo.visibility = View.VISIBLE
        layInfoExtra.visibility = View.GONE
        ivWaiting.visibility = View.GONE
        ivWaitingDiscount.visibility = View.GONE
        txtChoose.visibility = View.GONE

        val infoFormat = context.getString(R.string.mobile_offer_source_start_date_format)
        val info = String.format(infoFormat, DateTimeUtils.convertStandardDateString(offer.startDate, "dd/MM/yyyy"))

        this.txtSubInfo.text = info
    }

    /**
     * Bound by ButterKnife to the txt_choose view, which is visible only for the choice type.
     */
    @OnClick(R.id.txt_choose)
    fun onChooseButtonClicked() {
        if (mChooseButtonCallback != null) {
            // Uses mOption, not mOffer, so the value passed is the option shown last through
            // displayOffer(MobileOption, callback).
            mChooseButtonCallback!!.onChooseButtonClicked(mOption!!)
        }
    }

    /**
     * Sets mOffer first, then returns on null and leaves the views unchanged. Details and status
     * are filled after the chosen top bar.
     */
    fun displayOffer(offer: Offer?, isUpdateCardWithInLandscape: Boolean) {

        mOffer = offer

        if (offer == null) {
            return
        }

        initCardView(isUpdateCardWithInLandscape)
        val offerPrice = StringUtil.formatSimplePrice(offer.offerPrice.value)

        // original price before discount
        val discountOrigin = offer.offerOriginalPrice
        // The discount layout is used only when an original price exists and its value differs
        // from the current one; equal values fall through to the normal bar.
        if (discountOrigin != null && discountOrigin.value != offer.offerPrice.value) {
            switchToDiscountView()
            txtOfferNameDiscount.text = offer.offerName
            if (!StringUtil.isNullOrEmpty(offerPrice)) {

                if (offerPrice.contains("\u20ac")) {
                    // display big price.
                    val index = offerPrice.indexOf("\u20ac") + 1
                    // The current price fills the discount bar's current views; the original price
                    // below goes into its discount views with the same euro split.
                    txtBigPriceCurrent.text = offerPrice.substring(0, index)
                    txtSubPriceCurrent.text = offerPrice.substring(index, offerPrice.length)
                }
            }
            val originPrice = StringUtil.formatSimplePrice(discountOrigin.value)
            if (!StringUtil.isNullOrEmpty(originPrice)) {
                if (originPrice.contains("\u20ac")) {
                    // display original price.
                    val index = originPrice.indexOf("\u20ac") + 1
                    txtBigPriceDiscount.text = originPrice.substring(0, index)
                    txtSubPriceDiscount.text = originPrice.substring(index, originPrice.length)
                }
            }
            val discounts = offer.discounts
            if (discounts != null) {
                val stringBuilder = StringBuilder()
                var discountsIndex = 0
                // Joins the discounts with newlines and no trailing break, so ["A", "B"] gives
                // "A\nB". When discounts is null, the label keeps its earlier text.
                for (discount in discounts) {
                    if (discountsIndex != 0)
                        stringBuilder.append("\n")
                    stringBuilder.append(discount)
                    discountsIndex++
                }

                txtDiscountLabel.text = stringBuilder.toString()
            }

        } else {
            switchToNormalView()
            txtOfferName.text = offer.offerName

            if (!StringUtil.isNullOrEmpty(offerPrice)) {
                if (offerPrice.contains("\u20ac")) {
                    // display big price.
                    val index = offerPrice.indexOf("\u20ac") + 1
                    txtBigPrice.text = offerPrice.substring(0, index)
                    txtSubPrice.text = offerPrice.substring(index, offerPrice.length)
                }
            }
        }
        // Called in both branches, so the detail rows and status area are rebuilt whichever top
        // bar was chosen.
        displayOfferDetail(offer)
        displaySubText(offer)
    }

    private fun switchToDiscountView() {
        this.topbarWithDiscount.visibility = View.VISIBLE
        this.topbarWithoutDiscount.visibility = View.GONE
    }

    private fun switchToNormalView() {
        this.topbarWithDiscount.visibility = View.GONE
        this.topbarWithoutDiscount.visibility = View.VISIBLE
    }

    private fun displayOfferDetail(offer: Offer) {

        // Same row-and-divider building as displayOptionDetail, but it reads offerDetails; a call
        // to either one replaces the rows built by the other.
        layOfferDetail.removeAllViews()
        for (detailIndex in 0 until offer.offerDetails.size) {

            val layout = LayoutInflater.from(context).inflate(R.layout.mobile_offer_detail_item, layOfferDetail, false)
            val txtDetailTitle = layout.findViewById<TextView>(R.id.txt_offer_detail_title)
            val txtDetailInfo = layout.findViewById<TextView>(R.id.txt_offer_detail_info)

            txtDetailTitle.text = offer.offerDetails[detailIndex].description

            if (!StringUtil.isNullOrEmpty(offer.offerDetails[detailIndex].subtitle)) {
                txtDetailInfo.text = offer.offerDetails[detailIndex].subtitle
                txtDetailInfo.visibility = View.VISIBLE
            } else {
                txtDetailInfo.visibility = View.GONE
            }

            layOfferDetail.addView(layout, layOfferDetail.childCount)

            if (detailIndex < offer.offerDetails.size - 1) {

                val divider = LayoutInflater.from(context).inflate(R.layout.divider_item, layOfferDetail, false)

                layOfferDetail.addView(divider, LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.email_edt_msg_min_heigh), resources.getDimensionPixelSize(R.dimen.divider_height)))
            }
        }
    }
}
