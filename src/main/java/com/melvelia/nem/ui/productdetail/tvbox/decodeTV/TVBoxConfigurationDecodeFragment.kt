/*
 * Lets the user choose between an HD and a 4K decoder card for a product passed in the fragment
 * arguments, then sends that choice through the activation presenter. The selection is held only
 * in the views: each click handler restyles both cards, and the activate button reads which card's
 * "choose" label is still visible to work out the HD flag. The product's own 4K flag picks the
 * starting card and decides when the button is enabled, so it turns on only once the user picks
 * the other type. Rotation places the cards side by side in landscape or stacks them otherwise. A
 * successful update shows a dialog, posts an install-success event on EventBus and goes back.
 */
package com.melvelia.nem.ui.productdetail.tvbox.decodeTV

import android.app.Activity
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import butterknife.BindView
import butterknife.OnClick
import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.productdetail.domain.NetgemProduct
import com.melvelia.nem.ui.productdetail.tvbox.installguide.domain.InstallSuccessStatusEvent
import org.greenrobot.eventbus.EventBus

class TVBoxConfigurationDecodeFragment : AbsFragment(), TVBoxActivationContract.View {

    override fun getLayoutResId() = R.layout.tvbox_configuration_decode_fragment

    override fun getScreenTitle(): String =
        getString(R.string.tvbox_configuration_decoder_tv)

    @BindView(R.id.txt_title_hd)     lateinit var txtTitleHd: TextView
    @BindView(R.id.txt_title_4k)     lateinit var txtTitle4k: TextView

    @BindView(R.id.txt_choose_hd)    lateinit var txtChooseHd: View
    @BindView(R.id.txt_choose_4k)    lateinit var txtChoose4k: View

    @BindView(R.id.iv_hd_selected)   lateinit var ivHdSelected: ImageView
    @BindView(R.id.iv_4k_selected)   lateinit var iv4kSelected: ImageView

    @BindView(R.id.card_hd)          lateinit var cardTVHd: CardView
    @BindView(R.id.card_4k)          lateinit var cardTV4k: CardView

    private lateinit var mPresenter: TVBoxActivationPresenter
    /**
     * Read once from the arguments. When it is null, HD is preselected, the button state is never
     * changed and active() does nothing.
     */
    private var netgemInfo: NetgemProduct? = null

    override fun onCreateFinished() {
        super.onCreateFinished()
        // Must be created before any click handler or retry runs, because active() uses it.
        mPresenter = TVBoxActivationPresenter(this, this)
        // The key must match the one written in newInstance. arguments!! throws if the fragment
        // was built without that bundle.
        netgemInfo = arguments!!.getParcelable("netgem_product")
        // Preselects the product's current type: a 4K product starts on the 4K card, which leaves
        // the activate button disabled until the user switches to HD.
        netgemInfo?.apply {
            if (isTV4k()) {
                onChoose4KButtonClicked()
            } else {
                onChooseHDButtonClicked()
            }
        } ?: run {
            onChooseHDButtonClicked()
        }
        // Only a non-portrait start is rearranged here. Later rotations arrive through
        // onConfigurationChanged.
        if (context!!.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            updateCardLayout(context!!.resources.configuration.orientation)
        }
    }

    @OnClick(R.id.btn_activate)
    internal fun active() {
        // product.id!! throws if the product has no id.
        netgemInfo?.let {
            val product = netgemInfo!!
            // The HD option is chosen when the 4K "choose" label is hidden
            mPresenter.active(mAuthRepository.userId, product.id!!, txtChoose4k.visibility != View.VISIBLE)
        }
    }

