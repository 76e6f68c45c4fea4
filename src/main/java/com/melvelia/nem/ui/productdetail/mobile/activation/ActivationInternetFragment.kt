/*
 * Shows the internet data and roaming activation states for one product and lets the user change
 * them with two switches. After creation the content stays hidden while the presenter loads the
 * activation, and showActivation fills in the switches, status labels, in-progress notices and the
 * PDF download section before revealing it. Switch changes update the labels and enable the send
 * button only when the switches differ from the loaded response. Sending, or confirming when
 * leaving with unsaved changes, calls updateActivation, which passes the switch states and a
 * MenuCommand to the presenter. onActivateFinish and retryUseCase are the presenter's ways back
 * in, and forceToBack lets the back commands exit without a second prompt.
 */
package com.melvelia.nem.ui.productdetail.mobile.activation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import butterknife.BindView
import butterknife.OnCheckedChanged
import butterknife.OnClick
import com.melvelia.nem.R
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.DownloadView
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.homepage.menu.MenuCommand
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.ActivationForm
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.ActivationResponse
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.ActivationStatus
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.RefreshMobileActivationInternet
import com.melvelia.nem.utils.StringUtil
import org.greenrobot.eventbus.EventBus

class ActivationInternetFragment : AbsFragment(), ActivationInternetContract.View {

    /**
     * Caches the command first so that retryUseCase can resend the same update after a failure,
     * then sends the current switch states with the user and product ids.
     */
    fun updateActivation(command: MenuCommand) {
        mCacheCommand = command
        val accountId: String = AuthRepository.getInstance().userId
        // Falls back to an empty product id when the fragment has no arguments.
        val productId = arguments?.getString(ActivationInternetFragment.PRODUCT_ID) ?: ""
        mPresenter.updateActivationWithCommand(accountId
                                               , productId
                                               , gatherInput()
                                               , command)
    }

    @BindView(R.id.lay_download_pdf)
    lateinit var layDownload: LinearLayout
    @BindView(R.id.lay_last_divider)
    lateinit var layLastDivider: View

    @BindView(R.id.txt_activation_description_top)
    lateinit var txtDesTop: TextView

    @BindView(R.id.txt_activation_roaming_des)
    lateinit var txtRoamingDes: TextView

    @BindView(R.id.lay_roaming)
    lateinit var layRoaming: LinearLayout

    @BindView(R.id.swt_activation_internet_mobile)
    lateinit var swtInternetData: SwitchCompat

    @BindView(R.id.swt_activation_roaming)
    lateinit var swtRoaming: SwitchCompat

    @BindView(R.id.iv_activation_inprogress_internet)
    lateinit var ivInprogressInternet: ImageView

    @BindView(R.id.iv_activation_inprogress_roaming)
    lateinit var ivInprogressRoaming: ImageView

    @BindView(R.id.txt_activation_inprogress_top)
    lateinit var txtInprogressTop: TextView

    @BindView(R.id.txt_status_internet)
    lateinit var txtStatusInternet: TextView

    @BindView(R.id.txt_status_roaming)
    lateinit var txtStatusRoaming: TextView

    @BindView(R.id.btn_send)
    lateinit var btnSubmit: Button

    @BindView(R.id.srv_root)
    lateinit var srvRoot: ScrollView

    @BindView(R.id.pdf_download_activation_form)
    lateinit var downloadView: DownloadView

    /**
     * Stays null until showActivation runs, and while it is null isInputChanged reports no change.
     */
    private var mActivationResponse: ActivationResponse? = null

    private lateinit var mPresenter: ActivationInternetPresenter

    /**
     * Built on first use and kept, so later leave attempts show the same dialog again.
     */
    private var mConfirmBeforeLeavingDialog: Dialog? = null

    /**
     * The leave dialog's listeners read these two fields when clicked, so a reused dialog still
     * acts on the commands from the latest leave request.
     */
    private var mLeavingPositiveCommand: MenuCommand? = null

    private var mLeavingNegativeCommand: MenuCommand? = null

    /**
     * Built on the first send tap; its confirm listener always updates with mBackPositiveCommand.
     */
    private var mConfirmDialog: Dialog? = null

    /**
     * Set by both back commands so that the back press they trigger passes through onBackPress
     * without prompting again.
     */
    private var forceToBack = false

