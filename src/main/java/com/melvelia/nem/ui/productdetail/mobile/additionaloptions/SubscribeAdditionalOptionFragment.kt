/*
 * Shows a screen for subscribing to, or unsubscribing from, one additional mobile option on a
 * contract line. newInstance stores the option, contract id, phone line and current offer code as
 * arguments. onCreateFinished keeps the root hidden, adds the option view, creates the presenter
 * and requests the effective date. The presenter answers through showInfo, which shows the root,
 * sets up the acceptance switches only when subscribing, and fills in the migration date. The
 * confirm button sends a request that flips the option's state, and subscribeSuccess posts an
 * event and leaves the screen.
 */
package com.melvelia.nem.ui.productdetail.mobile.additionaloptions

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import butterknife.BindView
import butterknife.OnCheckedChanged
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl
import com.melvelia.nem.network.download.DownloadListener
import com.melvelia.nem.network.download.DownloadStatus
import com.melvelia.nem.network.download.FileUtils
import com.melvelia.nem.network.download.SilentDownloadAdapter
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.MobileAdditionalOptionViewNew
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.mobile.additionaloptions.domain.AdditionalOptionRequest
import com.melvelia.nem.ui.productdetail.mobile.additionaloptions.domain.AdditionalOptionRequestItem
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.AdditionalOption
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse
import com.melvelia.nem.ui.productdetail.mobile.migrationofferconfirmation.domain.UpdateMigrationSuccessEvent
import com.melvelia.nem.utils.DateTimeUtils
import com.melvelia.nem.utils.StringUtil

import org.greenrobot.eventbus.EventBus

