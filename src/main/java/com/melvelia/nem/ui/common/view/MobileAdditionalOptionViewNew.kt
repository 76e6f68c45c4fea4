/*
 * A card that shows one additional option: its name, a price split into two texts, a red or grey
 * colour state and a status line. After construction the caller must run one of the two display
 * methods, which store the option and fill the views. The click handler later hands that same
 * stored option to onActionClicked. In selectable mode a switch block is shown and toggling it
 * only recolours name and price. In subscribable mode the subscribed and migrating flags pick one
 * of four states, each setting the action text, the info line and the waiting icon.
 */
package com.melvelia.nem.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.AdditionalOption
import com.melvelia.nem.utils.DateTimeUtils
import com.melvelia.nem.utils.StringUtil

class MobileAdditionalOptionViewNew : CardView {
    @BindView(R.id.txt_offer_name)
    lateinit var txtOfferName: TextView

    @BindView(R.id.txt_big_price)
    lateinit var txtBigPrice: TextView

    @BindView(R.id.txt_sub_price)
    lateinit var txtSubPrice: TextView

    @BindView(R.id.txt_sub_info)
    lateinit var txtSubInfo: TextView

    @BindView(R.id.swt_accept_option)
    lateinit var swtAcceptOption: SwitchCompat

    @BindView(R.id.lay_source_date)
    lateinit var laySourceDateBlock: LinearLayout

    @BindView(R.id.lay_subscribe_option)
    lateinit var laySubscibeOption: LinearLayout

    @BindView(R.id.txt_choose)
    lateinit var txtChoose: TextView

    @BindView(R.id.iv_waiting)
    lateinit var ivWaiting: ImageView

    /**
     * Set by both display methods and read by the fill, state and click code. A click before any
     * display call throws, because the property is still uninitialised.
     */
    lateinit var mAdditionalOption: AdditionalOption

    /**
     * While null, taps on txtChoose do nothing.
     */
    var onActionClicked: ((AdditionalOption) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // The layout is inflated with the card as its parent. ButterKnife.bind must run after
        // this, or the BindView fields would not find their views.
        inflate(context, R.layout.mobile_additional_option_item_new, this)
        ButterKnife.bind(this)
    }

    @OnCheckedChanged(R.id.swt_accept_option)
    fun onOptionChanged(button: CompoundButton, checked: Boolean) {
        if (checked) {
            highlightNameAndPrice()
        } else {
            greyOutNameAndPrice()
        }
    }

    @OnClick(R.id.txt_choose)
    fun onActionClick() {
        onActionClicked?.invoke(mAdditionalOption)
    }

    /**
     * Resets the action text, date block and waiting icon, and starts with grey colours. With
     * selectable true the switch block is shown and the colours stay grey until the switch is
     * checked. With false the switch block is hidden and the colours turn red at once.
     */
    fun displayAdditionalOptionSelectable(addtitionalOption: AdditionalOption, selectable: Boolean = false) {
        txtChoose.visibility = View.GONE
        mAdditionalOption = addtitionalOption
        fillOptionNameAndPrice()
        hideSubscribeDateLayout()
        hideInprogressIcon()
        greyOutNameAndPrice()

        if (selectable) {
            showSubscribeOption()
        } else {
            hideSubscribeOption()
            highlightNameAndPrice()

        }

        correctRadiusAndElevation()
    }

    fun displaySubscribableOption(addtitionalOption: AdditionalOption) {
        // Unlike the selectable display, this method does not reset txtChoose or the info text
        // first; it only makes the info line visible again. Each case sets the txtChoose visibility itself.
        txtSubInfo.visibility = View.VISIBLE
        mAdditionalOption = addtitionalOption
        fillOptionNameAndPrice()
        hideSubscribeOption()
        correctRadiusAndElevation()

        // The branches read the flags as a truth table. False/false is case 1, true/true is case 2
        // and true/false is case 3. Only subscribed false with migrating true reaches the else
        // branch.
        when {
            !mAdditionalOption.subscribed && !mAdditionalOption.migrating -> {
                // Neither subscribed nor migrating.
                //Case 1
                displaySubscriable()
            }

            mAdditionalOption.subscribed && mAdditionalOption.migrating -> {
                //Case 2
                displaySubscribeInprogress()
            }

            mAdditionalOption.subscribed && !mAdditionalOption.migrating -> {
                //Case 3
                displayAlreadySubscribed()
            }

            else -> {
                //Case 4
                displayCancelInprogress()
            }
        }
    }


    /**
     * Offers a subscribe action with grey colours and a fixed info text, and shows no waiting
     * icon.
     */
    private fun displaySubscriable() {
        txtChoose.visibility = View.VISIBLE
        txtChoose.text = context.getText(R.string.COMMON_subscribe)
        greyOutNameAndPrice()
        txtSubInfo.text = context.getString(R.string.txt_additional_option_subscribe)
        hideInprogressIcon()
    }

    /**
     * Cancel inprogress.
     */

