/*
 * Shows a linked mobile offer for an existing line in two stages. In the selecting stage the user
 * toggles additional options. In the preview stage the chosen options, migration date and
 * contractual conditions are shown, and two switches must be accepted before confirming.
 * onCreateFinished picks the stage: preview when forceDestination equals FORCE_TO_PREVIEW_MODE,
 * using the response passed in the arguments; otherwise the presenter fetches the offer and calls
 * displayMobileLinkedOffer. Confirming while selecting writes the switch states into the response
 * and pushes a new preview instance of this fragment; confirming in preview asks the presenter to
 * migrate the line, and goToMobileMainScreen shows the success dialog.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail

import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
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
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.MobileAdditionalOptionViewNew
import com.melvelia.nem.ui.common.view.MobileOfferViewNew
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.mobile.MobileProductFragment
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.GetMobileLinkedOfferUseCase
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.MigrateMobileLineUseCase
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileLinkedOfferParams
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOption
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.RefreshMobileProductEvent
import com.melvelia.nem.utils.DateTimeUtils

import org.greenrobot.eventbus.EventBus

class MobileLinkedOfferFragment : AbsFragment(), MobileLinkedOfferContract.View {


    @BindView(R.id.txt_choice_line) lateinit var txtChoiceLigne: TextView
    @BindView(R.id.txt_migration_contract) lateinit var txtMigrationContract: TextView
    @BindView(R.id.txt_migration_date) lateinit var txtMigrationDate: TextView
    @BindView(R.id.mobile_offer_view) lateinit var mobileOfferView: MobileOfferViewNew
    @BindView(R.id.lay_offer_options_container) lateinit var layOfferOptionsHolder: LinearLayout
    @BindView(R.id.lay_contractual_block) lateinit var layContractualBlock: LinearLayout
    @BindView(R.id.lay_additional_option_holder) lateinit var layAdditionalOptionHolder: LinearLayout
    @BindView(R.id.lay_root) lateinit var layRoot: View
    @BindView(R.id.swt_accept_legal) lateinit var swtAcceptLegal: SwitchCompat
    @BindView(R.id.swt_accept_contract) lateinit var swtAcceptContract: SwitchCompat
    @BindView(R.id.btn_confirm) lateinit var btnConfirm: Button

    /**
     * Created in onCreateFinished; the non-null assertions in the fetch, retry and confirm paths
     * depend on that having run first.
     */
    private var mPresenter: MobileLinkedOfferPresenter? = null
    /**
     * True while option switches are shown and the button reads continue; displayPreviewOption
     * sets it false, which changes both the confirm and back handling.
     */
    private var isInSelectingOptionMode = true
    /**
     * Filled in the same order as the first option's additionalOptions, so onConfirmButtonClicked
     * can match each view to its option by index.
     */
    private val listAdditionalView: MutableList<MobileAdditionalOptionViewNew> = arrayListOf()
    /**
     * Response used by confirm and by the migrate retry; set from the arguments in preview mode or
     * from displayMobileLinkedOffer after a fetch.
     */
    private var mMobileOptionResponse: MobileOptionResponse? = null
    /**
     * Raised when a conditions download starts and cleared on completion or network error; while
     * raised, further link taps are ignored.
     */
    private var isConditionsDownloading: Boolean = false

    /**
     * Avoid showing the back-to-main confirmation dialog more than once.
     */
    private var isShowDialogDialogBackToMainAlready: Boolean = false

    companion object {

        /**
         * Value of forceDestination that makes onCreateFinished skip the fetch and render the
         * passed response directly as a preview.
         */
        const val FORCE_TO_PREVIEW_MODE = "force_to_preview_mode"

        /**
         * The params always go under "PRODUCT_INFO"; the response goes under
         * "MVNO_OPTION_RESPONSE" only when non-null. Both keys are read back elsewhere in this
         * fragment.
         */
        fun newInstance(params: MobileLinkedOfferParams, mobileOfferResponse: MobileOptionResponse?): AbsFragment {
            val bundle = Bundle()
            bundle.putParcelable("PRODUCT_INFO", params)
            if (mobileOfferResponse != null) {
                bundle.putParcelable("MVNO_OPTION_RESPONSE", mobileOfferResponse)
            }
            val frag = MobileLinkedOfferFragment()
            frag.arguments = bundle
            return frag
        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.mobile_linked_offer_existing_line_fragment
    }

    override fun getScreenTitle(): String {
        return getString(R.string.mobile_active_line)
    }

    override fun getScreenName(): String {
        return "MVNO_Linked_Offer_Attach_Existing_Line"
    }

    /**
     * Destination to force user to another state.
     */
    private var mForceDestination: String = ""

    override fun onCreateFinished() {
        super.onCreateFinished()
        reconfigLayoutByOrientation()
        // The root stays hidden until one of the display methods has filled it, so no half-built
        // screen is shown while loading.
        layRoot.visibility = View.GONE
        mPresenter = MobileLinkedOfferPresenter(this, this)
        val params: MobileLinkedOfferParams? = arguments?.getParcelable("PRODUCT_INFO")
        mForceDestination = params?.forceDestination ?: ""
        if (mForceDestination == FORCE_TO_PREVIEW_MODE) {
            // If no response was passed in preview mode, nothing is rendered and the root stays
            // hidden.
            mMobileOptionResponse = if (arguments != null) arguments!!.getParcelable("MVNO_OPTION_RESPONSE") else null
            mMobileOptionResponse?.let {
                // Only the first option of the response is ever displayed in either stage.
                val firstOption = it.options?.first()
                displayPreviewOption(firstOption, it.contractualConditions)
            }
        } else {
            mPresenter!!.getMobileLinkedOffer(mAuthRepository.userId, getRefContract())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        reconfigLayoutByOrientation()
    }

    /**
     * Reconfig layout by orientation for display suitably to device
     */
    private fun reconfigLayoutByOrientation() {
        val conf = resources.configuration
        //Check for landscape mode
        if (conf.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The holder takes half of the width left beside the side menu. For example, a 1920 px
            // display with a 400 px menu gives 1520, so the holder is 760 px wide.
            val size = Resources.getSystem().displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.menu_w)
            layOfferOptionsHolder.layoutParams.width = size / 2
        } else {
            // In portrait the holder fills the available width.
            layOfferOptionsHolder.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        }
    }

    override fun displayMobileLinkedOffer(mobileOfferResponse: MobileOptionResponse?) {
        // Returns early when the fragment is detached or the options list is null.
        if (activity == null || (mobileOfferResponse != null && mobileOfferResponse.options == null)) {
            return
        }

        mobileOfferResponse!!.options!!.let {
            // An empty list leaves the response unstored and the root hidden.
            if (it.isEmpty()) {
                return
            }
            mMobileOptionResponse = mobileOfferResponse
            val firstOption = it.first()
            val additionals = firstOption.additionalOptions
            val contractualConditions = mobileOfferResponse.contractualConditions
            // With no additional options there is nothing to select, so this fragment goes
            // straight to the preview stage.
            if (additionals == null || additionals.isEmpty()) {
                displayPreviewOption(firstOption, contractualConditions)
            } else {
                isInSelectingOptionMode = true
                // The selecting stage needs no legal acceptance, so the contract block is hidden
                // and the button stays enabled.
                layContractualBlock.visibility = View.GONE
                btnConfirm.isEnabled = true
                mobileOfferView.displayDefaultOption(firstOption)
                val space = resources.getDimensionPixelSize(R.dimen.tiles_space)
                // Each option gets a switchable view with tile-space margins. The views are
                // appended to listAdditionalView in the same order as the options.
                additionals.forEach { option ->
                    val itemOptionView = MobileAdditionalOptionViewNew(activity!!)
                    itemOptionView.displayAdditionalOptionSelectable(option, true)
                    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(space, space, space, space)
                    layAdditionalOptionHolder.addView(itemOptionView, layoutParams)
                    listAdditionalView.add(itemOptionView)
                }
            }
            refreshTextForConfirmButton()
            layRoot.visibility = View.VISIBLE
        }
    }

    /**
     * Renders the confirmation stage. The button stays disabled until
     * onAcceptContractCheckedChange sees both switches checked.
     */
    private fun displayPreviewOption(firstOption: MobileOption?, contractualConditions: String?) {
        firstOption?.let { it ->
            isInSelectingOptionMode = false
            btnConfirm.isEnabled = false
            layContractualBlock.visibility = View.VISIBLE
            // Keeps only the options whose selected flag is true; in the normal flow those flags
            // were written by the previous instance's confirm handler.
            val additionals = firstOption.additionalOptions?.filter { it.selected }
            if (additionals != null && additionals.isNotEmpty()) {
                val space = resources.getDimensionPixelSize(R.dimen.tiles_space)
                for (option in additionals) {
                    val itemOptionView = MobileAdditionalOptionViewNew(activity!!)
                    // Passing false shows the option read-only, unlike the selectable views of the
                    // first stage.
                    itemOptionView.displayAdditionalOptionSelectable(option, false)
                    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(space, space, space, space)
                    layAdditionalOptionHolder.addView(itemOptionView, layoutParams)
                    listAdditionalView.add(itemOptionView)
                }
                layAdditionalOptionHolder.visibility = View.VISIBLE
            } else {
                layAdditionalOptionHolder.visibility = View.GONE
            }

            mobileOfferView.displayDefaultOption(it)
            // Reformats the migration date from the "yyyy-MM-dd HH:mm:ssZZZZZ" pattern to
            // "dd/MM/yyyy".
            txtMigrationDate.text = DateTimeUtils.convertDateString(it.migrationDate, "yyyy-MM-dd HH:mm:ssZZZZZ", "dd/MM/yyyy")

            val params: MobileLinkedOfferParams? = arguments!!.getParcelable("PRODUCT_INFO")
            txtChoiceLigne.text = params?.line
            val stringPattern = getString(R.string.mobile_offer_confirmation_contract_1)
            val sourceString = getString(R.string.mobile_offer_confirmation_contract_1)
            val coloredString = SpannableString(sourceString)
            // The clickable range runs from the first occurrence of the link text inside the
            // confirmation string to the end of that string. Tapping it downloads or opens the
            // conditions PDF.
            coloredString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    downloadConditionPdf(contractualConditions)
                }
            }, stringPattern.indexOf(getString(R.string.txt_linked_offer_conditional_text_link)), stringPattern.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            txtMigrationContract.text = coloredString
            // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
            txtMigrationContract.movementMethod = LinkMovementMethod.getInstance()
            refreshTextForConfirmButton()
            layRoot.visibility = View.VISIBLE
        }
    }

    private fun refreshTextForConfirmButton() {
        // The label shows continue while selecting and confirm in the preview stage.
        if (isInSelectingOptionMode) {
            btnConfirm.text = getString(R.string.COMMON_continuer)
        } else {
            btnConfirm.text = getString(R.string.COMMON_confirm)
        }
    }

    /**
     * On a successful migration, the dialog's button pops the back stack to MobileProductFragment
     * and posts RefreshMobileProductEvent so subscribers reload the product.
     */
    override fun goToMobileMainScreen() {
        val objDialog = SimpleAlertDialog(this.activity)
        objDialog.showDialog(getString(R.string.mobile_linked_offer_success_message), DialogInterface.OnClickListener { _, _ ->
            HomeFragmentTransaction(activity).popAFragmentFromBacstack(MobileProductFragment::class.java)
            EventBus.getDefault().post(RefreshMobileProductEvent())
        }, getString(R.string.mobile_linked_offer_success_title))

    }

    /**
     * Chooses the retry by comparing the failed use case class. A fetch is repeated with the same
     * user and contract; a migration is repeated only when a response is stored.
     */
    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        if (GetMobileLinkedOfferUseCase::class.java == failedUseCase) {
            mPresenter!!.getMobileLinkedOffer(mAuthRepository.userId, getRefContract())
        } else if (MigrateMobileLineUseCase::class.java == failedUseCase) {
            mMobileOptionResponse?.let {
                mPresenter!!.migrateLine(mAuthRepository.userId, getRefContract(), it)
            }
        }
    }

    /**
     * Bound to both switches; the button is enabled only when the legal and contract switches are
     * both checked.
     */
    @OnCheckedChanged(R.id.swt_accept_contract, R.id.swt_accept_legal)
    fun onAcceptContractCheckedChange() {
        btnConfirm.isEnabled = swtAcceptLegal.isChecked && swtAcceptContract.isChecked
    }

    @OnClick(R.id.btn_confirm)
    fun onConfirmButtonClicked() {
        // Both branches need arguments and a stored response; otherwise the tap does nothing.
        arguments?.let {
            val option = mMobileOptionResponse
            if (option != null) {
                if (isInSelectingOptionMode) {
                    val params: MobileLinkedOfferParams? = arguments?.getParcelable("PRODUCT_INFO")
                    val lineNumber = params?.line
                    var i = 0
                    // The counter walks listAdditionalView in step with additionalOptions, copying
                    // each switch state into the matching option's selected flag. This relies on
                    // the views having been built from this same list.
                    option.options!!.first().additionalOptions!!.forEach {
                        it.selected = listAdditionalView[i++].swtAcceptOption.isChecked
                    }
                    val sourceScreen: String = params?.sourceScreen ?: ""
                    // Opens a new instance in preview mode, carrying the mutated response plus the
                    // contract, line and source screen. This instance stays underneath.
                    HomeFragmentTransaction(this)
                            .add(MobileLinkedOfferFragment.newInstance(MobileLinkedOfferParams(refContract = getRefContract(), line = lineNumber, forceDestination = FORCE_TO_PREVIEW_MODE, sourceScreen = sourceScreen), option))
                } else {
                    // The response sent to the presenter already carries the selected flags set in
                    // the first stage.
                    mPresenter!!.migrateLine(mAuthRepository.userId, getRefContract(), option)
                }
            }
        }
    }

    /**
     * Handle onBack press on the fragment, return true if the task handled, otherwise false.
     */
    override fun onBackPress(): Boolean {
        // Only in the selecting stage of a screen opened with source "source_from_web" is the
        // first back press consumed: it shows a dialog whose button triggers the activity's back.
        // The flag lets later presses fall through to the default handling.
        arguments?.let {
            val params: MobileLinkedOfferParams? = arguments?.getParcelable("PRODUCT_INFO")
            val sourceScreen: String = params?.sourceScreen ?: ""
            /**
             * Handle back event when the screen was opened from the web.
             */
            if (isInSelectingOptionMode && sourceScreen == "source_from_web") {
                if (!isShowDialogDialogBackToMainAlready) {
                    isShowDialogDialogBackToMainAlready = true
                    val objDial = SimpleAlertDialog(mAbsActivity)
                    objDial.showDialog(getString(R.string.txt_mvno_back_to_main_from_attachment), DialogInterface.OnClickListener { _, _ ->
                        mAbsActivity?.onBackPressed()
                    })
                    return true
                }
            }
        }
        return super.onBackPress()
    }


    /**
     * Returns the contract reference from the params, or an empty string when the arguments or the
     * params are missing.
     */
    private fun getRefContract(): String {
        arguments?.let {
            val params: MobileLinkedOfferParams? = arguments?.getParcelable("PRODUCT_INFO")
            val refContract: String = params?.refContract ?: ""
            return refContract
        }
        return ""
    }

    /**
     * If the file for this url is already on storage, it is opened; otherwise a silent download to
     * a fixed file name is started.
     */
    private fun downloadConditionPdf(url: String?) {
        if (isConditionsDownloading) return
        if (!FileUtils.isDownloadingFileExistInSdcard(url, context)) {
            // download
            val fileName = "MVNO-Contractual-Conditions.pdf"
            val downloadCreator = DirectLinkPdfDownloadCreatorImpl(url, fileName)
            downloadCreator.registerCallback(object : DownloadListener {
                // Queueing does not change the flag; only start, completion and network error do.
                override fun onPutInQueue(referentId: Long) {

                }

                override fun onDownloadStart() {
                    isConditionsDownloading = true
                }

                override fun onDownloadComplete(status: DownloadStatus) {
                    isConditionsDownloading = false
                }

                override fun onDownloadIdle() {
                }

                override fun onNetworkError() {
                    isConditionsDownloading = false
                }

                override fun showCompleteNotification(): Boolean {
                    return true
                }

            })
            // The adapter gets the application context, and this fragment as its third argument.
            val downloadAdapter = SilentDownloadAdapter(mAbsActivity!!.applicationContext, downloadCreator, this)
            downloadAdapter.download()
        } else {
            // open
            val path = FileUtils.getDownloadedFilePath(url, context)
            FileUtils.openPDFFile(context, path)
        }
    }

}
