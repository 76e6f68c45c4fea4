/*
 * Draws a seven-day call availability chart for tablets by rebuilding a FrameLayout's children,
 * each placed with absolute top and left margins. display() is the entry point. It skips work when
 * the size and date are unchanged. Otherwise it adds a title, hour labels down the left, a
 * vertical axis and an optional marker for the current hour. For each day it then adds a header,
 * separators and either hourly bars or an off-day panel. Per-day content comes from
 * CallAvailabilityData, built for the start date and each following day. Row pitch and column
 * width come from the pixel size passed in, so callers must supply measured dimensions.
 */
package com.melvelia.nem.ui.productdetail.contactcustomer

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.utils.DateTimeUtils
import com.melvelia.nem.utils.StringUtil
import java.util.Calendar
import java.util.Date

/**
 * All layout happens in display(); nothing is drawn until it is called with a size or date that
 * differs from the cached one.
 */
class CallAvailabilityChartTablet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Start date of the last render, compared by epoch millis against the date of the next call.
     */
    var mCurrentDate: Date = Date()
    /**
     * Last rendered size in pixels; because these start at 0, a first call with a non-zero size
     * always renders.
     */
    var currentWidth: Int = 0
    var currentHeight: Int = 0


    fun display(currentDate: Date, newWidth: Int, newHeight: Int) {
        // The early return needs all three values to match; any single change triggers a full
        // rebuild.
        if (currentHeight == newHeight && currentWidth == newWidth && mCurrentDate.time == currentDate.time) {
            return
        }

        // Copies the millis into the view's own Date instead of keeping the caller's reference, so
        // later changes to the caller's object cannot affect the cache check.
        mCurrentDate.time = currentDate.time
        // Every render starts from scratch; without clearing, children from earlier renders would
        // pile up under the new ones.
        removeAllViews()
        val dateData = CallAvailabilityData(context, currentDate)

        currentHeight = newHeight
        currentWidth = newWidth

        val txtTitle = inflate(context, R.layout.chart_title, null) as TextView
        val txtTitleHeight = resources.getDimensionPixelSize(R.dimen.chart_title_height)

        val threeDaysLater = Date()
        // Adds six days, so the title spans the seven columns drawn below; 24*3600*1000*6 is
        // 518,400,000, which fits in Int before it is added to the Long millis.
        threeDaysLater.time = currentDate.time + 24 * 3600 * 1000 * 6

        val fromDay = DateTimeUtils.convertDateString(
            currentDate, "EEEE dd MMMM yyyy"
        )

        val toDate = DateTimeUtils.convertDateString(
            threeDaysLater, "EEEE dd MMMM yyyy"
        )

        val title = String.format(
            context.getString(R.string.call_availability_chart_title_format),
            fromDay,
            toDate
        )

        txtTitle.text = title

        val titleLayoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            txtTitleHeight
        )

        titleLayoutParams.topMargin = 0

        addView(txtTitle, titleLayoutParams)

        val marginContentTop =
            resources.getDimensionPixelSize(R.dimen.availability_bar_content_margin_top)

        val elementMarginVertical =
            resources.getDimensionPixelSize(R.dimen.availability_bar_margin)

        // One bar per hour slot, 9h to 19h
        val nbhrsPerDay = 10

        // Row pitch is the space under the title, less top and bottom content margins, split into
        // ten rows, minus the gap between rows. E.g. height 1000, title 100, margin 20 and gap 10
        // give (1000-100-40)/10-10 = 76 px bars on an 86 px pitch.
        val barHeight =
            (currentHeight - txtTitleHeight - marginContentTop * 2) / nbhrsPerDay - elementMarginVertical

        val chartElementMarginHMicro =
            resources.getDimensionPixelSize(R.dimen.availability_bar_margin_vertical)

        val chartElementMarginHRight =
            resources.getDimensionPixelSize(R.dimen.availability_bar_margin_rightl)

        val chartElementMarginVExtra =
            resources.getDimensionPixelSize(R.dimen.availability_bar_margin_rightl)

        // Hour labels start one ninth of the view's width in from the left edge.
        val leftMarginPan = currentWidth / 9

        val leftLabelWidth = resources.getDimensionPixelSize(R.dimen.availability_label_width)
        val leftLabelHeight = resources.getDimensionPixelSize(R.dimen.availability_label_height)
        val leftLabelHeightHalf = leftLabelHeight / 2
        // This top margin centres a label on the top edge of the first row; adding multiples of
        // the pitch centres later labels on the row boundaries.
        val marginTopAtMidOfLeftLabel = marginContentTop + txtTitleHeight - leftLabelHeightHalf

        // Same formula as barHeight, so labels, indicator, bars and the off-day panel all share
        // one pitch.
        val leftBlockSchedule = (currentHeight -
                txtTitleHeight -
                marginContentTop * 2) / nbhrsPerDay - elementMarginVertical

        (9..19).forEach { time ->
            val layTextWithLeftBottomResource = LayoutInflater.from(context)
                .inflate(R.layout.call_availability_chart_label_layout, this, false)
            val leftLabel: TextView = layTextWithLeftBottomResource.findViewById(R.id.txt_left_label)

            val layoutParam = LayoutParams(leftLabelWidth, leftLabelHeight)
            // Eleven labels for 9h..19h mark the ten row boundaries; only 9, 12, 16 and 19 show
            // text, and the rest are added but INVISIBLE.
            if (time == 9 || time == 12 || time == 16 || time == 19) {
                leftLabel.text = time.toString() + "h"
            } else {
                leftLabel.visibility = View.INVISIBLE
            }

            // E.g. for time 12 with an 86 px pitch, the label sits 3*86 = 258 px below the 9h
            // label.
            layoutParam.topMargin =
                marginTopAtMidOfLeftLabel + (time - 9) * (leftBlockSchedule + elementMarginVertical)
            layoutParam.leftMargin = leftMarginPan
            layTextWithLeftBottomResource.layoutParams = layoutParam

            addView(layTextWithLeftBottomResource)
        }

        // Vertical line between the hour labels and the chart
        val viewVerticalPan = View(context)
        viewVerticalPan.setBackgroundColor(
            ResourcesCompat.getColor(
                resources, R.color.text_dark_grey, null
            )
        )
        // The axis is half a row gap thick; that thickness is reused for the day header lines and
        // the separators.
        val verticalPanWidth = elementMarginVertical / 2
        val layoutParamsVertical = LayoutParams(verticalPanWidth, currentHeight - txtTitleHeight)
        // The axis sits one row gap right of the label column, and every day column is measured
        // from this x position.
        val leftMarginVerticalPan = leftMarginPan + leftLabelWidth + elementMarginVertical
        layoutParamsVertical.leftMargin = leftMarginVerticalPan
        layoutParamsVertical.topMargin = txtTitleHeight
        viewVerticalPan.layoutParams = layoutParamsVertical
        addView(viewVerticalPan)

        // The current-hour marker is built only for hours 9 through 18, the rows the chart has.
        val hour = dateData.hour

        // 9h - 19h
        if (hour in 9 until 19) {
            val layoutLeftIndicatorResource =
                inflate(context, R.layout.call_availability_chart_left_indicator, null)

            val txtCurrentIndicator =
                layoutLeftIndicatorResource.findViewById<TextView>(R.id.txt_left_label_indicator)
            val timeWithHourAndMinuteStr = dateData.timeWithHourAndMinute
            val txtIndicatorBuilder = StringBuilder(timeWithHourAndMinuteStr)
            val priorityLbl = dateData.getPriorityLabel(context)
            // Priority text and its colour appear only when a label exists and the day is not a
            // holiday; otherwise the marker shows just the time in black.
            if (priorityLbl.isNotEmpty() && !dateData.isHoliday) {
                txtIndicatorBuilder.append(StringUtil.NEW_LINE)
                txtIndicatorBuilder.append(priorityLbl)
                txtCurrentIndicator.setTextColor(
                    ResourcesCompat.getColor(
                        resources, dateData.getCurrentDayColor(dateData.priority), null
                    )
                )
            } else {
                txtCurrentIndicator.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.black_full,
                        null
                    )
                )
            }
            txtCurrentIndicator.text = txtIndicatorBuilder.toString()
            val leftIndicatorH =
                resources.getDimensionPixelSize((R.dimen.chart_left_indicator_height))
            val leftIndicatorW = resources.getDimensionPixelSize((R.dimen.chart_left_indicator_width))

            val leftIndicatorLayoutParams = LayoutParams(leftIndicatorW, leftIndicatorH)
            // The marker's right edge touches the axis line.
            leftIndicatorLayoutParams.leftMargin = leftMarginVerticalPan - leftIndicatorW
            // The marker is centred on the middle of the current hour's row: row origin plus
            // (hour-9) pitches plus half a pitch. E.g. hour 14 with an 86 px pitch lands 5*86+43 =
            // 473 px below the origin.
            val leftIndicatorTopMargin =
                (marginTopAtMidOfLeftLabel + leftLabelHeightHalf +
                        (leftBlockSchedule + elementMarginVertical) * (dateData.hour - 9) +
                        (leftBlockSchedule + elementMarginVertical) / 2)
            leftIndicatorLayoutParams.topMargin = leftIndicatorTopMargin - leftIndicatorH / 2
            layoutLeftIndicatorResource.layoutParams = leftIndicatorLayoutParams

            // The marker is built either way but added only when the day has no hour entries or
            // the slot has a priority label.
            if (dateData.hours.isEmpty()
                || priorityLbl.isNotEmpty()
            ) {  // show when there's priority
                addView(layoutLeftIndicatorResource)
            }
        }

        val nbDays = 7
        // The width right of the axis and left of the right margin is split into seven columns,
        // minus the gap between bars; adding that gap back gives the column pitch used below.
        val blockScheduleWidth =
            (currentWidth - leftMarginVerticalPan - chartElementMarginHRight) / nbDays -
                    chartElementMarginHMicro

        var leftMarginBar: Int
        for (increment in 0..6) {
            // Calendar.add rolls over month and year boundaries for each later day.
            val calOfDay = Calendar.getInstance()
            calOfDay.time = currentDate
            calOfDay.add(Calendar.DATE, increment)
            val dayOfTheDate = calOfDay.time

            val datesp = CallAvailabilityData(context, dayOfTheDate)

            // Horizontal line under the day label
            val viewExtraMarginSpecial = View(context)
            viewExtraMarginSpecial.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources, R.color.text_dark_grey, null
                )
            )

            val viewExtraMarginWidth = blockScheduleWidth + chartElementMarginHMicro

            val viewExtraMarginLayoutParams = LayoutParams(
                viewExtraMarginWidth, verticalPanWidth
            )

            // The header line sits on the title's bottom edge, starting one pixel above it.
            viewExtraMarginLayoutParams.topMargin = txtTitleHeight - 1

            leftMarginBar = leftMarginVerticalPan + increment * viewExtraMarginWidth

            viewExtraMarginLayoutParams.leftMargin = leftMarginBar

            addView(viewExtraMarginSpecial, viewExtraMarginLayoutParams)

            val viewSeparatorOfDay = View(context)
            viewSeparatorOfDay.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources, R.color.text_dark_grey, null
                )
            )

            val layoutParams = LayoutParams(verticalPanWidth, chartElementMarginVExtra)
            // A tick between columns, centred vertically on the title's bottom edge and placed at
            // this column's right edge.
            layoutParams.topMargin = txtTitleHeight - chartElementMarginVExtra / 2


            layoutParams.leftMargin = leftMarginVerticalPan + (increment + 1) * viewExtraMarginWidth

            // The last column gets no right-hand tick.
            if (increment != 6) {
                addView(viewSeparatorOfDay, layoutParams)
            }

            // Day label
            val dayView = inflate(context, R.layout.txt_top_label_each_day, null)
            val dayLabel = dayView as TextView
            val dayLbl: String

            val connectionRepository = AuthRepository.getInstance()
            // Logged-in users see an abbreviated weekday name; everyone else sees the full name.
            dayLbl =
                if (connectionRepository.isUserLoggedIn()) {
                    DateTimeUtils.convertDateString(datesp.calendar.time, "EEE dd")
                } else {
                    DateTimeUtils.convertDateString(datesp.calendar.time, "EEEE dd")
                }

            val txtWeekDayWithNumberHeightRes =
                resources.getDimensionPixelSize(R.dimen.txt_weekday_label_height)
            dayLabel.text = dayLbl

            val layoutParamsDay =
                LayoutParams(viewExtraMarginWidth, txtWeekDayWithNumberHeightRes)

            layoutParamsDay.leftMargin = leftMarginBar
            // The day label sits just above the title's bottom edge, so it overlaps the lower part
            // of the title area.
            layoutParamsDay.topMargin = txtTitleHeight - txtWeekDayWithNumberHeightRes

            if (increment == 0) { // current day
                dayLabel.setTypeface(dayLabel.typeface, Typeface.BOLD)
            }

            addView(dayLabel, layoutParamsDay)
            // Days with no hour entries, or marked as a holiday, show one panel over all rows
            // instead of bars.
            if (datesp.hours.isEmpty() || datesp.isHoliday) { // No data

                val leftLabelWithHeightResource =
                    LayoutInflater.from(context).inflate(
                        R.layout.call_availability_chart_off_layout_multiple_days,
                        this,
                        false
                    )

                var alertColorMode = R.color.text_standard_date_time_grey
                // Today's panel is tinted with the primary colour; other days are tinted grey.
                if (increment == 0) {
                    alertColorMode = R.color.colorPrimary
                }

                val colorMode = ResourcesCompat.getColor(resources, alertColorMode, null)

                val ivAlert: ImageView = leftLabelWithHeightResource.findViewById(R.id.iv_alert)
                val labelTitle: TextView = leftLabelWithHeightResource.findViewById(R.id.txt_title)
                val labelContent: TextView =
                    leftLabelWithHeightResource.findViewById(R.id.txt_content)
                ivAlert.setColorFilter(colorMode, PorterDuff.Mode.SRC_IN)
                labelTitle.setTextColor(colorMode)
                labelContent.setTextColor(colorMode)
                // Non-Sunday days show the holiday strings; Sundays show only the alert title,
                // with the content hidden.
                if (datesp.calendar[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
                    labelTitle.text = context.getString(R.string.call_availability_alert_holiday)
                    labelContent.text =
                        context.getString(R.string.call_availability_alert_holiday_content)
                } else {
                    labelTitle.text = context.getString(R.string.call_availability_alert_title)
                    labelContent.visibility = View.INVISIBLE
                }
                val heightPerBlock = barHeight + elementMarginVertical
                // The panel is ten pitches tall, so it spans from the first row boundary to the
                // last.
                val blockHeight = (heightPerBlock * 10)
                val offDayLayoutParams =
                    LayoutParams(viewExtraMarginWidth, blockHeight)
                offDayLayoutParams.leftMargin = leftMarginBar + chartElementMarginHMicro / 2
                val topMarginOffDayPan = marginTopAtMidOfLeftLabel + leftLabelHeightHalf
                offDayLayoutParams.topMargin = topMarginOffDayPan
                leftLabelWithHeightResource.layoutParams = offDayLayoutParams

                addView(leftLabelWithHeightResource)
            } else {
                // have data
                datesp.hours.indices.forEach { id ->
                    val blockSchedule = View(context)

                    val hourResource: Int =
                        if (increment == 0) { // current day
                            // The bar drawable depends on the slot's priority, with a separate set
                            // of drawables for today.
                            datesp.getCurrentDayDrawable(datesp.hours[id].priority)
                        } else {
                            datesp.getOtherDayDrawable(datesp.hours[id].priority)
                        }

                    val layoutBlockParams =
                        LayoutParams(blockScheduleWidth, barHeight)

                    // The row index is the slot's hour minus 9, so a slot at 9 fills the top row.
                    layoutBlockParams.topMargin = marginTopAtMidOfLeftLabel +
                            leftLabelHeightHalf +
                            (barHeight + elementMarginVertical) *
                            (datesp.hours[id].time - 9)

                    // Half the column gap on the left centres the bar in its column, leaving the
                    // other half on the right.
                    layoutBlockParams.leftMargin = chartElementMarginHMicro / 2 + leftMarginBar

                    blockSchedule.background =
                        ResourcesCompat.getDrawable(resources, hourResource, null)

                    blockSchedule.layoutParams = layoutBlockParams

                    addView(blockSchedule, layoutBlockParams)
                }
            }
        }
    }


}
