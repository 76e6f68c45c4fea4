/*
 * Shows the customer service opening hours, a call-availability chart and a call button, keeping
 * the content hidden until a server time arrives through refreshCurrentTime. That callback builds
 * CallAvailabilityData, fills the hours text, then puts either the tablet landscape chart or the
 * day-by-day pager chart into the chart container, and finally sets whether the call button is
 * enabled. The two nested classes wrap those chart views. The fragment keeps a reference to each
 * wrapper and swaps the wrapper's view into the container. On tablets, a layout listener redraws
 * the landscape chart whenever the container gets a real size.
 */
package com.melvelia.nem.ui.productdetail.contactcustomer

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import butterknife.Unbinder
import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.utils.DateTimeUtils
import com.melvelia.nem.utils.StringUtil
import com.melvelia.nem.utils.ThirdPartyAppUtils
import java.util.Calendar
import java.util.Date

class CallAvailabilityFragment : AbsFragment(), CallAvailabilityContract.View {

    /**
     * Chart wrappers are created lazily by the switch methods. Each is rebuilt when forceReload is
     * true and reused otherwise.
     */
    private var mCallAvailabilityOnTablet: CallAvailabilityOnTablet? = null
    private var mCallAvailabilityOnPhone: CallAvailabilityOnPhone? = null

    @BindView(R.id.lay_content_root) lateinit var rootView: LinearLayout
    @BindView(R.id.txt_openning_hour) lateinit var txtOpenningHour: TextView
    @BindView(R.id.btn_call) lateinit var btnCall: Button
    @BindView(R.id.call_schedule_chart_container) lateinit var layCallScheduleChar: LinearLayout

    lateinit var phoneNumber: String
    /**
     * Stays null until the first refreshCurrentTime. It gates the layout listener and the phone
     * popup.
     */
    var currentServerTime: Date? = null
    private var mPresenter: CallAvailabilityContract.Presenter? = null

    /**
     * Must be set before switchToPortraitIfNeed runs, because CallAvailabilityOnPhone is built
     * from it with a non-null assertion.
     */
    var availabilityData: CallAvailabilityData? = null

    override fun getLayoutResId(): Int = R.layout.call_availability_fragment

    override fun getScreenName(): String = "TRUNK_Call_Avalability"

    override fun getScreenTitle(): String = getString(R.string.call_availability_title)