    /**
     * The last command passed to updateActivation, replayed by retryUseCase.
     */
    private var mCacheCommand: MenuCommand? = null

    override fun onCreateFinished() {
        super.onCreateFinished()
        // Hidden until showActivation has filled in every view, which makes it visible again at
        // its end.
        srvRoot.visibility = View.INVISIBLE
        // The presenter must exist before getActivationData, because mPresenter is lateinit.
        mPresenter = ActivationInternetPresenter(this, this)
        getActivationData()
    }

    private fun getActivationData() {
        val accountId: String = AuthRepository.getInstance().userId
        val productId = arguments?.getString(ActivationInternetFragment.PRODUCT_ID) ?: ""
        mPresenter.getActivation(accountId
                                 , productId)
    }

    override fun getScreenTitle(): String? {
        return getString(R.string.txt_mvno_activate_internet)
    }

    override fun getScreenName(): String? {
        return "MVNO_Activate_Internet_Data"
    }

    override fun getLayoutResId(): Int {
        return R.layout.mobile_activation_internet
    }

    /**
     * Stored before any switch is set, so the checked-change listeners fired by the code below
     * compare against this response and leave the send button disabled. The data status is handled
     * first and the roaming status second, so a roaming in-progress state overwrites the top texts
     * set by the data branch. A status matching none of the four values leaves those views as they
     * were.
     */
    override fun showActivation(activation: ActivationResponse) {
        mActivationResponse = activation

        txtRoamingDes.text = activation.dataRoamingCondition

        // For example, data ACTIVE with roaming INPROGRESS_ACTIVE leaves the internet switch
        // checked but dimmed and unclickable, hides the roaming switch and hides the send button.
        if (ActivationStatus.ACTIVE.status == activation.dataStatus) {
            swtInternetData.isChecked = true
            ivInprogressInternet.visibility = View.GONE
            txtInprogressTop.visibility = View.GONE
            txtDesTop.text = activation.dataCondition

            txtStatusInternet.text = getString(R.string.COMMON_active_male)
            layRoaming.visibility = View.VISIBLE
        } else if (ActivationStatus.INACTIVE.status == activation.dataStatus) {
            swtInternetData.isChecked = false
            ivInprogressInternet.visibility = View.GONE
            txtInprogressTop.visibility = View.GONE
            txtDesTop.text = activation.dataCondition
            txtStatusInternet.text = getString(R.string.COMMON_deactive_male)
            layRoaming.visibility = View.GONE
        } else if (ActivationStatus.INPROGRESS_ACTIVE.status == activation.dataStatus) {
            // In either in-progress state the switch is hidden and replaced by the progress icon,
            // the send button disappears and the other switch is made read-only.
            swtInternetData.visibility = View.GONE
            ivInprogressInternet.visibility = View.VISIBLE
            txtInprogressTop.visibility = View.VISIBLE
            txtInprogressTop.text = activation.inprogressDescription1
            txtDesTop.text = activation.inprogressDescription2
            layRoaming.visibility = View.VISIBLE

            txtStatusInternet.text = StringUtil.upperFirstCharacter(getString(R.string.COMMON_active_in_progess))
            btnSubmit.visibility = View.GONE
            disableTogleRoaming()
        } else if (ActivationStatus.INPROGRESS_INACTIVE.status == activation.dataStatus) {
            swtInternetData.visibility = View.GONE
            ivInprogressInternet.visibility = View.VISIBLE
            txtInprogressTop.visibility = View.VISIBLE
            txtInprogressTop.text = activation.inprogressDescription1
            txtDesTop.text = activation.inprogressDescription2
            txtStatusInternet.text = StringUtil.upperFirstCharacter(getString(R.string.COMMON_deactive_in_progress))
            layRoaming.visibility = View.GONE
            btnSubmit.visibility = View.GONE
            disableTogleRoaming()
        }

        if (ActivationStatus.ACTIVE.status == activation.dataRoamingStatus) {
            swtRoaming.isChecked = true
            ivInprogressRoaming.visibility = View.GONE
            txtStatusRoaming.text = getString(R.string.COMMON_active_male)
        } else if (ActivationStatus.INACTIVE.status == activation.dataRoamingStatus) {
            swtRoaming.isChecked = false
            ivInprogressRoaming.visibility = View.GONE
            txtStatusRoaming.text = getString(R.string.COMMON_deactive_male)
        } else if (ActivationStatus.INPROGRESS_ACTIVE.status == activation.dataRoamingStatus) {
            swtRoaming.visibility = View.GONE
            ivInprogressRoaming.visibility = View.VISIBLE
            txtInprogressTop.visibility = View.VISIBLE
            txtInprogressTop.text = activation.inprogressDescription1
            txtDesTop.text = activation.inprogressDescription2
            txtStatusRoaming.text = StringUtil.upperFirstCharacter(getString(R.string.COMMON_active_in_progess))
            btnSubmit.visibility = View.GONE
            layRoaming.visibility = View.VISIBLE
            disableTogleInternet()
        } else if (ActivationStatus.INPROGRESS_INACTIVE.status == activation.dataRoamingStatus) {
            swtRoaming.visibility = View.GONE
            ivInprogressRoaming.visibility = View.VISIBLE
            txtInprogressTop.visibility = View.VISIBLE
            txtInprogressTop.text = activation.inprogressDescription1
            txtDesTop.text = activation.inprogressDescription2
            txtStatusRoaming.text = StringUtil.upperFirstCharacter(getString(R.string.COMMON_deactive_in_progress))
            btnSubmit.visibility = View.GONE
            layRoaming.visibility = View.VISIBLE
            disableTogleInternet()
        }
        // A prices link enables the download view with a fixed file name; without one, the whole
        // download section and its divider are hidden.
        val externalLink = activation.externalLink
        val prices = externalLink?.prices
        if (prices != null) {
            val directLinkPdfDownloadCreatorImpl = DirectLinkPdfDownloadCreatorImpl(prices, "fis-forfaits-mobile.pdf")
            downloadView.initialize(directLinkPdfDownloadCreatorImpl, this)
        } else {
            layDownload.visibility = View.GONE
            layLastDivider.visibility = View.GONE
        }

        srvRoot.visibility = View.VISIBLE
    }

