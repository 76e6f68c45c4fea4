/*
 * Shows the result of a satellite kit aim measurement, switching between an in-progress panel and
 * a measure panel filled from the equipment's aim quality, date and refresh frequency. newInstance
 * packs the product id, the equipment and an in-progress flag into the arguments, which the
 * lifecycle methods and click handlers read back. While the in-progress panel is visible, onStart
 * arms a 30-second main-thread timer that asks the presenter for fresh equipment. The result comes
 * back through updateSatKit, which either accepts a newer aim and renders it or arms the timer
 * again. onStop disposes the pending timer, and needToCallImmediately makes a later restart fetch
 * at once instead of waiting another 30 seconds.
 */
package com.melvelia.nem.ui.productdetail.satkit.launchmeasure

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import butterknife.OnClick
import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.satkit.listsatellite.ListSatelliteNearestFragment
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.SatelliteEquipment
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.utils.DateTimeUtils
import com.melvelia.nem.utils.StringUtil
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * This Fragment will display the status of launch measure,
 * it uses the aim adjustments of [SatelliteEquipment]
 */
class SatKitLaunchMeasureFragment : AbsFragment(), SatKitLaunchMeasureContract.View {
    /**
     * Created in onCreateFinished, so it must exist before any call to getNewSatKit.
     */
    lateinit var mPresenter: SatKitLaunchMeasurePresenter
    /**
     * Starts as the PRODUCT_INFO argument and is replaced only in updateSatKit when a newer aim
     * arrives; the click handlers read links from whichever equipment is current.
     */
    lateinit var mSatKit: SatelliteEquipment
    /**
     * Holds the subscription of the latest timer started by updateSatKitInDelay, so that onStop
     * can cancel a fetch that has not fired yet.
     */
    var updateSatKitDisposale: Disposable? = null
    /**
     * Check if immediate call updating SatKit when onStart is called
     * */
    var needToCallImmediately: Boolean = false

    override fun getScreenName(): String {
        return "SATKIT_Launch_Measure"
    }

    override fun getScreenTitle(): String {
        return getString(R.string.sat_kit_launch_measure_title)
    }

    override fun getLayoutResId(): Int {
        return R.layout.satkit_launch_measure_fragment
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        // reset this flag
        needToCallImmediately = false
        mPresenter = SatKitLaunchMeasurePresenter(this, this)

        // get all needed data
        mSatKit = arguments!!.getParcelable("PRODUCT_INFO")!!

        // EXTRA_TYPE true means no measure exists yet, so only the progress panel shows; otherwise
        // the measure panel is rendered straight from the equipment in the arguments.
        if (arguments!!.getBoolean("EXTRA_TYPE")) {
            val linearLayout = requireView().findViewById<LinearLayout>(R.id.lay_in_progress)
            linearLayout.visibility = View.VISIBLE
            val layoutMeasure = requireView().findViewById<LinearLayout>(R.id.lay_measure)
            layoutMeasure.visibility = View.GONE
            // Satkit not configured yet
            // hide Antenna installer button
            hideAntennaInstallerLink()
        } else {
            // Satkit connected
            // update layout based on Quality-status
            updateLayoutWithQuality()
        }
    }

    /**
     * Polling runs only while the progress panel is still visible; once updateLayoutWithQuality
     * hides that panel, later starts do nothing, even though the EXTRA_TYPE argument stays true.
     */
    override fun onStart() {
        super.onStart()
        // Check if SatKit not yet measured
        if (arguments!!.getBoolean("EXTRA_TYPE")) {
            val linearLayout = requireView().findViewById<LinearLayout>(R.id.lay_in_progress)
            if (linearLayout.visibility == View.VISIBLE) {
                // Example: on the first start the flag is false, so a 30 s timer is armed and the
                // flag becomes true; if the fragment stops after 10 s and starts again, it fetches
                // at once.
                if (needToCallImmediately) {
                    // previous call occur after 30s
                    // start call immediately
                    getNewSatKit()
                } else {
                    needToCallImmediately = true
                    // Update Satkit status again after 30s
                    updateSatKitInDelay()
                }
            }
        }
    }

    /**
     * Only the timer is disposed here; a request already handed to the presenter is not touched by
     * this method.
     */
    override fun onStop() {
        super.onStop()
        // cancel updating SatKitStatus
        if (updateSatKitDisposale != null && !updateSatKitDisposale!!.isDisposed) updateSatKitDisposale!!.dispose()
    }