class SubscribeAdditionalOptionFragment : AbsFragment(), SubscribeAdditionalOptionContract.View {
    companion object {
        /**
         * The argument keys set here are read back later: PRODUCT_INFO by getScreenTitle and
         * onCreateFinished, PRODUCT_ID by getProductDetail, and PHONE and MVNO_CURRENT_OFFER by
         * showInfo.
         */
        fun newInstance(additionalOption: AdditionalOption, referentContract: String, line: String, optionCode: String): AbsFragment {
            val fragment = SubscribeAdditionalOptionFragment()
            val bundle = Bundle()
            bundle.putParcelable("PRODUCT_INFO", additionalOption)
            bundle.putString("PRODUCT_ID", referentContract)
            bundle.putString("PHONE", line)
            bundle.putString("MVNO_CURRENT_OFFER", optionCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    @BindView(R.id.lay_additional_option_holder)
    lateinit var additionalOptionsHolder: LinearLayout

    @BindView(R.id.btn_confirm)
    lateinit var btnConfirm: Button

    @BindView(R.id.lay_root)
    lateinit var layRoot: LinearLayout

    @BindView(R.id.txt_choice_line)
    lateinit var txtChoiceLigne: TextView

    @BindView(R.id.txt_migration_contract)
    lateinit var txtMigrationContract: TextView

    @BindView(R.id.txt_migration_date)
    lateinit var txtMigrationDate: TextView

    @BindView(R.id.txt_migration_date_label)
    lateinit var txtMigrationDateLabel: TextView

    @BindView(R.id.swt_accept_contract)
    lateinit var swtAcceptContract: SwitchCompat

    @BindView(R.id.swt_accept_legal)
    lateinit var swtAcceptLegal: SwitchCompat

    @BindView(R.id.lay_accept_condition)
    lateinit var layAcceptConditiona: LinearLayout

    @BindView(R.id.lay_accept_14_day)
    lateinit var layAccept14days: LinearLayout

    /**
     * Set when the conditions download starts and cleared on completion or network error, so
     * repeated taps on the link don't start a second download.
     */
    private var isConditionsDownloading: Boolean = false

    /**
     * Compared with the new orientation in onConfigurationChanged to decide whether the holder
     * width is computed again.
     */
    var currentConfigOrientation: Int = 0
    /**
     * Assigned only in onCreateFinished, and only when the option argument is present, so every
     * later use relies on that having happened.
     */
    lateinit var mPresenter: SubscribeAdditionalOptionContract.Presenter
    var mAdditionalOption: AdditionalOption? = null

    override fun getLayoutResId(): Int {
        return R.layout.mobile_subscribe_addtional_option
    }

    override fun getScreenName(): String {
        return "MVNO_Update_Option"
    }

    /**
     * The subscribe title is chosen only when the option exists and is not yet subscribed; a
     * missing or subscribed option gives the unsubscribe title.
     */
    override fun getScreenTitle(): String {
        val additionalOptionFromBundle: AdditionalOption? = arguments?.getParcelable<AdditionalOption>("PRODUCT_INFO")
        if (additionalOptionFromBundle != null) {
            if (!additionalOptionFromBundle.subscribed) {
                return getString(R.string.txt_title_subscribe_additional_option)
            }
        }
        return getString(R.string.txt_title_un_subscribe_additional_option)
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        // Returns before touching any view when the fragment has no activity.
        if (activity == null) {
            return
        }
        // The root stays invisible until showInfo has data to fill it.
        layRoot.visibility = View.INVISIBLE
        reconfigLayout()
        mAdditionalOption = arguments?.getParcelable<AdditionalOption>("PRODUCT_INFO")
        mAdditionalOption?.let {
            val switchView = MobileAdditionalOptionViewNew(activity!!)
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            val margin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            // Side margins get the dimension once and vertical margins get it twice, so a 16px
            // margin gives 16px left and right and 32px top and bottom.
            params.setMargins(margin, margin * 2, margin, margin * 2)
            additionalOptionsHolder.addView(switchView, params)
            switchView.displayAdditionalOptionSelectable(it, false)
            // The presenter and the first request exist only when the option argument was found;
            // without it the root stays invisible.
            mPresenter = SubscribeAdditionalOptionPresenter(this, this)
            getInfos()
        }
    }

    private fun getInfos() {
        // No effective-date request is made when the ids can't be built.
        getProductDetail()?.let {
            mPresenter.getEffectiveDate(it.customerId, it.productId)
        }
    }

    private fun getProductDetail(): ProductDetailRequest? {
        var currentCustomerId: String? = AuthRepository.getInstance().getUserId()
        var contractId: String? = arguments?.getString("PRODUCT_ID")
        // Returns null when either the logged-in user id or the contract argument is missing, and
        // every caller then skips its request.
        return if (currentCustomerId == null || contractId == null) {
            null
        } else ProductDetailRequest(contractId, currentCustomerId)
    }

    /**
     * A null option yields false, so it is handled like an unsubscribe.
     */
    private fun isToSubscribeOption(): Boolean = mAdditionalOption?.subscribed == false

    override fun showInfo(response: MobileOptionResponse) {
        // When subscribing, confirm starts disabled and is enabled only by
        // onAcceptContractCheckedChange once both switches are on.
        if (isToSubscribeOption()) {
            layAcceptConditiona.visibility = View.VISIBLE
            layAccept14days.visibility = View.VISIBLE
            btnConfirm.setEnabled(false)

            val string: String = getString(R.string.mobile_offer_confirmation_contract_1)
            val ssBuilder = SpannableString(getString(R.string.mobile_offer_confirmation_contract_1))

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    downloadConditionPdf(response.contractualConditions)
                }
            }

            // The clickable range runs from the first occurrence of the link text to the end of
            // the sentence; in a 40-character sentence where the link text begins at 25,
            // characters 25 to 39 react to a tap.
            ssBuilder.setSpan(
                    clickableSpan,
                    string.indexOf(getString(R.string.txt_linked_offer_conditional_text_link), startIndex = 0, ignoreCase = false),
                    string.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            txtMigrationContract.setText(ssBuilder)
            // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
            txtMigrationContract.setMovementMethod(LinkMovementMethod.getInstance())
        } else {
            layAcceptConditiona.visibility = View.GONE
            layAccept14days.visibility = View.GONE
            btnConfirm.setEnabled(true)
        }

        layRoot.visibility = View.VISIBLE
        txtChoiceLigne.text = arguments?.getString("PHONE") ?: ""

        val currentOptionCode = arguments?.getString("MVNO_CURRENT_OFFER")

        /** Get current contract */
        val sub = response.options?.filter { it.optionCode == currentOptionCode }?.firstOrNull()
        val currentSub = sub

        /** Get current options */
        val currentOptions = currentSub?.additionalOptions?.filter { it.optionCode == mAdditionalOption?.optionCode }

        // Shows the "active next month" label and hides the date when the chosen option isn't in
        // that offer's additional options or the offer has no migration date.
        if (currentOptions.isNullOrEmpty() || StringUtil.isNullOrEmpty(currentSub?.migrationDate)) {
            txtMigrationDateLabel.text = getString(R.string.txt_mvno_active_next_month)
            txtMigrationDate.visibility = View.GONE
        } else
            currentSub?.migrationDate?.let {
                // Converts a timestamp with a zone offset into day/month/year, only for display.
                txtMigrationDate.text = DateTimeUtils.convertDateString(
                        it,
                        "yyyy-MM-dd HH:mm:ssZZZZZ",
                        "dd/MM/yyyy"
                )
            }
    }

    // validate option
    @OnCheckedChanged(R.id.swt_accept_legal, R.id.swt_accept_contract)
    fun onAcceptContractCheckedChange() {
        // Confirm is enabled only while both the legal and the contract switches are checked.
        val enableBtn = swtAcceptLegal.isChecked && swtAcceptContract.isChecked
        btnConfirm.isEnabled = enableBtn
    }

    @OnClick(R.id.btn_confirm)
    fun subscribeAnAdditionalOption() {
        mAdditionalOption?.let {
            // The requested state is the opposite of the current one, so a subscribed option
            // becomes an unsubscribe request and an unsubscribed option becomes a subscribe
            // request.
            val requestItem = AdditionalOptionRequestItem(it.optionCode, !it.subscribed)
            val requestBody = AdditionalOptionRequest(mutableListOf(requestItem))
            // Nothing is sent when the user or contract id is missing.
            getProductDetail()?.let {
                mPresenter.subscribeAdditionalOption(it, requestBody)
            }
        }
    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        // Whatever use case failed, the retry reloads the effective date.
        getInfos()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Width is computed again only when the orientation differs from the stored value.
        if (newConfig.orientation != currentConfigOrientation) {
            reconfigLayout()
        }
    }

    override fun subscribeSuccess() {
        SimpleAlertDialog(activity).showDialog(
                getString(R.string.mobile_offer_confirmation_success_message), { _, _ ->
                    (activity)?.let {
                        // The event is posted before going back, so subscribers can refresh before
                        // the previous screen shows again.
                        EventBus.getDefault().post(UpdateMigrationSuccessEvent())
                        it.onBackPressed()
                    }
                }, getString(R.string.mobile_linked_offer_success_title))
    }


    private fun reconfigLayout() {
        val resource = resources
        val orientation = resource.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val metrics = Resources.getSystem().getDisplayMetrics()
            // In landscape the holder takes half the width left after the menu: a 1920px display
            // with a 320px menu gives 1600px, so the holder is 800px wide.
            val width = metrics.widthPixels - resources.getDimensionPixelSize(R.dimen.menu_w)
            val w = width / 2
            additionalOptionsHolder.layoutParams.width = w
        } else {
            additionalOptionsHolder.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The layout params are changed in place, so a new layout pass must be requested for the
        // width to take effect.
        additionalOptionsHolder.requestLayout()
    }

    private fun downloadConditionPdf(contractualConditions: String) {
        if (isConditionsDownloading) return
        // If the PDF is already on storage it is opened directly and no download starts.
        if (!FileUtils.isDownloadingFileExistInSdcard(contractualConditions, context)) {
            val downloadCreator = DirectLinkPdfDownloadCreatorImpl(contractualConditions, "MVNO-Contractual-Conditions.pdf")
            downloadCreator.registerCallback(object : DownloadListener {

                override fun onNetworkError() {
                    isConditionsDownloading = false
                }

                override fun onDownloadComplete(status: DownloadStatus) {
                    isConditionsDownloading = false
                }

                override fun onDownloadStart() {
                    isConditionsDownloading = true
                }

                override fun onPutInQueue(referentId: Long) {
                }

                // Asks for a notification when the download completes.
                override fun showCompleteNotification(): Boolean = true

                override fun onDownloadIdle() {}
            })
            // Needs the host activity held by AbsFragment; the adapter runs the download in the
            // background using the callbacks registered above.
            SilentDownloadAdapter(mAbsActivity!!.applicationContext, downloadCreator, this).download()
        } else {
            FileUtils.openPDFFile(context, FileUtils.getDownloadedFilePath(contractualConditions, context))
        }
    }

}