    /**
     * Unlike the in-progress handling, the switch stays visible but at half opacity and ignores
     * taps.
     */
    private fun disableTogleInternet() {
        swtInternetData.isClickable = false
        swtInternetData.alpha = 0.5f
    }

    private fun disableTogleRoaming() {
        swtRoaming.isClickable = false
        swtRoaming.alpha = 0.5f
    }

    /**
     * Goes through mBackPositiveCommand, so a finished update leaves the screen and posts the
     * refresh event.
     */
    override fun onActivateFinish() {
        mBackPositiveCommand.onMenuItemClicked()
    }

    /**
     * Turning data off hides the roaming section, and from then on isInputChanged ignores the
     * roaming switch.
     */
    @OnCheckedChanged(R.id.swt_activation_internet_mobile)
    fun onInternetCheckedChange() {
        if (swtInternetData.isChecked) {
            layRoaming.visibility = View.VISIBLE
            txtStatusInternet.text = getString(R.string.COMMON_active_male)
        } else {
            layRoaming.visibility = View.GONE
            txtStatusInternet.text = getString(R.string.COMMON_deactive_male)
        }
        checkToEnableSendButton()
    }

    @OnCheckedChanged(R.id.swt_activation_roaming)
    fun onRoamingCheckedChange() {
        if (swtRoaming.isChecked) {
            txtStatusRoaming.text = getString(R.string.COMMON_active_male)
        } else {
            txtStatusRoaming.text = getString(R.string.COMMON_deactive_male)
        }
        checkToEnableSendButton()
    }

    /**
     * Does nothing without an attached activity; a later tap reuses the dialog and shows it only
     * if it is not already on screen.
     */
    @OnClick(R.id.btn_send)
    fun onSubmit() {
        val activity = this.activity
        if (activity != null) {
            if (mConfirmDialog == null) {
                val msgTitle = getString(R.string.txt_mvno_activation_dialog_title)
                val msgBody = getString(R.string.txt_mvno_activation_dialog_msg)
                mConfirmDialog = SimpleAlertDialog(activity)
                        .showConfirmDialog(msgTitle
                                           , msgBody
                                           , R.string.COMMON_cancel
                                           , R.string.COMMON_confirm
                                           , DialogInterface.OnClickListener { _, _ -> updateActivation(mBackPositiveCommand) })
            } else if (!mConfirmDialog!!.isShowing) {
                mConfirmDialog?.show()
            }
        }
    }