    @OnClick(R.id.card_4k)
    internal fun onChoose4KButtonClicked() {

        // The selected card is drawn at full scale with higher elevation and a primary-coloured
        // title, while the other card shrinks to 90%. INVISIBLE rather than GONE keeps the label's
        // space, and this visibility is what active() and checkToEnableSubmitButton read back as
        // the selection.
        cardTV4k.scaleX = 1f
        cardTV4k.scaleY = 1f
        cardTV4k.cardElevation = context!!.resources.getDimensionPixelSize(R.dimen.icon_padding).toFloat()
        txtTitle4k.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
        txtTitle4k.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        iv4kSelected.visibility = View.VISIBLE
        txtChoose4k.visibility = View.INVISIBLE

        cardTVHd.scaleX = 0.9f
        cardTVHd.scaleY = 0.9f
        cardTVHd.cardElevation = context!!.resources.getDimensionPixelSize(R.dimen.card_elevation_2dp).toFloat()
        txtTitleHd.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.body2_bg_color, null))
        txtTitleHd.setTextColor(ResourcesCompat.getColor(resources, R.color.text_red, null))
        ivHdSelected.visibility = View.GONE
        txtChooseHd.visibility = View.VISIBLE

        // The button is recomputed after every change because the selection exists only in label
        // visibility.
        checkToEnableSubmitButton()
    }

    @OnClick(R.id.card_hd)
    internal fun onChooseHDButtonClicked() {

        // Mirror of onChoose4KButtonClicked. The two must stay symmetric, or the selection read
        // from txtChoose4k and txtChooseHd goes wrong.
        cardTV4k.scaleX = 0.9f
        cardTV4k.scaleY = 0.9f
        cardTV4k.cardElevation = context!!.resources.getDimensionPixelSize(R.dimen.card_elevation_2dp).toFloat()
        txtTitle4k.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.body2_bg_color, null))
        txtTitle4k.setTextColor(ResourcesCompat.getColor(resources, R.color.text_red, null))
        iv4kSelected.visibility = View.GONE
        txtChoose4k.visibility = View.VISIBLE


        cardTVHd.scaleX = 1f
        cardTVHd.scaleY = 1f
        cardTVHd.cardElevation = context!!.resources.getDimensionPixelSize(R.dimen.icon_padding).toFloat()
        txtTitleHd.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
        txtTitleHd.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        ivHdSelected.visibility = View.VISIBLE
        txtChooseHd.visibility = View.INVISIBLE

        checkToEnableSubmitButton()
    }

    private fun checkToEnableSubmitButton() {
        netgemInfo?.let {
            // Example: for a product whose isTV4k() is false, choosing 4K hides txtChoose4k, so
            // the button is enabled. Choosing HD shows it again and disables the button.
            requireView().findViewById<Button>(R.id.btn_activate).isEnabled =
                if (netgemInfo!!.isTV4k()) txtChooseHd.visibility != View.VISIBLE
                else txtChoose4k.visibility != View.VISIBLE
        }
    }

    override fun updateSuccess() {
        // The event is posted from the dialog's button before the screen is left with
        // onBackPressed.
        SimpleAlertDialog(activity as Activity).showDialog(getString(R.string.my_address_complete_add_message),
            DialogInterface.OnClickListener { _, _ ->
                EventBus.getDefault().post(InstallSuccessStatusEvent())
                activity!!.onBackPressed()
            })
    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        // The retry sends the card selected now, not necessarily the one chosen when the call
        // failed.
        active()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateCardLayout(newConfig.orientation)
    }

    private fun updateCardLayout(configuration: Int) {

        // In landscape, width 0 with weight 1 makes the two cards split the row equally. Any other
        // orientation value takes the stacked, full-width branch. Both casts require the cards'
        // parent to be a LinearLayout, and the params are changed in place.
        if (configuration == Configuration.ORIENTATION_LANDSCAPE ) {
            requireView().findViewById<LinearLayout>(R.id.lay_card).orientation = LinearLayout.HORIZONTAL
            (cardTVHd.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 1f
                height = LinearLayout.LayoutParams.MATCH_PARENT
                width = 0
            }
            (cardTV4k.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 1f
                height = LinearLayout.LayoutParams.MATCH_PARENT
                width = 0
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.lay_card).orientation = LinearLayout.VERTICAL
            (cardTVHd.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 0f
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                width = LinearLayout.LayoutParams.MATCH_PARENT
            }
            (cardTV4k.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 0f
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                width = LinearLayout.LayoutParams.MATCH_PARENT
            }
        }
        // Asks the card row to redraw after its orientation and its children's params have
        // changed.
        requireView().findViewById<LinearLayout>(R.id.lay_card).invalidate()
    }

    override fun getScreenName() = "NETGEM_Configuration_Decoder"

    companion object {
        /**
         * onCreateFinished reads the product back from this bundle, so a fragment built without
         * this factory fails there.
         */
        fun newInstance(product: NetgemProduct): TVBoxConfigurationDecodeFragment {
            val tvBoxConfigurationDecodeFragment = TVBoxConfigurationDecodeFragment()
            val args = Bundle()
            args.putParcelable("netgem_product", product)
            tvBoxConfigurationDecodeFragment.arguments = args
            return tvBoxConfigurationDecodeFragment
        }
    }
}