    /**
     * With null adjustments it returns before changing any view, so the panels stay as they were.
     */
    private fun updateLayoutWithQuality() {
        // update Quality
        val adjustments = mSatKit.adjustments ?: return
        // A missing or empty quality shows the problem state; the when below then matches no
        // branch, so this state remains.
        if (adjustments.aim?.quality.isNullOrEmpty()) {
            requireView().findViewById<ImageView>(R.id.iv_test_connection_status).setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.analyse_probleme,
                    null
                )
            )
            requireView().findViewById<TextView>(R.id.txt_test_connection_title).text =
                getString(R.string.measure_problem)
            requireView().findViewById<TextView>(R.id.txt_test_connection_title).setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.text_red,
                    null
                )
            )
            requireView().findViewById<TextView>(R.id.txt_test_connection_content).text =
                getString(R.string.satkit_measure_problem_1)
        }
        // A non-empty quality outside the four constants matches no branch, so the status views
        // keep their layout defaults.
        when (adjustments.aim?.quality) {
            // Only this branch hides the assistance card; no other branch changes its visibility.
            QUALITY_GOOD -> {
                requireView().findViewById<ImageView>(R.id.iv_test_connection_status)
                    .setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.analyse_ok,
                            null
                        )
                    )
                requireView().findViewById<TextView>(R.id.txt_test_connection_title).text =
                    getString(R.string.satkit_quality_good_title)
                requireView().findViewById<TextView>(R.id.txt_test_connection_title).setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.green_good,
                        null
                    )
                )
                requireView().findViewById<TextView>(R.id.txt_test_connection_content).text =
                    getString(R.string.sat_kit_quality_good_content)
                // Hide Assistance Card
                requireView().findViewById<LinearLayout>(R.id.card_view_assistance).visibility =
                    View.GONE
            }
            // Off-line and old readings share the problem visuals of the empty case, and their
            // measure date is hidden below.
            QUALITY_OFFLINE, QUALITY_OLD -> {
                requireView().findViewById<ImageView>(R.id.iv_test_connection_status)
                    .setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.analyse_probleme,
                            null
                        )
                    )
                requireView().findViewById<TextView>(R.id.txt_test_connection_title).text =
                    getString(R.string.measure_problem)
                requireView().findViewById<TextView>(R.id.txt_test_connection_title).setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.text_red,
                        null
                    )
                )
                requireView().findViewById<TextView>(R.id.txt_test_connection_content).text =
                    getString(R.string.satkit_measure_problem_1)
            }
            QUALITY_BAD -> {
                requireView().findViewById<ImageView>(R.id.iv_test_connection_status)
                    .setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.analyse_ko,
                            null
                        )
                    )
                requireView().findViewById<TextView>(R.id.txt_test_connection_title).text =
                    getString(R.string.sat_kit_quality_bad_title)
                requireView().findViewById<TextView>(R.id.txt_test_connection_title).setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.text_red,
                        null
                    )
                )
                requireView().findViewById<TextView>(R.id.txt_test_connection_content).text =
                    getString(R.string.sat_kit_quality_bad_content)
            }
        }

        // check Aim Measure [update at]
        val dateMeasure = adjustments.aim?.updatedAt
        // The date line appears only for good or bad; for example quality "old" sets it GONE, even
        // when updatedAt is present.
        if (!TextUtils.isEmpty(adjustments.aim?.quality)
            && (adjustments.aim?.quality == QUALITY_GOOD
                    || adjustments.aim?.quality == QUALITY_BAD)
        ) {
            // The updatedAt string is reformatted with the pattern into a day/month/year date
            // followed by hours and minutes.
            requireView().findViewById<TextView>(R.id.txt_test_connection_measure).text = String.format(
                requireContext().getString(R.string.sat_kit_measure_format),
                DateTimeUtils.convertStandardDateString(dateMeasure, "dd/MM/yyyy 'à' HH'h'mm")
            )
        } else requireView().findViewById<TextView>(R.id.txt_test_connection_measure).visibility =
            View.GONE

        // check evaluation frequency
        val frequency = adjustments.aim?.frequency
        // The frequency's value and unit fill the format's two slots; without a frequency, the
        // line is hidden.
        if (frequency != null) {
            requireView().findViewById<TextView>(R.id.txt_test_connection_auto_refresh_time).text =
                String.format(
                    requireContext().getString(R.string.satkit_automatic_refresh_format),
                    frequency.value,
                    frequency.unit
                )
        } else {
            requireView().findViewById<TextView>(R.id.txt_test_connection_auto_refresh_time).visibility =
                View.GONE
        }

        // data which is used if satkit configured
        // manage installer link
        if (mSatKit.showInstallers) {
            // show installer link
            //Antenna Installer Link
            showAntennaInstallerLink()
        } else {
            // hide installer link visibility
            hideAntennaInstallerLink()
        }
        // Swapping the panels last is what stops onStart from polling again.
        requireView().findViewById<LinearLayout>(R.id.lay_in_progress).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.lay_measure).visibility = View.VISIBLE
    }

    /**
     * The timer fires once on the main thread after 30 seconds, so getNewSatKit and the view work
     * that follows run on the UI thread.
     */
    private fun updateSatKitInDelay() {
        val observable =
            Completable.timer(30, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        // Each call replaces the stored subscription, so onStop disposes only the latest timer.
        updateSatKitDisposale = observable.subscribe({ getNewSatKit() })
    }

    /**
     * Accepts the response only when it and the current equipment both have an aim and the two
     * updatedAt values differ; in every other case the timer is armed again, so polling continues.
     */
    override fun updateSatKit(satKit: SatelliteEquipment) {
        // check that this last response is valid, by checking that
        // <aim>
        if (satKit.adjustments?.aim != null) {
            // <aim> has already plotted
            if (mSatKit.adjustments != null && mSatKit.adjustments?.aim != null) {
                // compare last updatedAt and previous updatedAt
                val lastUpdatedAt = satKit.adjustments!!.aim.updatedAt
                // Example: current updatedAt "T1" and response "T1" means the same measure, so the
                // timer is re-armed; a response with "T2" is shown and polling stops. If the
                // current equipment has no aim, no response is ever accepted.
                val previousUdpatedAt = mSatKit.adjustments?.aim?.updatedAt
                if (lastUpdatedAt != previousUdpatedAt) {
                    // we have a valid Aim
                    mSatKit = satKit
                    // update layout with this last Aim
                    updateLayoutWithQuality()
                    // stop running our call
                    return
                }
            }
        }
        // if not run this method again within 30s
        updateSatKitInDelay()
    }

    /**
     * This method will call presenter to retrive new SatKit info
     * */
    private fun getNewSatKit() {
        // mAuthRepository is not declared here, so it comes from the AbsFragment superclass.
        val userId = mAuthRepository.userId
        // Set by newInstance; the !! throws if the fragment was built without that argument.
        val productId = arguments!!.getString("PRODUCT_ID")!!
        mPresenter.getSatKit(userId, productId)
    }

    /**
     * When Assistance Link Button clicked,
     */
    @OnClick(R.id.btn_assist_1, R.id.btn_assist_2)
    fun onInformationButtonClicked() {
        // A detached fragment has no activity, and the click then does nothing.
        val context = activity
        if (context != null) {
            var url = StaticDataProvider.getInstance(context).assistanceUrl
            // check SatKit for link
            val externalLinks = mSatKit.externalLinks
            // Whenever externalLinks exists, its assistance value replaces the static URL, even if
            // that value is null.
            if (externalLinks != null) {
                url = externalLinks.assistance
            }
            CustomTabActivityHelper.loadUrl(context, url)
        }
    }

    /**
     * When Antenna Button Clicked
     */
    @OnClick(R.id.btn_antenna)
    fun onAntennaButtonClicked() {
        // Opens the nearest-satellite list with the product id and the current equipment, which
        // may be newer than the one passed in the arguments.
        HomeFragmentTransaction(activity).add(
            ListSatelliteNearestFragment.newInstance(
                arguments!!.getString(
                    "PRODUCT_ID"
                ), mSatKit
            )
        )
    }

    /**
     * Nothing happens without a help list. Exactly one item opens its value directly; any other
     * size, including zero, opens the helper screen with the whole equipment.
     */
    @OnClick(R.id.card_view_assistance)
    fun onCardAssistanceClicked() {
        // show all help link
        if (mSatKit.externalLinks != null && mSatKit.externalLinks?.help != null) {
            // if there is just one HelpItem
            if (mSatKit.externalLinks?.help?.size == 1) {
                // open external web site
                val context = activity
                if (context != null) {
                    val url = mSatKit.externalLinks?.help?.get(0)?.value
                    CustomTabActivityHelper.loadUrl(context, url)
                }
            } else {
                // show screen with all help items
                HomeFragmentTransaction(activity).add(SatKitLaunchMeasureHelperFragment.newInstance(mSatKit))
            }
        }
    }

    /**
     * Show Antenna installers links
     */
    private fun showAntennaInstallerLink() {
        // The divider and the button are always shown or hidden together.
        requireView().findViewById<View>(R.id.divider_antenna).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.btn_antenna).visibility = View.VISIBLE
    }

    /**
     * Hide Antenna installer link
     */
    private fun hideAntennaInstallerLink() {
        requireView().findViewById<View>(R.id.divider_antenna).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.btn_antenna).visibility = View.GONE
    }

    /**
     * These strings are compared with aim.quality exactly, so letter case and the hyphen in
     * "off-line" must match the data.
     */
    companion object {
        private const val QUALITY_GOOD = "good"
        private const val QUALITY_OFFLINE = "off-line"
        private const val QUALITY_OLD = "old"
        private const val QUALITY_BAD = "bad"
        /**
         * The three arguments are the only way the fragment receives its data; the lifecycle
         * methods and click handlers force-unwrap PRODUCT_ID and PRODUCT_INFO.
         */
        fun newInstance(
            productId: String,
            satKit: SatelliteEquipment,
            isInProgress: Boolean
        ): AbsFragment {
            val args = Bundle()
            args.putString("PRODUCT_ID", productId)
            args.putParcelable("PRODUCT_INFO", satKit)
            // True opens the progress panel and enables polling in onStart; false renders the
            // given equipment right away.
            args.putBoolean("EXTRA_TYPE", isInProgress)
            val fragment = SatKitLaunchMeasureFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