    override fun onCreateFinished() {
        super.onCreateFinished()

        // Hidden so the empty layout is not shown. The last step of refreshCurrentTime makes it
        // visible.
        this.rootView.visibility = View.INVISIBLE

        val serviceNumber = StaticDataProvider.getInstance(activity!!).constants?.globals?.customerService?.number
        // Falls back to an empty string when no number is configured. That string is then passed
        // to isAbleToCall and call.
        phoneNumber = serviceNumber ?: ""

        // Only the landscape tablet chart is redrawn here, using the container's measured size.
        // Zero sizes are skipped, and so is a missing server time, since the chart cannot be drawn
        // without them.
        layCallScheduleChar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View, l: Int, t: Int, r: Int, b: Int, old_l: Int, old_t: Int, old_r: Int, old_b: Int
            ) {
                val width = view.width
                val heght = view.height

                if (width != 0 && heght != 0 && currentServerTime != null) {
                    mCallAvailabilityOnTablet?.refreshUI(currentServerTime!!, width, heght)
                }
            }
        })

        // refreshCurrentTime is the contract View callback through which the requested server time
        // is delivered.
        mPresenter = CallAvailabilityPresenter(this, this)
    }

    override fun onStart() {
        super.onStart()
        // Only requested when the fragment is visible. onScreenResumed requests unconditionally,
        // so both paths can ask for the time.
        if (isVisible) {
            mPresenter?.getServerTime()
        }
    }

    override fun onDestroyView() {
        // Detaches the chart views before the fragment view is destroyed.
        layCallScheduleChar.removeAllViews()
        super.onDestroyView()
    }

    override fun onScreenResumed() {
        super.onScreenResumed()

        mPresenter?.getServerTime()
    }

    override fun refreshCurrentTime(date: Date) {
        // The callback can arrive after the fragment has detached, in which case activity is null.
        if (activity == null) {
            return
        }
        // Rebuilt on every time update, so the charts always reflect the latest server time.
        availabilityData = CallAvailabilityData(activity!!, date)
        this.currentServerTime = date
        val openningHours = StaticDataProvider.getInstance(activity!!).constants?.contactUs?.openingHours

        val openningHoursArray = openningHours?.customerService
        val builder = StringBuilder()

        // A null list gives an empty text. Lines are joined with NEW_LINE only between items, so
        // two entries produce two lines with no trailing break.
        val size = openningHoursArray?.size ?: 0
        for (i in 0 until size) {
            if (i != 0) {
                builder.append(StringUtil.NEW_LINE)
            }
            builder.append(openningHoursArray!![i])
        }
        txtOpenningHour.text = builder.toString()

        // forceReload is true so the wrappers are rebuilt with the new date. Phones always use the
        // pager chart, whatever the orientation.
        if (resources.getBoolean(R.bool.isTablet)) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                switchToLandscapeUiIfNeed(true)
            } else {
                switchToPortraitIfNeed(true)
            }
        } else {
            switchToPortraitIfNeed(true)
        }

        updateCallButtonStatus()
        this.rootView.visibility = View.VISIBLE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only tablets switch layouts on rotation, and they reuse the existing wrappers. Portrait
        // waits for availabilityData. Landscape can be built early, because its chart is drawn
        // later by the layout listener.
        if (resources.getBoolean(R.bool.isTablet)) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                switchToLandscapeUiIfNeed(false)
            } else if (availabilityData != null) {
                switchToPortraitIfNeed(false)
            }
        }
    }

    private fun switchToLandscapeUiIfNeed(forceReload: Boolean) {
        if (forceReload || mCallAvailabilityOnTablet == null) {
            mCallAvailabilityOnTablet = CallAvailabilityOnTablet(this)
        }

        // The container fills the remaining space with weight 1. The chart size comes from the
        // layout listener once measured.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        params.weight = 1f
        layCallScheduleChar.layoutParams = params

        layCallScheduleChar.removeAllViews()
        layCallScheduleChar.addView(mCallAvailabilityOnTablet?.view)
    }

    private fun switchToPortraitIfNeed(forceReload: Boolean) {
        // On phones this is the container's current size, which is zero if it has not been laid
        // out yet.
        var width = layCallScheduleChar.width
        var height = layCallScheduleChar.height

        // Tablets in portrait use fixed dimension sizes instead, with a different width when the
        // user is logged in.
        if (resources.getBoolean(R.bool.isTablet)) {
            height = resources.getDimensionPixelSize(R.dimen.chart_area_height)
            width = if (mAuthRepository.isUserLoggedIn())
                resources.getDimensionPixelSize(R.dimen.chart_area_width_on_tablet_user_logged)
            else
                resources.getDimensionPixelSize(R.dimen.chart_area_width_on_tablet)
            val params = LinearLayout.LayoutParams(width, height)
            layCallScheduleChar.layoutParams = params
        }

        if (forceReload || mCallAvailabilityOnPhone == null) {
            // Requires availabilityData, meaning refreshCurrentTime has already run.
            mCallAvailabilityOnPhone = CallAvailabilityOnPhone(this, availabilityData!!, width, height)
        }
        layCallScheduleChar.removeAllViews()
        layCallScheduleChar.addView(mCallAvailabilityOnPhone?.view)
    }

    @OnClick(R.id.btn_call)
    fun onCallButtonClicked() {

        // Tablets dial directly. Phones show a popup with the number and server time, and taps
        // before the time is known are ignored.
        if (resources.getBoolean(R.bool.isTablet)) {
            call(phoneNumber)
        } else {
            if (currentServerTime == null) {
                return
            }
            val dialog = SimpleAlertDialog(activity)
            dialog.showContactUsPopup(phoneNumber, currentServerTime, false)
        }
    }

    private fun updateCallButtonStatus() {
        if (activity == null || availabilityData == null) {
            return
        }

        if (resources.getBoolean(R.bool.isTablet)) {
            // && binds tighter than ||, so the rule is: can call AND (holiday with a non-empty
            // priority other than "other", OR priority "medium", OR priority "low"). For example,
            // "high" on a normal day disables the button, while "high" on a holiday or "medium" on
            // any day enables it.
            this.btnCall.isEnabled = (ThirdPartyAppUtils.isAbleToCall(activity!!, phoneNumber))
                    && (availabilityData!!.isHoliday && availabilityData!!.priority.isNotEmpty() && availabilityData!!.priority != "other"
                    || availabilityData!!.priority == "medium"
                    || availabilityData!!.priority == "low")
        } else {
            this.btnCall.isEnabled = (ThirdPartyAppUtils.isAbleToCall(activity!!, phoneNumber))
        }
    }

    /**
     * Holds a chart view tagged with the landscape id. refreshUI passes the date and pixel size on
     * to display.
     */
    class CallAvailabilityOnTablet(var fragment: AbsFragment) {
        var view: CallAvailabilityChartTablet

        init {
            this.view = CallAvailabilityChartTablet(fragment.context!!)
            view.id = R.id.lay_chart_landscape
        }

        fun refreshUI(currentDate: Date, w: Int, h: Int) {
            view.display(currentDate, w, h)
        }
    }

    /**
     * Inflates a pager of days starting at the server date, with a header showing the shown day
     * and arrows that step one page. It listens to its own arrows and page changes.
     */
    class CallAvailabilityOnPhone(var fragment: AbsFragment, var callAvailability: CallAvailabilityData, chartWidth: Int, chartHeight: Int) : View.OnClickListener, ViewPager.OnPageChangeListener {
        private val startDate: Calendar = Calendar.getInstance()  // the first date in the list
        private val currentDate: Calendar = Calendar.getInstance() // the current showing page

        lateinit var btnPreviousDate: ImageView
        lateinit var txtPreviewDate: TextView
        lateinit var view: View
        lateinit var datesViewpager: ViewPager
        lateinit var btnNextDate: ImageView
        private var unbinder: Unbinder? = null

        init {
            // Needs the fragment to be attached. A null activity makes the cast to a non-null
            // LayoutInflater throw.
            val inflater = fragment.activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent. switchToPortraitIfNeed adds it to the container.
            view = inflater.inflate(R.layout.call_availability_phone_view, null, false)
            view.id = R.id.lay_chart_portrait

            txtPreviewDate = view.findViewById(R.id.txt_date)
            btnPreviousDate = view.findViewById(R.id.btn_previous_day)
            btnNextDate = view.findViewById(R.id.btn_next_day)
            datesViewpager = view.findViewById(R.id.viewpager)

            btnPreviousDate.setOnClickListener(this)
            btnNextDate.setOnClickListener(this)
            datesViewpager.addOnPageChangeListener(this)

            startDate.timeInMillis = callAvailability.serverTime
            currentDate.timeInMillis = callAvailability.serverTime
            txtPreviewDate.text = StringUtil.upperFirstCharacter(DateTimeUtils.convertDateString(startDate.time, "EEEE dd MMMM yyyy"))
            // Page 0 is the start date, so there is no earlier day to go back to.
            btnPreviousDate.visibility = View.INVISIBLE

            // The adapter uses the start date and the chart size passed in by the fragment.
            val adapter = CallAvailabilityPagerAdapter(fragment.childFragmentManager, startDate, chartWidth, chartHeight)
            datesViewpager.adapter = adapter
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                // Moves one page in either direction. onPageSelected then updates the header and
                // arrow.
                R.id.btn_previous_day -> {
                    datesViewpager.currentItem = datesViewpager.currentItem - 1
                }
                R.id.btn_next_day -> {
                    datesViewpager.currentItem = datesViewpager.currentItem + 1
                }
            }

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            // The page position is the number of days after startDate, so position 2 shows the
            // start date plus two days.
            currentDate.time = startDate.time
            currentDate.add(Calendar.DATE, position)

            txtPreviewDate.text = StringUtil.upperFirstCharacter(DateTimeUtils.convertDateString(currentDate.time, "EEEE dd MMMM yyyy"))

            // Comparing dd/MM/yyyy strings ignores the time of day. The previous arrow is hidden
            // only on the first day.
            val currentDateString = DateTimeUtils.convertDateString(currentDate.time, "dd/MM/yyyy")
            val startDateString = DateTimeUtils.convertDateString(startDate.time, "dd/MM/yyyy")
            if (currentDateString == startDateString) {
                btnPreviousDate.visibility = View.INVISIBLE
            } else {
                btnPreviousDate.visibility = View.VISIBLE
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    companion object {

        /**
         * Creates a fragment with no arguments. Its data comes from StaticDataProvider and the
         * presenter.
         */
        fun newInstance(): AbsFragment {
            return CallAvailabilityFragment()
        }
    }
}
