/*
 * Shows the detail screen for one email product: storage usage, out-of-office, antivirus and
 * antispam status, the offers subscription switch and deletion. newInstance puts the title and
 * product id into the arguments. onCreateFinished builds the presenter and requests the detail,
 * and the presenter answers through the DetailEmailContract.View callbacks, mainly showEmail,
 * which stores the product for later handlers. Clicks are passed to the presenter. EventBus events
 * update the status rows while the fragment is registered between onStart and onStop, and a
 * successful delete posts the stored product back on the bus.
 */
package com.melvelia.nem.ui.productdetail.emails.detail

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.OnCheckedChanged
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.productdetail.emails.domain.data.Answering
import com.melvelia.nem.ui.productdetail.emails.domain.data.Antivirus
import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct
import com.melvelia.nem.ui.productdetail.emails.domain.data.SpamFilter
import com.melvelia.nem.utils.DateTimeUtils
import com.melvelia.nem.utils.StringUtil
import com.melvelia.nem.utils.XLogger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the contract's view side, so the presenter drives all rendering; the views below are
 * bound by ButterKnife from the layout ids in the annotations.
 */
class DetailEmailFragment : AbsFragment(), DetailEmailContract.View {

    @BindView(R.id.txt_email_storage_min)
    lateinit var txtEmailStorageMin: TextView
    @BindView(R.id.txt_email_storage_max)
    lateinit var txtEmailStorageMax: TextView
    @BindView(R.id.txt_email_storage_used)
    lateinit var txtEmailStorageUsed: TextView
    @BindView(R.id.txt_time_storage_retrieve)
    lateinit var txtTimeRetrieveStorage: TextView
    @BindView(R.id.txt_increase_email_storage)
    lateinit var txtIncreaseEmailStorage: TextView
    @BindView(R.id.txt_antivirus_status)
    lateinit var txtAntivirusStatus: TextView
    @BindView(R.id.txt_antispam_status)
    lateinit var txtAntispamStatus: TextView
    @BindView(R.id.txt_absence_status)
    lateinit var txtAbsenceStatus: TextView
    @BindView(R.id.txt_absence_time)
    lateinit var txtAbsenceTime: TextView
    @BindView(R.id.txt_change_password)
    lateinit var txtChangePassword: TextView
    @BindView(R.id.txt_access_email)
    lateinit var txtAccessEmail: TextView
    @BindView(R.id.pg_storage)
    lateinit var pgStorageUsage: ProgressBar
    @BindView(R.id.layout_root)
    lateinit var layoutRoot: View
    @BindView(R.id.swt_offers)
    lateinit var swOffer: SwitchCompat
    @BindView(R.id.lay_delete_email)
    lateinit var layDeleteEmail: LinearLayout
    @BindView(R.id.layout_message_absence)
    lateinit var layoutMessageAbsence: LinearLayout
    @BindView(R.id.layout_email_antivirus)
    lateinit var layoutEmailAntivirus: LinearLayout
    @BindView(R.id.layout_email_antispam)
    lateinit var layoutEmailAntispam: LinearLayout

    /**
     * Last product passed to showEmail, null until the first load; click handlers, the delete
     * confirmation and the bus handlers read it, and onUpdateOutOfOfficeSetting changes its
     * answering setting in place.
     */
    private var emailProduct: EmailProduct? = null

    private fun isContainTitle() = arguments != null && arguments!!.containsKey(KEY_TITLE)

    /**
     * Falls back to an empty string when there are no arguments or no title key; Bundle.getString
     * can still return null, which getScreenTitle turns into an empty string.
     */
    private fun getTitle() = if (isContainTitle()) arguments!!.getString(KEY_TITLE) else ""

    private fun isContainEmailId() = arguments != null && arguments!!.containsKey(KEY_EMAIL_ID)

    /**
     * Uses !! on arguments; the only caller, getEmailDetail, checks isContainEmailId first.
     */
    private fun getEmailId(): String? {
        return arguments!!.getString(KEY_EMAIL_ID)
    }

    override fun getLayoutResId(): Int = R.layout.email_detail_fragment
    override fun getScreenName(): String = "EMAIL_Detail"

