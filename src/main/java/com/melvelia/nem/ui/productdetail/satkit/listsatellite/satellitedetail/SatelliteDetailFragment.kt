/*
 * Shows the details of one installer passed in its arguments by newInstance, along with a line
 * describing the nearby city. When it is created, it reads the arguments, builds its presenter and
 * fills the bound views. It then listens for phone service changes to show or hide the
 * click-to-call icon. The contact field only acts as a call button when an app can handle calls
 * and the installer has a phone number. A tap on it hands the number to the presenter.
 */
package com.melvelia.nem.ui.productdetail.satkit.listsatellite.satellitedetail

import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.Installer
import com.melvelia.nem.utils.PackageManagerUtils
import com.melvelia.nem.utils.StringUtil

/**
 * Use the [SatelliteDetailFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SatelliteDetailFragment : AbsFragment(), SatelliteDetailContract.View {

    @BindView(R.id.txt_title_install_name)
    lateinit var txtTitleInstallName: TextView

    @BindView(R.id.txt_distance_info)
    lateinit var txtNearCityInfo: TextView

    @BindView(R.id.txt_distance)
    lateinit var txtDistance: TextView

    @BindView(R.id.txt_info_contact)
    lateinit var txtInfoContact: TextView

    @BindView(R.id.txt_near_city)
    lateinit var txtCity: TextView

    @BindView(R.id.txt_info_address)
    lateinit var txtInfoAddress: TextView

    @BindView(R.id.txt_bottom_text)
    lateinit var txtBottomText: TextView

    @BindView(R.id.lay_root)
    lateinit var layRoot: View

    /**
     * Stays null when no arguments are given. In that case the views stay unfilled and the root
     * layout keeps its initial visibility.
     */
    private var satellite: Installer? = null

    private var nearCityInfo: String? = null

    /**
     * Created only when arguments exist. Without it, taps on the contact field do nothing.
     */
    private var mPresenter: SatelliteDetailContract.Presenter? = null

    override fun onCreateFinished() {
        super.onCreateFinished()
        if (arguments != null) {
            satellite = arguments!!.getParcelable(EXTRA_SATELLITE)
            nearCityInfo = arguments!!.getString(EXTRA_NEAR_CITY_INFO)
            mPresenter = SatelliteDetailPresenter(activity, this)
            showSatelliteInformation()
        }

        // Registered whether or not arguments exist, so phone state changes still toggle the call
        // icon.
        registerBroadcastSimCardChange(object : OnPhoneStateChange() {
            override fun onPhoneInService() {
                showClickToCall()
            }

            override fun onPhoneOutOfService() {
                hideClickToCall()
            }

        })
    }

    override fun getLayoutResId(): Int {
        return R.layout.internet_satellite_detail_fragment
    }

    override fun getScreenName(): String? {
        return "SATKIT_Installer_Details"
    }

    override fun getScreenTitle(): String {
        return getString(R.string.satellite_list_title)
    }

    /**
     * Does nothing while no installer is set. The root layout is made visible only after every
     * field has been filled.
     */
    override fun showSatelliteInformation() {
        satellite?.let { installer ->
            txtTitleInstallName.text = installer.name
            txtNearCityInfo.text = nearCityInfo
            txtDistance.text = String.format(getString(R.string.satellite_distance_format),
                    installer.distance.value, StringUtil.upperFirstCharacter(installer.distance.unit))
            txtInfoContact.text = installer.phone
            txtCity.text = installer.city
            txtInfoAddress.text = installer.displayAddress()

            // The bottom text appears only for certified installers.
            if (installer.certified) {
                txtBottomText.visibility = View.VISIBLE
            } else {
                txtBottomText.visibility = View.GONE
            }
            layRoot.visibility = View.VISIBLE
            // Sets the initial call state, before any phone state broadcast arrives.
            showClickToCall()
        }
    }

    private fun showClickToCall() {
        // Both checks must pass. If no app handles calls, or the phone number is null or empty,
        // the contact stays plain text.
        if (PackageManagerUtils.isHavingAppHandlerCallAction(context!!)) {
            if (!StringUtil.isNullOrEmpty(satellite?.phone)) {
                txtInfoContact.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_phone_black_36dp), null)
                txtInfoContact.isClickable = true
            }
        }
    }

    private fun hideClickToCall() {
        // Clears the icon and clickability without checking the phone number, so a later
        // showClickToCall must restore them.
        txtInfoContact.isClickable = false
        txtInfoContact.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    @OnClick(R.id.txt_info_contact)
    fun onInfoContactClicked() {
        // The handler check is repeated at click time, so a tap does nothing when no app can
        // handle calls.
        if (PackageManagerUtils.isHavingAppHandlerCallAction(context!!)) {
            mPresenter?.let { presenter ->
                presenter.callClientService(satellite?.phone)
            }
        }
    }

    companion object {
        private const val EXTRA_SATELLITE = "SATELLITE"

        private const val EXTRA_NEAR_CITY_INFO = "NEAR_CITY_INFO"

        /**
         * The keys written here are the same ones read back in onCreateFinished. Creating the
         * fragment any other way leaves its arguments null.
         */
        fun newInstance(nearCityInfo: String, satellite: Installer): SatelliteDetailFragment {
            val fragment = SatelliteDetailFragment()

            val bundle = Bundle().apply {
                putString(EXTRA_NEAR_CITY_INFO, nearCityInfo)
                putParcelable(EXTRA_SATELLITE, satellite)
            }

            fragment.arguments = bundle
            return fragment
        }
    }
}
