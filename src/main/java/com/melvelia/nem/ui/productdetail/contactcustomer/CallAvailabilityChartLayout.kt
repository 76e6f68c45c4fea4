/*
 * Custom FrameLayout that draws a one-day call availability chart for hours 9 to 19 by adding
 * child views placed with computed margins. display builds a CallAvailabilityData for the given
 * date, then derives a bar height by cutting the height into ten equal hour slots and a bar width
 * of two fifths of the layout width. It adds hour labels and a vertical separator, then either a
 * column of priority-colored hour bars plus, for today, a label beside the current hour, or a
 * closed or holiday notice in their place. It only adds children and never removes any.
 */
package com.melvelia.nem.ui.productdetail.contactcustomer

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository

import java.util.Date

class CallAvailabilityChartLayout : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    /**
     * Sizes are pixels, and every child is positioned by margins from this view's top-left corner.
     */
    fun display(layoutWidth: Int, layoutHeight: Int, currentDate: Date, isToday: Boolean) {

        val callAvailabilityData = CallAvailabilityData(context, currentDate)

        val layoutVerticalMargin = context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
        val barMarginVertical =
            context.resources.getDimensionPixelSize(R.dimen.availability_bar_margin)
        // The height left after both vertical margins and one cell height is cut into ten hour
        // slots, each a bar plus a gap; e.g. height 1000, margin 16, cell 48 and gap 4 give (1000
        // - 32 - 48) / 10 - 4 = 88.
        val barHeight =
            (layoutHeight - 2 * layoutVerticalMargin - context.resources.getDimensionPixelSize(R.dimen.cell_height)) / 10 - barMarginVertical
        // Bar width is two fifths of the layout width, e.g. 200 for 500; the current-time label
        // and the notice are also placed from it.
        val offset = layoutWidth * 2 / 5
        if (resources.getBoolean(R.bool.isTablet) && !AuthRepository.getInstance().isUserLoggedIn) {
            val tabletOffset = layoutWidth * 3 / 5
        }

        val dimensionLabelWidth =
            context.resources.getDimensionPixelSize(R.dimen.availability_label_width)
        val dimensionLabelHeight =

            context.resources.getDimensionPixelSize(R.dimen.availability_label_height)

        // Eleven labels, one per hour boundary from 9 to 19, bracket the ten slots; only 9h, 12h,
        // 16h and 19h show text, and the rest are INVISIBLE so they still take space.
        for (i in 9..19) {


            val labelView = LayoutInflater.from(context)
                .inflate(R.layout.call_availability_chart_label_layout, this, false)
            val labelLeftView = labelView.findViewById<TextView>(R.id.txt_left_label)


            val params = LayoutParams(dimensionLabelWidth, dimensionLabelHeight)
            if (i == 9 || i == 12 || i == 16 || i == 19) {
                labelLeftView.text = "${i}h"
            } else {
                labelLeftView.visibility = View.INVISIBLE
            }
            // Centers the label on the top edge of slot i - 9: with the numbers above and a label
            // height of 20, 12h sits at 16 - 10 + 92 * 3 = 282.
            params.topMargin =
                layoutVerticalMargin - context.resources.getDimensionPixelSize(R.dimen.availability_label_height) / 2 + (barHeight + barMarginVertical) * (i - 9)

            addView(labelView, params)


        }

        //Vertical separator
        val separator = View(context)
        separator.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.text_dark_grey, null))
        // The separator is half a gap wide, spans the height minus one cell, and starts one gap
        // right of the labels.
        val separatorWidth = barMarginVertical / 2
        val separatorHeight =
            layoutHeight - context.resources.getDimensionPixelSize(R.dimen.cell_height)
        val paramsSeparator = LayoutParams(separatorWidth, separatorHeight)
        paramsSeparator.leftMargin = dimensionLabelWidth + barMarginVertical
        addView(separator, paramsSeparator)

        // display timeline
        if (callAvailabilityData.hours.isNotEmpty() && !callAvailabilityData.isHoliday) {
            val container = FrameLayout(context)

            //Bars indicating opening and availability
            callAvailabilityData.hours.indices.forEach { index ->
                val availabilityBarItemView = View(context)
                availabilityBarItemView.background =
                    context.resources.getDrawable(
                        R.drawable.call_availability_bar_bg
                    )
                // Priorities high, low and medium pick red, green and orange fills; any other
                // value keeps the plain bar.
                val drawableRes = when (callAvailabilityData.hours[index].priority) {
                    "high" -> R.drawable.call_availability_bar_red_full_bg
                    "low" -> R.drawable.call_availability_bar_green_full_bg
                    "medium" -> R.drawable.call_availability_bar_orange_full_bg
                    else -> R.drawable.call_availability_bar_bg
                }

                val params = FrameLayout.LayoutParams(offset, barHeight)
                // Each entry is placed by its time, not its list index, so hour 12 sits three
                // slots down at 92 * 3 = 276 in the container, and hours with no entry leave gaps.
                params.topMargin =
                    (barHeight + barMarginVertical) * (callAvailabilityData.hours[index].time - 9)
                availabilityBarItemView.background =
                    ResourcesCompat.getDrawable(context.resources, drawableRes, null)
                availabilityBarItemView.layoutParams = params
                container.addView(availabilityBarItemView)
            }
            val paramsContainer =
                FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )

            // The container's top margin matches the labels' base offset, so each bar's top edge
            // meets the center of its hour label; it starts two gaps right of the labels, just
            // past the separator.
            paramsContainer.topMargin = layoutVerticalMargin
            paramsContainer.leftMargin = barMarginVertical * 2 + dimensionLabelWidth
            addView(container, paramsContainer)

            // Current time text line
            if (isToday && callAvailabilityData.hour >= 9 && callAvailabilityData.hour <= 19 && callAvailabilityData.priority != "other") {
                val rightLabelView = LayoutInflater.from(context)
                    .inflate(R.layout.call_availability_chart_right_label, this, false)
                val paramsRight = LayoutParams(
                    LayoutParams.WRAP_CONTENT, dimensionLabelHeight
                )
                // Equals the slot top plus half a bar minus half a label, which centers the label
                // on the current hour's bar: hour 12 gives 16 + 4 * 88 + 3 * 4 - 44 - 10 = 326.
                paramsRight.topMargin =
                    layoutVerticalMargin + (callAvailabilityData.hour - 8) * barHeight + (callAvailabilityData.hour - 9) * barMarginVertical - barHeight / 2 - dimensionLabelHeight / 2
                paramsRight.leftMargin =
                    dimensionLabelWidth + offset + barMarginVertical
                val textView = rightLabelView.findViewById<TextView>(R.id.txt_right_label)
                val string: String

                // Each known priority fills its format string with the hour-and-minute text and
                // colors it like its bars; any other value keeps the inflated text and color, yet
                // the label is still added.
                when (callAvailabilityData.priority) {
                    "high" -> {
                        string = String.format(
                            context.getString(R.string.chart_right_text_high_priority),
                            callAvailabilityData.timeWithHourAndMinute
                        )
                        textView.text = string
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.chart_red_full,
                                null
                            )
                        )
                    }
                    "low" -> {
                        string = String.format(
                            context.getString(R.string.chart_right_text_low_priority),
                            callAvailabilityData.timeWithHourAndMinute
                        )
                        textView.text = string
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.chart_green_full,
                                null
                            )
                        )
                    }
                    "medium" -> {
                        string = String.format(
                            context.getString(R.string.chart_right_text_medium_priority),
                            callAvailabilityData.timeWithHourAndMinute
                        )
                        textView.text = string
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.chart_orange_full,
                                null
                            )
                        )
                    }
                }

                addView(rightLabelView, paramsRight)
            }
        } else {
            // Holiday or closed: a notice is shown instead of the timeline


            val listHoliday = LayoutInflater.from(context)
                .inflate(R.layout.call_availability_chart_off_layout, this, false)

            // The notice uses the primary color for today and grey otherwise, applied to both
            // texts and, through SRC_IN, to the alert icon.
            val colorRes =
                if (isToday) R.color.colorPrimary else R.color.text_standard_date_time_grey
            val color = ResourcesCompat.getColor(context.resources, colorRes, null)
            val alertView = listHoliday.findViewById<ImageView>(R.id.iv_alert)
            alertView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            val title = listHoliday.findViewById<TextView>(R.id.txt_title)
            val content = listHoliday.findViewById<TextView>(R.id.txt_content)
            title.setTextColor(color)
            content.setTextColor(color)

            // In this branch non-empty hours mean the day is a holiday; with no hours the generic
            // title shows and the content stays INVISIBLE so the notice keeps its size.
            if (callAvailabilityData.hours.isNotEmpty()) {
                title.text = context.getString(R.string.call_availability_alert_holiday)
                content.text = context.getString(R.string.call_availability_alert_holiday_content)
            } else {
                title.text = context.getString(R.string.call_availability_alert_title)
                content.visibility = View.INVISIBLE
            }


            // The notice is three fifths of the layout width (offset * 3 / 2) and as tall as the
            // ten slots, starting where the separator does with no top margin.
            val paramsDisabled = LayoutParams(
                offset * 3 / 2,
                (barHeight + barMarginVertical) * 10
            )
            paramsDisabled.leftMargin = dimensionLabelWidth + barMarginVertical
            listHoliday.setPadding(
                resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                0,
                resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                0
            )
            // The params go on the view itself because addView below is called without params.
            listHoliday.layoutParams = paramsDisabled
            addView(listHoliday)

        }

    }
}