    /**
     * The presenter must be created before getEmailDetail because that call reads the lateinit
     * presenter. The root view starts hidden and only showEmail makes it visible.
     */
    override fun onCreateFinished() {
        super.onCreateFinished()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Pre-Lollipop devices use a dedicated progress drawable
            pgStorageUsage.progressDrawable = resources.getDrawable(R.drawable.progress_bar_for_pre_lolipop)
        }
        presenter = DetailEmailPresenter(this, this)
        getEmailDetail()
        layoutRoot.visibility = View.GONE
        EventBus.getDefault().register(this)
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_EMAIL_ID = "email_id"
        /**
         * The email address becomes the screen title and productId is the id later sent to the
         * presenter.
         */
        fun newInstance(email: String, productId: String): Fragment {
            val bundle = Bundle()
            bundle.apply {
                putString(KEY_TITLE, email)
                putString(KEY_EMAIL_ID, productId)
            }

            val detailEmailFragment = DetailEmailFragment()
            detailEmailFragment.arguments = bundle
            return detailEmailFragment
        }
    }

    override fun getScreenTitle(): String {
        return getTitle() ?: ""
    }

    /**
     * Assigned in onCreateFinished; every click handler and getEmailDetail read it, so they must
     * not run before that.
     */
    private lateinit var presenter: DetailEmailContract.Presenter

    /**
     * Each section is filled only when its data is present; otherwise the view keeps its current
     * text, except the update time, which is cleared.
     */
    override fun showEmail(emailProduct: EmailProduct) {
        this@DetailEmailFragment.emailProduct = emailProduct
        layoutRoot.visibility = View.VISIBLE
        if (isContainUpdateTime(emailProduct)) {
            // Parses the timestamp with the pattern "yyyy-MM-dd HH:mm:ssZZZZZ" and reformats it as
            // day/month/year followed by the time in the "HH'h'mm" form.
            txtTimeRetrieveStorage.text = DateTimeUtils.convertDateString(emailProduct.updatedAt, "yyyy-MM-dd HH:mm:ssZZZZZ", "'au' dd/MM/yyyy 'à' HH'h'mm")
        } else {
            txtTimeRetrieveStorage.text = ""
        }
        txtEmailStorageMin.text = "0"

        if (isContainMaxStorage(emailProduct)) {
            txtEmailStorageMax.text = emailProduct.conf.max.value
        }

        if (isContainConsumption(emailProduct)) {
            txtEmailStorageUsed.text = String.format(getString(R.string.email_size_format), emailProduct.consumption.value, emailProduct.consumption.unit)
        }

        // For a consumption of "250" and a max of "1000", this sets progress to 100 * 250 / 1000 =
        // 25.
        pgStorageUsage.progress = getStorageUsedPercent(emailProduct)

        displayOutOfOfficeInfo(emailProduct)

        if (isContainAntivirusSetting(emailProduct)) {
            txtAntivirusStatus.text = getStatusText(emailProduct.conf.antivirus.isActive)
        }

        if (isContainAntispamSetting(emailProduct)) {
            txtAntispamStatus.text = getStatusText(emailProduct.conf.spamFilter.isActive)
        }
        // Changing isChecked here fires onSwitchOfferCheckedChange whenever the state actually
        // changes, which passes the new value to the presenter.
        if (emailProduct.conf != null) swOffer.isChecked = emailProduct.conf.isSubscribeOffer
        if (emailProduct.isDeletable) {
            layDeleteEmail.visibility = View.VISIBLE
        } else {
            layDeleteEmail.visibility = View.GONE
        }
    }

    override fun showSubscribeStatus(isSubscribe: Boolean) {
        swOffer.isChecked = isSubscribe
    }


    /**
     * Reloads the whole detail whichever use case failed.
     */
    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        getEmailDetail()
    }


    /**
     * The time row is hidden first, so it stays hidden when the answering setting is missing or
     * inactive; the Answering bus handler also calls this to redraw.
     */
    private fun displayOutOfOfficeInfo(emailProduct: EmailProduct) {
        txtAbsenceTime.visibility = View.GONE
        if (isContainAnsweringSetting(emailProduct)) {
            txtAbsenceStatus.text = getStatusText(emailProduct.conf.answering.isActive)

            if (emailProduct.conf.answering.isActive) {
                txtAbsenceTime.visibility = View.VISIBLE
                txtAbsenceTime.text = getAbsencePeriod(emailProduct)
            }
        }
    }

    /**
     * A missing start or end date becomes an empty string in the formatted period, and only the
     * day/month/year part of each timestamp is kept.
     */
    private fun getAbsencePeriod(emailProduct: EmailProduct): String {
        var startDate = ""
        var endDate = ""
        if (isHaveStartDateOfAnswering(emailProduct)) {
            startDate = DateTimeUtils.convertDateString(emailProduct.conf.answering.startDate, "yyyy-MM-dd HH:mm:ssZZZZZ", "dd/MM/yyyy")
        }
        if (isHaveEndDateOfAnswering(emailProduct)) {
            endDate = DateTimeUtils.convertDateString(emailProduct.conf.answering.endDate, "yyyy-MM-dd HH:mm:ssZZZZZ", "dd/MM/yyyy")
        }
        return String.format(getString(R.string.email_detail_absence_time), startDate, endDate)
    }

    /**
     * Does nothing when the arguments hold no email id. The user id comes from the inherited
     * mAuthRepository.
     */
    private fun getEmailDetail() {
        if (isContainEmailId()) {
            presenter.getDetailEmail(mAuthRepository.getUserId(), getEmailId())
        }
    }

    private fun getStatusText(status: Boolean): String {
        return if (status) getString(R.string.COMMON_active_male_lowercase) else getString(R.string.COMMON_deactive_male_lowercase)
    }

    @OnClick(R.id.txt_increase_email_storage)
    fun onTxtIncreaseEmailStorageClicked() {
        presenter.showIncreaseEmailStorageView(R.string.email_detail_increase_storage)
    }

    @OnClick(R.id.layout_message_absence)
    fun onLayoutMessageAbsenceClicked() {
        presenter.showMessageAbsenceView()
    }

    @OnClick(R.id.layout_email_antivirus)
    fun onLayoutAntivirusClicked() {
        presenter.showAntivirusView()
    }

    @OnClick(R.id.layout_email_antispam)
    fun onLayoutAntispamClicked() {
        presenter.showAntispamView()
    }

    @OnClick(R.id.txt_access_email)
    fun onViewAccessEmailClicked() {
        presenter.showAccessEmailView()
    }

    @OnClick(R.id.txt_change_password)
    fun onViewChangePasswordClicked() {
        presenter.showChangePasswordView()
    }

    @OnClick(R.id.txt_android_config)
    fun onClickAndroidConfig() {
        // Inside apply, activity still refers to the fragment's host. The link opens only after a
        // product has loaded and carries an Android configuration URL, and !! assumes the fragment
        // is attached.
        activity.apply {
            emailProduct?.externalLink?.androidConfiguration?.let {
                CustomTabActivityHelper.loadUrl(activity!!, it)
            }
        }
    }

    @OnClick(R.id.lay_delete_email)
    fun onDeleteEmailClicked() {
        confirmToDeleteAnEmail()
    }

    /**
     * The stored product is posted after navigating back so that other subscribers can react to
     * its removal.
     */
    override fun onDeleteEmailSuccess() {
        showToast(R.string.txt_email_delete_success)
        activity?.onBackPressed()
        EventBus.getDefault().post(emailProduct)
    }

    /**
     * The presenter is asked to delete only from the positive button and only once a product has
     * loaded.
     */
    private fun confirmToDeleteAnEmail() {
        SimpleAlertDialog(activity)
                .showConfirmDialog(getString(R.string.txt_delete_email_confirm_title),
                        getString(R.string.txt_delete_email_confirm_msg),
                        R.string.COMMON_cancel, R.string.COMMON_delete,
                        DialogInterface.OnClickListener { _, _ ->
                            if (emailProduct != null) {
                                presenter.deleteEmail()
                            }
                        })
    }

    /**
     * Runs for user toggles and for programmatic changes made in showEmail and
     * showSubscribeStatus.
     */
    @OnCheckedChanged(R.id.swt_offers)
    fun onSwitchOfferCheckedChange() {
        presenter.updateSubscribeOffers(swOffer.isChecked)
    }

    /**
     * onCreateFinished already registers on creation, so this check avoids a second registration.
     * After onStop unregisters, it registers again on the next start.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Events posted while the fragment is stopped are not delivered, so the status rows may
        // show older values until the next load.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onUpdateOutOfOfficeSetting(answering: Answering) {
        emailProduct?.apply {
            conf?.answering = answering
            displayOutOfOfficeInfo(this)
        }
    }

    @Subscribe
    fun onUpdateAntivirus(antivirus: Antivirus) {
        txtAntivirusStatus.text = getStatusText(antivirus.isActive)
    }

    @Subscribe
    fun onUpdateAntispam(spamFilter: SpamFilter) {
        txtAntispamStatus.text = getStatusText(spamFilter.isActive)
    }

    /**
     * Returns 0 when the max is 0, which includes a missing max. A result above 100 is still
     * passed to the ProgressBar, which clamps it to its own maximum.
     */
    private fun getStorageUsedPercent(emailProduct: EmailProduct): Int {
        val consumption = getConsumptionValue(emailProduct)
        val maxStorage = getMaxStorageValue(emailProduct)
        return if (maxStorage.compareTo(0f) == 0) 0 else (100 * consumption / maxStorage).toInt()
    }

    /**
     * A missing consumption counts as 0, while a value that fails to parse is logged and counts as
     * 1. For example, "abc" with a max of "1000" gives 100 * 1 / 1000 = 0.1, which truncates to 0.
     */
    private fun getConsumptionValue(emailProduct: EmailProduct): Float {
        if (emailProduct.consumption == null) {
            return 0f
        } else {
            var value = 1f
            try {
                value = emailProduct.consumption.value.toFloat()
            } catch (e: NumberFormatException) {
                XLogger.e(e)
            }
            return value
        }
    }

    /**
     * A missing conf or max counts as 0, which makes the percentage 0. A value that fails to parse
     * is logged and counts as 1, so a consumption of 250 would give 25000 before clamping.
     */
    private fun getMaxStorageValue(emailProduct: EmailProduct): Float {
        if (emailProduct.conf == null || emailProduct.conf.max == null) {
            return 0f
        } else {
            var value = 1f
            try {
                value = emailProduct.conf.max.value.toFloat()
            } catch (e: NumberFormatException) {
                XLogger.e(e)
            }
            return value
        }
    }

    private fun isContainAntispamSetting(emailProduct: EmailProduct) = emailProduct.conf != null && emailProduct.conf.spamFilter != null
    private fun isContainAntivirusSetting(emailProduct: EmailProduct) = emailProduct.conf != null && emailProduct.conf.antivirus != null
    private fun isContainAnsweringSetting(emailProduct: EmailProduct) = emailProduct.conf != null && emailProduct.conf.answering != null

    private fun isContainConsumption(emailProduct: EmailProduct) = emailProduct.consumption != null

    private fun isContainUpdateTime(emailProduct: EmailProduct) = !StringUtil.isNullOrEmpty(emailProduct.updatedAt)

    /**
     * Requires conf, max and a non-empty max value, so the max label is only written when there is
     * text to show.
     */
    private fun isContainMaxStorage(emailProduct: EmailProduct) = emailProduct.conf != null
            && emailProduct.conf.max != null
            && !StringUtil.isNullOrEmpty(emailProduct.conf.max.value)
    /**
     * Reads conf.answering without null checks; it is reached only through displayOutOfOfficeInfo
     * after isContainAnsweringSetting has passed.
     */
    private fun isHaveStartDateOfAnswering(emailProduct: EmailProduct) = !StringUtil.isNullOrEmpty(emailProduct.conf.answering.startDate)
    private fun isHaveEndDateOfAnswering(emailProduct: EmailProduct) = !StringUtil.isNullOrEmpty(emailProduct.conf.answering.endDate)
}
