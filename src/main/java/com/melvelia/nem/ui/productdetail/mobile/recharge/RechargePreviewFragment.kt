/*
 * Shows a purchase preview for a mobile recharge, built from the item and product reference passed
 * in the fragment arguments, and submits the chosen extras through the presenter. onCreateFinished
 * fills the description, address, total volume, total price and a clickable terms link, and the
 * submit button stays disabled until both acceptance switches are on. On success the presenter's
 * URL opens in a web view for result, and onActivityResult then returns to the consumption
 * dashboard with a refresh event or opens contact us. The terms link downloads the contract PDF or
 * opens the copy already on disk, with isDownloadingPdf shared between the link handler and the
 * download callbacks.
 */
package com.melvelia.nem.ui.productdetail.mobile.recharge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import butterknife.BindView
import butterknife.OnCheckedChanged
import butterknife.OnClick
import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl
import com.melvelia.nem.network.download.DownloadListener
import com.melvelia.nem.network.download.DownloadStatus
import com.melvelia.nem.network.download.FileUtils
import com.melvelia.nem.network.download.SilentDownloadAdapter
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.contactus.ContactUsFragment
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.domain.MelveliaTask
import com.melvelia.nem.ui.productdetail.mobile.consumption.dashboard.ConsumptionDashboardFragment
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MvnoExtraItem
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.RefreshMobileProductEvent
import com.melvelia.nem.ui.productdetail.mobile.recharge.domain.ExtraRequest
import com.melvelia.nem.ui.productdetail.mobile.recharge.domain.ListExtraRequest
import com.melvelia.nem.ui.productdetail.mobile.recharge.domain.OnlinePaymentResponse
import com.melvelia.nem.utils.Constant
import com.melvelia.nem.utils.StringUtil
import org.greenrobot.eventbus.EventBus

class RechargePreviewFragment : AbsFragment(), RechargePreviewContract.View {

    @BindView(R.id.btn_submit_recharge)
    lateinit var btnRechargeSubmit: Button

    @BindView(R.id.txt_recharge_description)
    lateinit var txtDescription: TextView

    @BindView(R.id.txt_recharge_preview_customer_address)
    lateinit var txtAddress: TextView

    @BindView(R.id.txt_recharge_amount)
    lateinit var txtRechargeAmount: TextView

    @BindView(R.id.txt_recharge_price)
    lateinit var txtRechargePrice: TextView

    @BindView(R.id.txt_recharge_term_explain)
    lateinit var txtRechargeTermExplain: TextView

    @BindView(R.id.swt_accept_contract_recharge)
    lateinit var swtRechargeContract: SwitchCompat

    @BindView(R.id.swt_accept_legal_recharge)
    lateinit var swtRechargeLegal: SwitchCompat

    /**
     * Created in onCreateFinished; while it is null, postRecharge sends nothing.
     */
    var mPresenter: RechargePreviewPresenter? = null

    /**
     * Read from the "PRODUCT_INFO" argument; if it is absent, none of the views are filled and the
     * button keeps its layout state.
     */
    var mMvnoExtraItem: MvnoExtraItem? = null

    /**
     * Set by onDownloadStart and cleared on completion or network error, so taps on the terms link
     * are ignored while a download runs.
     */
    private var isDownloadingPdf: Boolean = false


    override fun getLayoutResId() = R.layout.mobile_recharge_preview_purchase_fragment


    override fun getScreenName(): String {
        return "TRUNK_Preview_Purchase"
    }

    override fun getScreenTitle(): String {
        return getString(R.string.txt_mvno_recharge_preview)
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        mPresenter = RechargePreviewPresenter(this, this)
        mMvnoExtraItem = arguments?.getParcelable("PRODUCT_INFO")
        mMvnoExtraItem?.let { productItem ->
            txtDescription.text = productItem.properties?.purchaseInformationValidation
            txtAddress.text = productItem.invoiceIdentity?.identityInfoPlusAddress2
            // Total volume in Go: a choice whose unit is "Go" counts as is, and any other unit is
            // divided by 1000. For example, 2 × 5 Go plus 1 × 500 of another unit gives 10 + 0.5 =
            // 10.5. Missing values count as 0, and null choices give 0.0.
            val amount = productItem.choices?.let {
                var totalAmountGo = 0.0
                for (item in it) {
                    totalAmountGo += if (item.volume?.unit == "Go") {
                        (item.volume?.value?.toDouble() ?: 0.0) * item.quantity
                    } else {
                        ((item.volume?.value?.toDouble() ?: 0.0) / 1000) * item.quantity
                    }
                }
                totalAmountGo
            } ?: 0.0
            txtRechargeAmount.text = StringUtil.formatVolumeMoGo(amount)
            // Price total is the sum of price times quantity, e.g. 4.99 × 2 = 9.98; with null
            // choices it stays null and the price text is set to null.
            val total = productItem.choices?.let {
                var total = 0.0
                for (item in it) {
                    total += (item.price?.value ?: 0.0) * item.quantity
                }
                total
            }
            txtRechargePrice.text = total?.let { StringUtil.formatPrice(it) }
            val text = getString(R.string.mobile_offer_confirmation_contract_1)
            val ss = SpannableString(getString(R.string.mobile_offer_confirmation_contract_1))
            val clickableSpanForTermAndCondition = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // display term and condition pdf file
                    downloadConditionPdf(productItem.properties?.contractualCondition)
                }
            }
            // The span runs from the first occurrence of the link text to the end of the contract
            // sentence, so the link string must appear inside the contract string, since indexOf
            // returns -1 otherwise.
            ss.setSpan(clickableSpanForTermAndCondition, text.indexOf(getString(R.string.txt_linked_offer_conditional_text_link)), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            txtRechargeTermExplain.text = ss
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            txtRechargeTermExplain.movementMethod = LinkMovementMethod.getInstance()
            // Sets the initial button state from the switches' current values.
            refreshButtonStatus()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The payment web view's redirect goes back to the dashboard or to contact us.
        if (requestCode == Constant.REQUEST_CODE_RECHARGE && resultCode == Activity.RESULT_OK) {
            // A missing extra yields -1, which matches neither redirect, so nothing happens.
            val goToScreen = data?.getIntExtra("REDIRECT_TO", -1)
            if (goToScreen == Constant.WEBVIEW_REDIRECT_MVNO_CONSUMPTION) {
                val currentTab = data?.getStringExtra("PRODUCT_INFO")
                // A missing tab extra is passed on as an empty string.
                backToConsumptionDashboard(currentTab ?: "")
            } else if (goToScreen == Constant.WEBVIEW_REDIRECT_CONTACT_US) {
                gotoContactUs()
            }
        }
    }

