/*
 * Shows the signed-in user's account details and links to the screens that change password,
 * contact data and identification preference. On creation the presenter loads the user by
 * repository id; the layout stays hidden until displayAccountInfo fills it. A contact update
 * posted on EventBus, or a retry after failure, repeats the same load. The fingerprint setting row
 * is shown or hidden from the repository flags and the device's fingerprint hardware.
 */
package com.melvelia.nem.ui.myaccount.accountinformation

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import butterknife.BindView
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.login.domain.data.User
import com.melvelia.nem.ui.myaccount.accountinformation.identificationpreference.IdentificationPreferenceFragment
import com.melvelia.nem.ui.myaccount.accountinformation.modifycontact.ModifyContactFragment
import com.melvelia.nem.ui.myaccount.accountinformation.modifycontact.domain.UpdateContactRequest
import com.melvelia.nem.ui.myaccount.accountinformation.modifypassword.ModifyPasswordFragment
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.utils.StringUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AccountInformationFragment : AbsFragment(), AccountInformationContract.View {

    /**
     * Last user shown; null until the first load succeeds, and the modify-contact tap does nothing
     * until then.
     */
    private var mUser: User? = null
    lateinit var presenter: AccountInformationPresenter
    @BindView(R.id.account_layout)
    lateinit var layRoot: LinearLayout
    @BindView(R.id.txt_client_number)
    lateinit var txtClientNumber: TextView
    @BindView(R.id.txt_username)
    lateinit var txtUsername: TextView
    @BindView(R.id.txt_info_contact)
    lateinit var txtInfoContact: TextView
    @BindView(R.id.txt_info_address)
    lateinit var txtInfoAddress: TextView
    @BindView(R.id.txt_info_identify)
    lateinit var txtInfoIdentify: TextView
    @BindView(R.id.txt_phishing)
    lateinit var txtPhishing: TextView
    @BindView(R.id.txt_title_support_line)
    lateinit var txtTitleSupportLine: TextView
    @BindView(R.id.txt_title_identify)
    lateinit var txtTitleIdentify: TextView
    @BindView(R.id.txt_setting_authentication)
    lateinit var txtAuthenticateByFingerPrint: View
    @BindView(R.id.divider_setting_authentication)
    lateinit var dividerAuthenticateByFingerPrint: View

    /**
     * Starts the account load, then decides whether the fingerprint setting row is visible;
     * nothing about that row changes while the fragment has no context.
     */
    override fun onCreateFinished() {
        super.onCreateFinished()
        presenter = AccountInformationPresenter(this, this)
        getAccountInformation()

        // The fingerprint setting is shown when the hardware is present and fingerprint is either unused or set up for the first user
        context?.let {
            val fingerprintManager = FingerprintManagerCompat.from(it)
            if (mAuthRepository.isFingerPrintUnavailable.not() && fingerprintManager.isHardwareDetected) {
                if (mAuthRepository.isUsingFingerPrint() && mAuthRepository.login == mAuthRepository.firstUser) {
                    txtAuthenticateByFingerPrint.visibility = View.VISIBLE
                    dividerAuthenticateByFingerPrint.visibility = View.VISIBLE
                } else if (mAuthRepository.isUsingFingerPrint().not()) {
                    txtAuthenticateByFingerPrint.visibility = View.VISIBLE
                    dividerAuthenticateByFingerPrint.visibility = View.VISIBLE
                } else {
                    txtAuthenticateByFingerPrint.visibility = View.GONE
                    dividerAuthenticateByFingerPrint.visibility = View.GONE
                }
            } else {
                txtAuthenticateByFingerPrint.visibility = View.GONE
                dividerAuthenticateByFingerPrint.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering only while started limits contact-update events to a visible screen; the
        // guard avoids registering the same subscriber twice.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Hiding the layout first means a reload never shows stale data alongside the new request.
     */
    private fun getAccountInformation() {
        layRoot.visibility = View.GONE
        presenter.getAccountInformation(mAuthRepository.userId)
    }

    override fun getLayoutResId(): Int {
        return R.layout.account_information_fragment
    }

    override fun getScreenName(): String {
        return "TRUNK_Account_Info"
    }

    override fun getScreenTitle(): String {
        return getString(R.string.my_account_account_infomation)
    }

    /**
     * A null user or a detached fragment leaves the layout hidden. The warning text falls back to
     * empty when any link in the static data chain is missing.
     */
    override fun displayAccountInfo(user: User?) {
        val activity = activity

        if (user == null || activity == null) {
            return
        }

        mUser = user
        txtClientNumber.text = user.id
        txtUsername.text = user.login
        txtInfoContact.text = user.identity.contactInfo
        txtInfoAddress.text = user.identity.getAddressInfo(activity)
        showIdentifyLayout(user)
        layRoot.visibility = View.VISIBLE
        val warningField = StaticDataProvider.getInstance(activity).constants?.globals?.messages?.warning?.modifyContact
        txtPhishing.text = warningField ?: ""
    }

    @OnClick(R.id.txt_account_modify_password)
    fun onModifyPasswordViewClicked() {
        HomeFragmentTransaction(activity).add(ModifyPasswordFragment.newInstance(""))
    }

    @OnClick(R.id.txt_account_modify_contact)
    fun onModifyContactClicked() {
        mUser?.let {
            HomeFragmentTransaction(activity)
                    .add(ModifyContactFragment.newInstance(it.identity.email, it.identity.phone, it.identity.mobile))
        }
    }

    @OnClick(R.id.lay_setting_authentication)
    fun onSettingAuthenticationClicked() {
        HomeFragmentTransaction(activity).add(IdentificationPreferenceFragment.newInstance())
    }

    /**
     * Trims characters up to and including space; if nothing remains, both the title and the value
     * are hidden.
     */
    private fun showIdentifyLayout(user: User) {
        val infoIdentify = user.identity.identifyInfo
        val value = infoIdentify.trim { it <= ' ' }
        if (StringUtil.isNullOrEmpty(value)) {
            txtInfoIdentify.visibility = View.GONE
            txtTitleIdentify.visibility = View.GONE
        } else {
            txtInfoIdentify.text = value
            txtInfoIdentify.visibility = View.VISIBLE
            txtTitleIdentify.visibility = View.VISIBLE
        }
    }

    /**
     * Every failed request is retried as the full account load, whatever class is passed.
     */
    override fun retryUseCase(failedUseCase: Class<*>) {
        getAccountInformation()
    }

    /**
     * A contact change published elsewhere triggers a fresh load, so the displayed contact info
     * matches the update.
     */
    @Subscribe
    fun onAccountInformationContactUpdated(updateContactRequest: UpdateContactRequest) {
        getAccountInformation()
    }

    companion object {
        fun newInstance(): AccountInformationFragment {
            return AccountInformationFragment()
        }
    }
}
