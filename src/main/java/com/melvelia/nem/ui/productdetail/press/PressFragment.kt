/*
 * Shows the detail screen for one press product and switches its layout between an activated and a
 * not-activated form. On creation the container is hidden, a PressPresenter is built, and a
 * request is made from the "PRODUCT_ID" argument and the current user id. When displayMainScreen
 * receives the product, it stores it, fills the texts, sets which views are visible for that state
 * and reveals the container. The click handlers open links or copy the promo code from that stored
 * product. A failed GetPressProductUsecase is retried by sending the same request again.
 */
package com.melvelia.nem.ui.productdetail.press

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.press.domain.GetPressProductUsecase
import com.melvelia.nem.ui.productdetail.press.domain.data.PressProduct

class PressFragment : AbsFragment(), PressContract.View {

    var mPresenter : PressPresenter? = null
    /**
     * Null until displayMainScreen runs; every click handler reads its url or promo code from
     * here, so an early click passes a null url or copies nothing.
     */
    var mPressProduct : PressProduct? = null

    @BindView(R.id.did_under_promocode)
    lateinit var divPromotionCode : View
    @BindView(R.id.container)
    lateinit var container : View
    @BindView(R.id.lay_promotion_row)
    lateinit var layPromotionCode : LinearLayout
    @BindView(R.id.lay_inactive_explain)
    lateinit var layInactiveExplain : LinearLayout
    @BindView(R.id.lay_kiosk_assistance)
    lateinit var layKioskAssistance : LinearLayout
    @BindView(R.id.img_copy)
    lateinit var imgCopy : ImageView
    @BindView(R.id.txt_status)
    lateinit var txtStatus : TextView
    @BindView(R.id.txt_creation_assistance)
    lateinit var txtCreationAssistance : TextView
    @BindView(R.id.last_divider)
    lateinit var lastDivider : View
    @BindView(R.id.txt_press_link)
    lateinit var txtPressLink : TextView
    @BindView(R.id.txt_kiosk_assistance)
    lateinit var txtKiokAssistance : TextView
    @BindView(R.id.txt_infos)
    lateinit var txtInfos : TextView
    @BindView(R.id.txt_promotion_code)
    lateinit var txtPromotionCode : TextView

    override fun onCreateFinished() {
        super.onCreateFinished()

        // INVISIBLE keeps the layout space while hiding the views, so their default texts are not
        // seen before displayMainScreen fills them and shows the container.
        container.visibility = View.INVISIBLE
        mPresenter = PressPresenter(this, this)

        getPressProduct()
    }

    private fun getPressProduct() {
        // newInstance stores this with putCharSequence, but the value is a String, so getString
        // reads it back; without arguments the id is null.
        val productId = arguments?.getString("PRODUCT_ID")
        val request = ProductDetailRequest(productId , AuthRepository.getInstance().userId)
        mPresenter?.getPressProductDetail(request)
    }

    override fun getScreenTitle(): String {
        return getString(R.string.txt_title_press)
    }

    override fun getLayoutResId(): Int {
        return R.layout.press_fragment
    }

    override fun getScreenName(): String {
        return "PRESSE_Main"
    }

    override fun displayMainScreen(pressProduct: PressProduct) {
        mPressProduct = pressProduct
        // In the activated form the kiosk assistance row shows and the promo code, inactive
        // explanation and account-creation parts are hidden; the not-activated form reverses this
        // and adds the activable notification and promo code. Both forms take the status and link
        // title from the externalLink entry that matches the state.
        if (pressProduct.isActivated) {
            layInactiveExplain.visibility = View.GONE
            txtCreationAssistance.visibility = View.GONE
            lastDivider.visibility = View.GONE
            imgCopy.visibility = View.GONE
            layKioskAssistance.visibility = View.VISIBLE
            txtKiokAssistance.text = mPressProduct?.externalLink?.kioskAssistance?.title ?: ""
            layPromotionCode.visibility = View.GONE
            divPromotionCode.visibility = View.GONE
            txtStatus.text = mPressProduct?.stateInfo ?: ""
            txtPressLink.text = mPressProduct?.externalLink?.activated?.title ?: ""
        } else {
            txtInfos.text = mPressProduct?.properties?.activableNotification ?: ""
            txtStatus.text = mPressProduct?.stateInfo ?: ""
            txtPressLink.text = mPressProduct?.externalLink?.notActivated?.title ?: ""
            layPromotionCode.visibility = View.VISIBLE
            divPromotionCode.visibility = View.VISIBLE
            layInactiveExplain.visibility = View.VISIBLE
            txtCreationAssistance.visibility = View.VISIBLE
            txtCreationAssistance.text = mPressProduct?.externalLink?.createAccountAssistance?.title ?: ""
            lastDivider.visibility = View.VISIBLE
            layKioskAssistance.visibility = View.GONE
            txtPromotionCode.text = mPressProduct?.promoCode
        }
        // Revealed only after both branches have set every text and visibility.
        container.visibility = View.VISIBLE
    }

    @OnClick(R.id.txt_press_link)
    fun onPressLinkClicked() {
        activity?.let {
            // The comparison with true is needed because the chained value is nullable; a null
            // product falls through to the not-activated url.
            if (mPressProduct?.isActivated == true) {
                CustomTabActivityHelper.loadUrl(it, mPressProduct?.externalLink?.activated?.url)
            } else {
                CustomTabActivityHelper.loadUrl(it, mPressProduct?.externalLink?.notActivated?.url)
            }
        }
    }

    @OnClick(R.id.txt_kiosk_assistance)
    fun onAssistanceLinkClicked() {
        activity?.let {
            CustomTabActivityHelper.loadUrl(it, mPressProduct?.externalLink?.kioskAssistance?.url)
        }
    }

    @OnClick(R.id.txt_creation_assistance)
    fun onCreationLinkClicked() {
        activity?.let {
            CustomTabActivityHelper.loadUrl(it, mPressProduct?.externalLink?.createAccountAssistance?.url)
        }
    }

    @OnClick(R.id.img_copy)
    fun onCopyClicked(){
        // Does nothing until a product is loaded; it then puts the promo code on the clipboard as
        // plain text labelled "promoCode" and shows a toast.
        mPressProduct?.let {
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("promoCode", it.promoCode)
            clipboard.setPrimaryClip(clip)
            showToast(R.string.txt_info_already_copied)
        }
    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        // Only a failure of the product fetch is retried here; other use case classes are ignored.
        if(GetPressProductUsecase::class.java == failedUseCase){
            getPressProduct()
        }
    }

    companion object {
        /**
         * Puts the title and product id in the fragment's arguments; of these two, this class
         * reads only "PRODUCT_ID".
         */
        fun newInstance(title : String , productId : String) : AbsFragment {
            val fragment = PressFragment()
            val bundle = Bundle()
            bundle.putCharSequence("title" , title)
            bundle.putCharSequence("PRODUCT_ID" , productId)
            fragment.arguments = bundle
            return fragment
        }

    }
}