    private fun backToConsumptionDashboard(currentTab: String) {
        // Pops back to the dashboard and hands the transaction a task that posts
        // RefreshMobileProductEvent for the tab, so the dashboard can reload the product.
        HomeFragmentTransaction(activity).popAFragmentFromBacstackWithTask(ConsumptionDashboardFragment::class.java, object : MelveliaTask {
            override fun execute() {
                EventBus.getDefault().post(RefreshMobileProductEvent(currentTab))
            }
        })
    }

    private fun gotoContactUs() {
        HomeFragmentTransaction(activity).add(ContactUsFragment.newInstance(false))
    }

    override fun onPostRechargeSuccess(onlinePaymentResponse: OnlinePaymentResponse?) {
        onlinePaymentResponse?.let {
            // A null response opens nothing; the web view's result comes back to onActivityResult
            // under REQUEST_CODE_RECHARGE.
            CustomTabActivityHelper.openWebviewForResult(this, it.url, Constant.REQUEST_CODE_RECHARGE)
        }
    }


    @OnCheckedChanged(R.id.swt_accept_contract_recharge, R.id.swt_accept_legal_recharge)
    fun onCheckedChange() {
        // Both acceptance switches share this handler, so toggling either one re-evaluates the
        // button.
        refreshButtonStatus()
    }

    @OnClick(R.id.btn_submit_recharge)
    fun postRecharge() {
        // Only choices with a positive quantity are sent, as reference and quantity pairs. If the
        // item or its choices are null the method returns, but if every quantity is 0 an empty
        // list is still built.
        val correspondingExtras = mMvnoExtraItem?.choices?.filter { it.quantity > 0 }?.map {
            ExtraRequest(it.reference, it.quantity)
        } ?: return
        val request = ListExtraRequest(correspondingExtras)
        val productId = arguments?.getString("PRODUCT_ID")
        val userId = AuthRepository.getInstance().userId
        // Without a product id the request is not submitted.
        if (productId != null) {
            mPresenter?.submitRechargeInfos(userId, productId, request)
        }
    }

    private fun refreshButtonStatus() {
        // Both the contract and legal switches must be checked.
        btnRechargeSubmit.isEnabled = (swtRechargeContract.isChecked && swtRechargeLegal.isChecked)
    }

    /**
     * check if the file already exist
     * @param linkUltimateFragmentString : the link to download
     */
    internal fun downloadConditionPdf(linkUltimateFragmentString: String?) {
        // A download already in progress blocks another one from starting.
        if (isDownloadingPdf) {
            return
        }
        linkUltimateFragmentString?.let {
            if (it.isNotEmpty()) {
                // When the file already exists on disk it is opened directly instead of being
                // downloaded again.
                if (!FileUtils.isDownloadingFileExistInSdcard(it, context)) {
                    // The download is saved under this fixed file name, whatever the link is.
                    val pdfName = "conditions-contractuelles-melvelia-mobile.pdf"
                    val downloadMelvelia = DirectLinkPdfDownloadCreatorImpl(it, pdfName)
                    downloadMelvelia.registerCallback(object : DownloadListener {
                        override fun onDownloadStart() {
                            isDownloadingPdf = true
                        }

                        override fun onDownloadComplete(res: DownloadStatus) {
                            isDownloadingPdf = false
                        }

                        override fun onDownloadIdle() {

                        }

                        override fun onNetworkError() {
                            isDownloadingPdf = false
                        }

                        override fun onPutInQueue(idDownload: Long) {

                        }

                        override fun showCompleteNotification(): Boolean {
                            return true
                        }

                    })

                    // Starts the download with the application context and this fragment, and the
                    // listener above updates the flag as it progresses.
                    SilentDownloadAdapter(mAbsActivity!!.applicationContext, downloadMelvelia, this).download()
                } else {
                    FileUtils.openPDFFile(context, FileUtils.getDownloadedFilePath(it, context))
                }
            }
        }
    }


    companion object {
        /**
         * Stores the keys that onCreateFinished and postRecharge read; a null reference leaves
         * "PRODUCT_ID" null, so submitting is skipped.
         */
        fun newInstance(mvnoExtraItem: MvnoExtraItem, reference: String?): AbsFragment {
            val fragment = RechargePreviewFragment()
            val args = Bundle()
            args.putParcelable("PRODUCT_INFO", mvnoExtraItem)
            // Add id of product , it will be submit recharge
            args.putString("PRODUCT_ID", reference)
            fragment.arguments = args
            return fragment
        }
    }
}
