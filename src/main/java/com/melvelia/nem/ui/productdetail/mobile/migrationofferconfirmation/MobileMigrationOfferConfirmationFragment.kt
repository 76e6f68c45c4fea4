/*
 * Confirms a move of a mobile line to a new offer. newInstance stores the contract id, the chosen
 * offer and the option response as arguments, and the private getters read them back.
 * onCreateFinished shows the offer, its migration date and a contract text whose link opens the
 * contractual conditions PDF, downloading it first if needed. The two switches must both be on
 * before confirm is enabled. Confirm and retry pass the user id and codes to the presenter, and on
 * success it calls successAndBackToOfferDetailScreen, which shows a dialog and then navigates
 * back.
 */
package com.melvelia.nem.ui.productdetail.mobile.migrationofferconfirmation

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl
import com.melvelia.nem.network.download.DownloadListener
import com.melvelia.nem.network.download.DownloadStatus
import com.melvelia.nem.network.download.FileUtils
import com.melvelia.nem.network.download.SilentDownloadAdapter
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.MobileOfferView
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOption
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse
import com.melvelia.nem.ui.productdetail.mobile.migrationofferconfirmation.domain.UpdateMigrationSuccessEvent
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.MobileOfferDetailFragment
import com.melvelia.nem.utils.DateTimeUtils
import org.greenrobot.eventbus.EventBus

class MobileMigrationOfferConfirmationFragment : AbsFragment(), MobileMigrationOfferConfirmationContract.View {

    /**
     * Set in onCreateFinished; confirm and retry dereference it with !!, so they rely on that
     * having run.
     */
    private var mPresenter: MobileMigrationOfferConfirmationPresenter? = null

    @BindView(R.id.txt_migration_date)
    lateinit var txtMigrationDate: TextView

    @BindView(R.id.swt_accept_contract)
    lateinit var swtAcceptContract: SwitchCompat

    @BindView(R.id.swt_accept_legal)
    lateinit var swtAcceptLegal: SwitchCompat

    @BindView(R.id.mobile_offer_view)
    lateinit var mobileOfferView: MobileOfferView

    @BindView(R.id.btn_confirm)
    lateinit var btnConfirm: Button

    @BindView(R.id.txt_migration_contract)
    lateinit var txtMigrationContract: TextView

    @BindView(R.id.lay_root)
    lateinit var layRoot: View

    /**
     * True from onDownloadStart until completion or a network error, so link taps during a running
     * download are ignored.
     */
    private var isConditionsDownloading = false

