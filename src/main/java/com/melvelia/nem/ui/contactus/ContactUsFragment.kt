/*
 * Drives a contact screen that offers call, message, support-ticket and help entries, showing or
 * hiding each by login state, customer type and the tablet flag. A presenter created in
 * onCreateFinished loads contact details and the server date, then calls back into the View
 * methods here to set texts, icons and click states. The date is cached in mServerDate and decides
 * which availability title and message appear and whether the client-call row can be tapped. On a
 * phone, tapping that row opens a popup built from the cached date; on a tablet it dials at once.
 */
package com.melvelia.nem.ui.contactus

import android.content.Intent
import android.net.Uri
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
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.contactus.sendmessage.ContactUsSendMessageFragment
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.contactcustomer.CallAvailabilityData
import com.melvelia.nem.ui.productdetail.contactcustomer.CallAvailabilityFragment
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.utils.PackageManagerUtils
import com.melvelia.nem.utils.StringUtil

import java.util.Date

class ContactUsFragment : AbsFragment(), ContactUsContract.View {

    companion object {
        /**
         * The flag is stored under "SHOW_MENU_BUTTON", the same key setupHeaderBar reads back, so
         * both strings must stay identical.
         */
        fun newInstance(isShowMenuButton: Boolean): ContactUsFragment {
            val fragment = ContactUsFragment()
            val bundle = Bundle()
            bundle.putBoolean("SHOW_MENU_BUTTON", isShowMenuButton)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Being lateinit, onResume and the click handlers depend on onCreateFinished having run first;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: ContactUsPresenter
    private var isShowMenuButton = false
    /**
     * Stays null until the presenter returns a non-null date; while null, onResume keeps
     * requesting it and the phone call popup is skipped.
     */
    private var mServerDate: Date? = null

    @BindView(R.id.txt_contact_service_client_title)
    lateinit var txtContactServiceClientTitle: TextView

    @BindView(R.id.txt_contact_service_client_message)
    lateinit var txtContactServiceClientMessage: TextView

    @BindView(R.id.lay_call_service_client)
    lateinit var layCallServiceClient: LinearLayout

    @BindView(R.id.lay_call_service_technical)
    lateinit var layCallServiceTechnical: LinearLayout

    @BindView(R.id.lay_wibox_progress_ticket)
    lateinit var layWiboxProgressTicket: LinearLayout

    @BindView(R.id.img_call_service_client)
    lateinit var imgCallServiceClient: ImageView

    @BindView(R.id.img_call_service_technical)
    lateinit var imgCallServiceTechnical: ImageView

    @BindView(R.id.lay_call_schedule)
    lateinit var layCallSchedule: View

    @BindView(R.id.dividerServiceTechnical)
    lateinit var dividerServiceTechnical: View

    @BindView(R.id.txt_information)
    lateinit var txtInformation: View

    @BindView(R.id.txt_information_assistance)
    lateinit var informationAndHelp: View

    @BindView(R.id.information_and_help_divider)
    lateinit var informationAndHelpDivider: View

    @BindView(R.id.lay_root)
    lateinit var layRoot:LinearLayout

    @BindView(R.id.txt_contact_service_client)
    lateinit var txtContactServiceClient: TextView

    @BindView(R.id.txt_contact_service_technical)
    lateinit var txtContactServiceTechnical: TextView

    @BindView(R.id.txt_wibox_progress_ticket)
    lateinit var txtWiboxProgressTicket: TextView


    override fun setupHeaderBar() {
        // With no arguments the flag becomes false, giving Up navigation; onBackPress reads the
        // same field.
        isShowMenuButton = arguments?.getBoolean("SHOW_MENU_BUTTON") ?: false
        if (isShowMenuButton) {
            setNavigationAsMenu()
        } else {
            setNavigationAsUp()
        }
    }

    override fun getScreenTitle(): String {
        val authRepository = AuthRepository.getInstance()
        if (authRepository.isUserLoggedIn) {
            return getString(R.string.COMMON_contact_us)
        }
        return getString(R.string.COMMON_contact_us_not_login)
    }

    override fun onResume() {
        super.onResume()
        // Requests the date when the fragment is visible or none has arrived yet; a hidden
        // fragment with a cached date skips the request.
        if (isVisible || mServerDate == null) {
            mPresenter.getServerDate()
        }
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        mPresenter = ContactUsPresenter(this, this)
        mPresenter.getContactInfo()

        // Phones start with the availability texts hidden, and updateServerDate only reveals them
        // when no app can handle a call.
        if (resources.getBoolean(R.bool.isTablet)) {
            txtContactServiceClientTitle.visibility = View.VISIBLE
            txtContactServiceClientMessage.visibility = View.VISIBLE
        } else {
            txtContactServiceClientTitle.visibility = View.GONE
            txtContactServiceClientMessage.visibility = View.GONE
        }

        // Only logged-in customers whose type equals "WIBOX", ignoring case, see the ticket row;
        // "wibox" also matches.
        if (AuthRepository.getInstance().isUserLoggedIn && "WIBOX".equals(AuthRepository.getInstance().customerType, ignoreCase = true)) {
            layWiboxProgressTicket.visibility = View.VISIBLE
        } else {
            layWiboxProgressTicket.visibility = View.GONE
        }

        // The help link is offered only to logged-out users, with its divider hidden or shown
        // alongside it.
        if (AuthRepository.getInstance().isUserLoggedIn) {
            informationAndHelp.visibility = View.GONE
            informationAndHelpDivider.visibility = View.GONE
        } else {
            informationAndHelp.visibility = View.VISIBLE
            informationAndHelpDivider.visibility = View.VISIBLE
        }
    }

    override fun onScreenResumed() {
        super.onScreenResumed()
        // Asking again on every screen resume keeps the availability text tied to the current time
        // rather than to the first load.
        mPresenter.getServerDate()
    }

    override fun updateServerDate(date: Date?) {
        // A null date changes nothing, so the earlier mServerDate and texts remain.
        if (date == null) {
            return
        }
        // A detached fragment has no context, so the update is dropped before the date is cached.
        val context = context ?: return
        this.mServerDate = date
        val data = CallAvailabilityData(context, date)

        val title: String
        val message: String

        // Order matters: "other" wins over a holiday, and a holiday wins over high, medium or low,
        // so holiday plus "high" shows the holiday text. Any unknown priority falls through to the
        // no-availability text.
        if (data.priority == "other") {
            title = getString(R.string.contact_us_no_availability_title)
            message = getString(R.string.contact_us_no_availability_message)
        } else if (data.isHoliday) {
            title = getString(R.string.contact_us_holiday_title)
            message = getString(R.string.contact_us_holiday_message)
        } else if (data.priority == "high") {
            title = getString(R.string.contact_us_high_priority_title)
            message = getString(R.string.contact_us_high_priority_message)
        } else if (data.priority == "medium") {
            title = getString(R.string.contact_us_medium_priority_title)
            message = getString(R.string.contact_us_medium_priority_message)
        } else if (data.priority == "low") {
            title = getString(R.string.contact_us_low_priority_title)
            // Low priority has no message, so the message view is hidden below.
            message = ""
        } else {
            title = getString(R.string.contact_us_no_availability_title)
            message = getString(R.string.contact_us_no_availability_message)
        }

        // On a phone with a call handler the method stops here, leaving the texts hidden and the
        // client-row icon and clickability as showPhoneCallIcon or hidePhoneCallIcon last set
        // them.
        if (!resources.getBoolean(R.bool.isTablet) && PackageManagerUtils.isHavingAppHandlerCallAction(context)) {
            return
        }

        if (StringUtil.isNullOrEmpty(title)) {
            txtContactServiceClientTitle.visibility = View.GONE
        } else {
            txtContactServiceClientTitle.visibility = View.VISIBLE
            txtContactServiceClientTitle.text = title
        }
        if (StringUtil.isNullOrEmpty(message)) {
            txtContactServiceClientMessage.visibility = View.GONE
        } else {
            txtContactServiceClientMessage.visibility = View.VISIBLE
            txtContactServiceClientMessage.text = message
        }
        // Since && binds tighter than ||, the row is enabled when a call handler exists and the
        // day is a holiday not marked "other", or the priority is medium or low. For example,
        // holiday with "high" enables it, a plain "high" day disables it, and "medium" enables it.
        if (PackageManagerUtils.isHavingAppHandlerCallAction(context)
            && ( data.isHoliday && data.priority != "other"
                    || data.priority == "medium"
                    || data.priority == "low")) {
            imgCallServiceClient.visibility = View.VISIBLE
            layCallServiceClient.isClickable = true


        } else {
            imgCallServiceClient.visibility = View.GONE
            layCallServiceClient.isClickable = false
        }
    }

    override fun getScreenName(): String {
        return "TRUNK_Contact_Us"
    }

    override fun callDirect(): Boolean {
        // ACTION_DIAL only fills in the dialer; the chooser starts only if some activity resolves
        // the intent, yet true is returned either way.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPresenter!!.custommerServiceCallNumber))
        val chooser = Intent.createChooser(intent, getString(R.string.app_name))
        if (intent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(chooser)
        }
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.contact_us_fragment
    }

    @OnClick(R.id.lay_send_message)
    fun onSendAMessageClicked() {
        activity?.let { activity ->
            if (AuthRepository.getInstance().isUserLoggedIn) {
                HomeFragmentTransaction(activity).add(ContactUsSendMessageFragment())
            } else {
                // Logged-out users are sent to a web page; a null URL is passed on as an empty
                // string.
                val contactUsUrl = StaticDataProvider.getInstance(activity).contactUsUrl
                navigateToSendMessage(contactUsUrl ?: "")
            }
        }
    }

    @OnClick(R.id.lay_call_service_client)
    internal fun onCallServiceClientClicked() {
        // Tablets skip the availability popup and dial straight away.
        if (context!!.resources.getBoolean(R.bool.isTablet)) {
            callDirect()
            return
        }
        // If no server date has arrived yet, the tap does nothing.
        mServerDate?.let { SimpleAlertDialog(activity!!).showContactUsPopup(mPresenter.custommerServiceCallNumber, it) }
    }

    @OnClick(R.id.lay_call_service_technical)
    internal fun onCallServiceTechnicalClicked() {
        mPresenter.callServiceTechnical()
    }

    @OnClick(R.id.lay_wibox_progress_ticket)
    internal fun onOpenProgressTicketClicked() {
        mPresenter.openSsoTicket()
    }

    @OnClick(R.id.lay_call_schedule)
    internal fun onCallScheduleClicked() {
        // Opens the screen that lists call availability times.
        HomeFragmentTransaction(activity).add(CallAvailabilityFragment.newInstance())
    }

    @OnClick(R.id.txt_information_assistance)
    fun onInformationAndHelpClick() {
        activity?.let { activity ->
            val assistanceUrl = StaticDataProvider.getInstance(activity).assistanceUrl
            CustomTabActivityHelper.loadUrl(activity, assistanceUrl)
        }
    }

    @OnClick(R.id.lay_acceo)
    internal fun onAcceoClicked() {
        activity?.let { activity ->
            StaticDataProvider.getInstance(activity).constants?.url?.acceo?.let {
                CustomTabActivityHelper.loadUrl(activity, it)
            }
        }

    }

    override fun navigateToDialTechnical(data: String) {
        // Without an app able to handle a call, the tap is silently ignored.
        if (PackageManagerUtils.isHavingAppHandlerCallAction(context!!)) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data)))
        }
    }

    override fun navigateToSendMessage(url: String) {
        CustomTabActivityHelper.loadUrl(activity!!, url, false)
    }

    override fun hideTechnicalServiceView() {
        layCallServiceTechnical!!.visibility = View.GONE
        dividerServiceTechnical!!.visibility = View.GONE
    }

    /**
     * Turns off both rows together; a later updateServerDate can re-enable the client row on its
     * own.
     */
    override fun hidePhoneCallIcon() {
        imgCallServiceClient!!.visibility = View.GONE
        imgCallServiceTechnical!!.visibility = View.GONE
        layCallServiceTechnical!!.isClickable = false
        layCallServiceClient!!.isClickable = false
    }

    /**
     * Turns on both rows together, the counterpart of hidePhoneCallIcon.
     */
    override fun showPhoneCallIcon() {
        imgCallServiceClient!!.visibility = View.VISIBLE
        imgCallServiceTechnical!!.visibility = View.VISIBLE
        layCallServiceTechnical!!.isClickable = true
        layCallServiceClient!!.isClickable = true
    }

    override fun updatePhoneCallGuideText(serviceClientText: String, serviceTechnicalText: String) {
        txtContactServiceClient!!.text = serviceClientText
        txtContactServiceTechnical!!.text = serviceTechnicalText
    }

    override fun onBackPress(): Boolean {
        // In menu mode, Back returns to the home screen and consumes the event instead of popping
        // this fragment.
        if (isShowMenuButton) {
            showHomeScreen()
            return true
        } else {
            return super.onBackPress()
        }
    }
}