    /**
     * Returns true to consume the back press while there are unsaved changes, unless a back
     * command has already set forceToBack.
     */
    override fun onBackPress(): Boolean {
        if (isInputChanged() && !forceToBack) {
            showConfirmBeforeLeavingScreen(mBackPositiveCommand, mBackNegativeCommand)
            return true
        }
        return false
    }

    /**
     * Uses the same command for both dialog outcomes and does not look at forceToBack.
     */
    override fun checkBeforeLeaving(command: MenuCommand): Boolean {
        if (isInputChanged()) {
            showConfirmBeforeLeavingScreen(command, command)
            return true
        }
        return false
    }

    private fun showConfirmBeforeLeavingScreen(positiveCommand: MenuCommand, negativeCommand: MenuCommand) {
        mLeavingPositiveCommand = positiveCommand
        mLeavingNegativeCommand = negativeCommand
        val activity = this.activity
        if (activity != null) {
            if (mConfirmBeforeLeavingDialog == null) {
                val title = getString(R.string.txt_mvno_activation_dialog_title)
                val body = getString(R.string.txt_mvno_activation_leaving_dialog_msg)
                // One listener sends the update with the stored positive command, while the other
                // runs the stored negative command without saving.
                mConfirmBeforeLeavingDialog = SimpleAlertDialog(activity).showConfirmDialogWithCallBack(title, body, R.string.COMMON_option_NO, R.string.COMMON_option_YES, DialogInterface.OnClickListener { _, _ -> mLeavingPositiveCommand?.let { updateActivation(it) } }, DialogInterface.OnClickListener { _, _ -> mLeavingNegativeCommand?.onMenuItemClicked() })
            } else if (mConfirmBeforeLeavingDialog != null && !mConfirmBeforeLeavingDialog!!.isShowing) {
                mConfirmBeforeLeavingDialog?.show()
            }
        }
    }

    /**
     * forceToBack is set before onBackPressed so that onBackPress returns false and the screen
     * actually closes; the refresh event is then posted on the default EventBus for subscribers
     * that reload activation data.
     */
    private var mBackPositiveCommand: MenuCommand = object : MenuCommand {
        override fun onMenuItemClicked() {
            forceToBack = true
            activity?.onBackPressed()
            EventBus.getDefault().post(RefreshMobileActivationInternet())
        }
    }

    /**
     * Leaves the screen without posting a refresh event.
     */
    private var mBackNegativeCommand: MenuCommand = object : MenuCommand {
        override fun onMenuItemClicked() {
            forceToBack = true
            activity?.onBackPressed()
        }
    }

    private fun checkToEnableSendButton() {
        btnSubmit.isEnabled = isInputChanged()
    }

    /**
     * For example, with loaded data on and roaming off, turning roaming on returns true because
     * data is on. With loaded data off and roaming on, a roaming switch left unchecked while data
     * stays off returns false, since the roaming difference only counts while data is on.
     */
    private fun isInputChanged(): Boolean {
        val data = gatherInput()
        if (mActivationResponse != null) {
            // Roaming only counts as a change while internet data is switched on
            if(data.flagData != mActivationResponse?.isInternetActive!! || (data.flagDataRoaming != mActivationResponse?.isRoamingActive!! && data.flagData)) {
                return true
            }
        }
        return false
    }

    /**
     * Carries only the two switch states; the ids are added by the caller when passing it to the
     * presenter.
     */
    private fun gatherInput(): ActivationForm {
        val activationForm = ActivationForm()
        activationForm.flagData = swtInternetData.isChecked
        activationForm.flagDataRoaming = swtRoaming.isChecked
        return activationForm
    }

    companion object {
        /**
         * Bundle key written by newInstance and read back by getActivationData and
         * updateActivation.
         */
        private const val PRODUCT_ID = "PRODUCT_ID"

        fun newInstance(ref: String): AbsFragment {
            val fragment = ActivationInternetFragment()
            val bundle = Bundle()
            bundle.putString(PRODUCT_ID, ref)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Picks the retry by the class of the failed use case; an update retry does nothing if no
     * command has been cached yet.
     */
    override fun retryUseCase(failedUseCase: Class<*>) {
        if (GetActivationUsecase::class.java == failedUseCase) {
            getActivationData()
        } else if (UpdateActivationUsecase::class.java == failedUseCase) {
            mCacheCommand?.let { updateActivation(it) }
        }
    }
}