    override fun onCreateFinished() {
        super.onCreateFinished()
        // The root stays hidden while the views are filled and is shown again at the end of this
        // method.
        layRoot.visibility = View.GONE
        mPresenter = MobileMigrationOfferConfirmationPresenter(this, this)
        // Display the new offer
        val newOffer = getNewOffer()
        mobileOfferView.displayDefaultOffer(newOffer)

        // Reformats the zoned timestamp pattern into day/month/year; a missing offer or migration
        // date leaves the text null.
        txtMigrationDate.text = newOffer?.migrationDate?.let { DateTimeUtils.convertDateString(it, "yyyy-MM-dd HH:mm:ssZZZZZ", "dd/MM/yyyy") }
        // The span covers from where the link string starts inside this text to the end, so the
        // link words must be the tail of the contract text and must occur in it, since setSpan
        // needs a start index of zero or more.
        val conditionalText = getString(R.string.mobile_offer_confirmation_contract_1)
        val str = SpannableString(getString(R.string.mobile_offer_confirmation_contract_1))

        str.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {

                // Does nothing if no option response was passed in.
                getMobileResponse()?.let { downloadConditionPdf(it.contractualConditions) }
            }
        }, conditionalText.indexOf(getString(R.string.txt_linked_offer_conditional_text_link)), conditionalText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        txtMigrationContract.text = str
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        txtMigrationContract.movementMethod = LinkMovementMethod.getInstance()
        layRoot.visibility = View.VISIBLE
    }

    override fun getScreenName(): String {
        return "MVNO_Migration_Offer_Confirmation"
    }

    override fun getLayoutResId(): Int {
        return R.layout.mobile_migration_offer_confirmation
    }

    override fun getScreenTitle(): String {
        return getString(R.string.mobile_change_offer)
    }


    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        // Retries the migration only when an option response argument exists, reusing the same
        // argument values as confirm.
        if (getMobileResponse() != null) {
            mPresenter!!.migrateContract(mAuthRepository.userId, getRefContract(),
                    getMobileResponse()!!.offerCode, getNewOffer()!!.optionCode)
        }
    }

    @OnCheckedChanged(R.id.swt_accept_contract, R.id.swt_accept_legal)
    fun onAcceptContractCheckedChange() {
        // Bound to both switches, so a change to either one re-evaluates this; the button is
        // enabled only when both are checked.
        btnConfirm.isEnabled = swtAcceptLegal.isChecked && swtAcceptContract.isChecked
    }

    override fun successAndBackToOfferDetailScreen() {
        val dialog = SimpleAlertDialog(activity)
        dialog.showDialog(getString(R.string.mobile_offer_confirmation_success_message),
                DialogInterface.OnClickListener { _, _ ->
                    activity?.let {
                        // Return to the offer detail screen if it is in the back stack
                        var isTargetFragmentContained = false
                        val fragmentManager = it.supportFragmentManager
                        // Scans every back stack entry for one named after
                        // MobileOfferDetailFragment's class name; entries without a name are
                        // skipped.
                        for (i in 0 until fragmentManager.backStackEntryCount) {
                            if (fragmentManager.getBackStackEntryAt(i).name != null) {
                                if (fragmentManager.getBackStackEntryAt(i).name == MobileOfferDetailFragment::class.java.name) {
                                    isTargetFragmentContained = true
                                }
                            }
                        }
                        // When the offer detail screen is in the stack, it is popped back to and
                        // UpdateMigrationSuccessEvent is posted for subscribers; otherwise this
                        // screen just goes back one step.
                        if (isTargetFragmentContained) {
                            HomeFragmentTransaction(activity)
                                    .popAFragmentFromBacstack(MobileOfferDetailFragment::class.java)

                            EventBus.getDefault().post(UpdateMigrationSuccessEvent())
                        } else {
                            it.onBackPressed()

                        }

                    }
                }, getString(R.string.mobile_linked_offer_success_title))
    }

    @OnClick(R.id.btn_confirm)
    fun onConfirmButtonClicked() {
        // Needs a non-empty contract id and a response. getNewOffer()!! holds because newInstance
        // always stores a non-null offer.
        if (getRefContract().isNotEmpty() && getMobileResponse() != null) {
            mPresenter!!.migrateContract(mAuthRepository.userId, getRefContract(),
                    getMobileResponse()!!.offerCode, getNewOffer()!!.optionCode)
        }
    }

    private fun getRefContract(): String {
        // Falls back to an empty string when PRODUCT_ID is absent, and that empty value blocks
        // confirm.
        return if (arguments?.getString("PRODUCT_ID") != null) arguments!!.getString("PRODUCT_ID")!! else ""
    }

    private fun getMobileResponse(): MobileOptionResponse? {
        return arguments?.getParcelable("MVNO_OPTION_RESPONSE")
    }

    private fun getNewOffer(): MobileOption? {
        return arguments?.getParcelable("MVNO_NEW_OFFER")
    }

    private fun downloadConditionPdf(contractualConditions: String) {
        // Skips the request while an earlier download of the conditions is still running.
        if (isConditionsDownloading) return

        // If a file for this URL is already on storage, it is opened directly instead of being
        // downloaded again.
        if (!FileUtils.isDownloadingFileExistInSdcard(contractualConditions, context)) {
            val downloadCreator = DirectLinkPdfDownloadCreatorImpl(contractualConditions, "MVNO-Contractual-Conditions.pdf")
            downloadCreator.registerCallback(object : DownloadListener {
                override fun onPutInQueue(referentId: Long) {

                }

                override fun onDownloadStart() {
                    isConditionsDownloading = true
                }

                override fun onDownloadIdle() {

                }

                override fun onDownloadComplete(downloadStatus: DownloadStatus) {
                    isConditionsDownloading = false
                }

                override fun onNetworkError() {
                    isConditionsDownloading = false
                }

                override fun showCompleteNotification(): Boolean {
                    return true
                }
            })
            // Requires mAbsActivity to be set; the download runs on the application context.
            SilentDownloadAdapter(mAbsActivity!!.applicationContext, downloadCreator, this).download()

        } else {
            FileUtils.openPDFFile(context, FileUtils.getDownloadedFilePath(contractualConditions, context))
        }

    }

    companion object {

        /**
         * Writes the three argument keys that the private getters read. A null response is
         * allowed, but then confirm, retry and the conditions link all do nothing.
         */
        fun newInstance(refContract: String, newOffer: MobileOption, response: MobileOptionResponse?): AbsFragment {
            val args = Bundle()
            args.putString("PRODUCT_ID", refContract)
            args.putParcelable("MVNO_NEW_OFFER", newOffer)
            args.putParcelable("MVNO_OPTION_RESPONSE", response)
            val fragment = MobileMigrationOfferConfirmationFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