    private fun displayCancelInprogress() {
        txtChoose.visibility = View.GONE
        highlightNameAndPrice()
        // An empty date hides the info line. The next displaySubscribableOption call makes it
        // visible again, so a reused card recovers.
        if (mAdditionalOption.subscriptionDate.isNotEmpty()) {
            txtSubInfo.text = String.format(
                context.getString(R.string.mobile_option_cancel_date),
                DateTimeUtils.convertStandardDateString(mAdditionalOption.subscriptionDate, "dd/MM/yyyy")
            )
        } else {
            txtSubInfo.visibility = View.GONE
        }
        showInprogressIcon()
    }

    /**
     * Already subscribed, it shows the cancel button (unless forced hidden) and subscription date.
     */
    private fun displayAlreadySubscribed() {
        // The flag hides the cancel action outright, so no tap can reach onActionClicked in this
        // state.
        if (mAdditionalOption.forceToHideCancelButton) {
            txtChoose.visibility = View.GONE
        } else {
            txtChoose.visibility = View.VISIBLE
            txtChoose.text = context.getText(R.string.COMMON_resiliate)
        }
        highlightNameAndPrice()

        // Shows the date in the general date format, unlike the cancel and effective date strings
        // used by the in-progress states.
        if (mAdditionalOption.subscriptionDate.isNotEmpty()) {
            txtSubInfo.text = String.format(
                context.getString(R.string.mobile_additional_option_date_format),
                DateTimeUtils.convertStandardDateString(mAdditionalOption.subscriptionDate, "dd/MM/yyyy")
            )
        } else {
            txtSubInfo.visibility = View.GONE
        }
        hideInprogressIcon()
    }


    /**
     * Migrating, it shows subscribe date.
     */
    private fun displaySubscribeInprogress() {
        txtChoose.visibility = View.GONE
        highlightNameAndPrice()
        if (mAdditionalOption.subscriptionDate.isNotEmpty()) {
            txtSubInfo.text = String.format(
                context.getString(R.string.mobile_option_effective_date),
                DateTimeUtils.convertStandardDateString(mAdditionalOption.subscriptionDate, "dd/MM/yyyy")
            )
        } else {
            txtSubInfo.visibility = View.GONE
        }
        showInprogressIcon()
    }

    /**
     * Colours the name and both price parts together, so they always share one state.
     */
    private fun highlightNameAndPrice() {
        txtOfferName.setTextColor(ResourcesCompat.getColor(resources, R.color.text_red, null))
        txtBigPrice.setTextColor(ResourcesCompat.getColor(resources, R.color.text_red, null))
        txtSubPrice.setTextColor(ResourcesCompat.getColor(resources, R.color.text_red, null))
    }

    private fun greyOutNameAndPrice() {
        txtOfferName.setTextColor(ResourcesCompat.getColor(resources, R.color.sub_body_text_color, null))
        txtBigPrice.setTextColor(ResourcesCompat.getColor(resources, R.color.sub_body_text_color, null))
        txtSubPrice.setTextColor(ResourcesCompat.getColor(resources, R.color.sub_body_text_color, null))
    }

    private fun showSubscribeOption() {
        laySubscibeOption.visibility = View.VISIBLE
    }

    private fun hideSubscribeOption() {
        laySubscibeOption.visibility = View.GONE
    }

    private fun hideSubscribeDateLayout() {
        laySourceDateBlock.visibility = View.GONE
    }

    private fun showInprogressIcon() {
        ivWaiting.visibility = View.VISIBLE
    }

    private fun hideInprogressIcon() {
        ivWaiting.visibility = View.GONE
    }

    /**
     * Writes the formatted subscription date into the info text and makes the date block visible.
     */
    private fun showSubscribeDate() {
        txtSubInfo.text = String.format(
            context.getString(R.string.mobile_additional_option_date_format),
            DateTimeUtils.convertStandardDateString(mAdditionalOption.subscriptionDate, "dd/MM/yyyy")
        )

        laySourceDateBlock.visibility = View.VISIBLE
    }

    private fun fillOptionNameAndPrice() {
        txtOfferName.text = mAdditionalOption.optionName
        val convertPriceString = StringUtil.formatSimplePrice(mAdditionalOption.optionPrice.value)
        // If the formatted price is empty or has no euro sign, both price texts keep whatever they
        // showed before.
        if (!StringUtil.isNullOrEmpty(convertPriceString) && convertPriceString.contains("€")) {
            // Big part up to and including the currency sign, the rest in the small text
            var index = convertPriceString.indexOf("€")
            // The pre-increment moves index one past the euro sign. The big text therefore ends
            // with the sign and the small text starts just after it. For "5€99", index goes from 1
            // to 2, giving "5€" and "99".
            txtBigPrice.text = convertPriceString.substring(0, ++index)
            txtSubPrice.text = convertPriceString.substring(index, convertPriceString.length)
        }
    }

    private fun correctRadiusAndElevation() {
        // Both values are pixel sizes converted to float. The elevation reuses the button corner
        // dimension.
        radius = resources.getDimensionPixelSize(R.dimen.card_corners).toFloat()
        cardElevation = resources.getDimensionPixelSize(R.dimen.btn_corners).toFloat()
    }
}
