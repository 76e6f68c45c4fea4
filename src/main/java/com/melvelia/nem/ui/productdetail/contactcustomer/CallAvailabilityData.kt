/*
 * Builds a snapshot of call-centre availability for one server timestamp. The Context constructor
 * reads that day's hour/priority table from StaticDataProvider, flags the date as a holiday if it
 * is listed, and takes the priority of the entry matching the current Paris hour. The Parcel
 * constructor restores those fields and rebuilds the calendar from serverTime. The remaining
 * getters map priority strings to a text label, colour ids and bar drawables for the chart.
 */
package com.melvelia.nem.ui.productdetail.contactcustomer

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melvelia.nem.R
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.HourPriority
import com.melvelia.nem.utils.DateTimeUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

data class CallAvailabilityData(var serverTime: Long,
                                var priority: String,
                                var isHoliday: Boolean,
                                var hours: List<HourPriority>,
                                var hour: Int) : Parcelable {
    /**
     * Not written to the parcel; after unparcelling it is rebuilt from serverTime in Europe/Paris
     * time, and the minutes in getTimeWithHourAndMinute come from that.
     */
    val calendar = Calendar.getInstance()

    /**
     * Starts from OTHER_PRIORITY and an empty table, so a day with no table or no matching hour
     * keeps "other". Example: Tuesday 14:30 in Paris gives dayOfWeek 2, which selects the tuesday
     * list, and hour 14; if that list holds an entry with time 14 and priority "medium", priority
     * becomes "medium".
     */
    constructor(context: Context, serverDate: Date) : this(0, OTHER_PRIORITY, false, emptyList(), 0) {
        serverTime = serverDate.time
        val serverDateString = DateTimeUtils.convertDateString(serverDate, "yyyy-MM-dd")
        // Setting the Paris zone makes the DAY_OF_WEEK and HOUR_OF_DAY values read below
        // independent of the device's own time zone.
        calendar.timeZone = TimeZone.getTimeZone("Europe/Paris")
        calendar.time = serverDate
        // 0 = Sunday ... 6 = Saturday
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
        // A null anywhere in the constants chain yields an empty list, leaving isHoliday false;
        // the first date equal to the yyyy-MM-dd string ends the search.
        for (holiday in StaticDataProvider.getInstance(context).constants?.contactUs?.holidays
                ?: arrayListOf()) {
            if (holiday.date == serverDateString) {
                isHoliday = true
                break
            }
        }

        // A null day list is replaced by an empty one, so the hour lookup below simply finds
        // nothing.
        hours = when (dayOfWeek) {
            0 -> StaticDataProvider.getInstance(context).constants?.contactUs?.weekdays?.sunday
            1 -> StaticDataProvider.getInstance(context).constants?.contactUs?.weekdays?.monday
            2 -> StaticDataProvider.getInstance(context).constants?.contactUs?.weekdays?.tuesday
            3 -> StaticDataProvider.getInstance(context).constants?.contactUs?.weekdays?.wednesday
            4 -> StaticDataProvider.getInstance(context).constants?.contactUs?.weekdays?.thursday
            5 -> StaticDataProvider.getInstance(context).constants?.contactUs?.weekdays?.friday
            6 -> StaticDataProvider.getInstance(context).constants?.contactUs?.weekdays?.saturday
            else -> StaticDataProvider.getInstance(context).constants?.contactUs?.weekdays?.sunday
        } ?: arrayListOf()

        // hour is stored even when no entry matches it; the first entry whose time equals it
        // decides the priority.
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        for (hourPriority in hours) {
            if (hourPriority.time == hour) {
                priority = hourPriority.priority
                break
            }
        }
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, and a null priority string
     * becomes "".
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte(),
            parcel.createTypedArrayList(HourPriority) ?: ArrayList(),
            parcel.readInt()) {
        // The calendar is not in the parcel, so it is rebuilt here in the Paris zone to give the
        // same minutes as before.
        calendar.timeZone = TimeZone.getTimeZone("Europe/Paris")
        calendar.timeInMillis = serverTime
    }

    /**
     * The hour is not padded but the minute is, so 9:05 reads "9h05".
     */
    val timeWithHourAndMinute: String get() {
        return "${hour}h${String.format("%02d", calendar.get(Calendar.MINUTE))}"
    }

    /**
     * Any other value, including OTHER_PRIORITY, gives an empty label, the colour getters below
     * return 0 for it and the drawable getters the empty bar.
     */
    fun getPriorityLabel(context: Context) = when (priority) {
        HIGH_PRIORITY -> context.resources.getString(R.string.call_availability_high)
        MEDIUM_PRIORITY -> context.resources.getString(R.string.call_availability_medium)
        LOW_PRIORITY -> context.resources.getString(R.string.call_availability_low)
        else -> ""
    }

    /**
     * Takes the priority as a parameter so one instance can colour any hour's bar, not just its
     * own; the value is a colour resource id.
     */
    fun getCurrentDayColor(currentPriority: String) = when (currentPriority) {
        HIGH_PRIORITY -> R.color.chart_red_full
        MEDIUM_PRIORITY -> R.color.chart_orange_full
        LOW_PRIORITY -> R.color.chart_green_full
        else -> 0
    }

    fun getOtherDayColor(currentPriority: String) = when (currentPriority) {
        HIGH_PRIORITY -> R.color.chart_red_light
        MEDIUM_PRIORITY -> R.color.chart_orange_light
        LOW_PRIORITY -> R.color.chart_green_light
        else -> 0
    }

    /**
     * Unknown priorities fall back to the neutral bar background rather than 0, unlike the colour
     * getters.
     */
    fun getOtherDayDrawable(currentPriority: String) = when (currentPriority) {
        HIGH_PRIORITY -> R.drawable.call_availability_bar_red_light_bg
        MEDIUM_PRIORITY -> R.drawable.call_availability_bar_orange_light_bg
        LOW_PRIORITY -> R.drawable.call_availability_bar_green_light_bg
        else -> R.drawable.call_availability_bar_bg
    }

    fun getCurrentDayDrawable(currentPriority: String) = when (currentPriority) {
        HIGH_PRIORITY -> R.drawable.call_availability_bar_red_full_bg
        MEDIUM_PRIORITY -> R.drawable.call_availability_bar_orange_full_bg
        LOW_PRIORITY -> R.drawable.call_availability_bar_green_full_bg
        else -> R.drawable.call_availability_bar_bg
    }

    /**
     * This write order must match the read order in the Parcel constructor, or fields are restored
     * into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(serverTime)
        parcel.writeString(priority)
        parcel.writeByte(if (isHoliday) 1 else 0)
        parcel.writeTypedList(hours)
        parcel.writeInt(hour)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unparcelling looks up.
     */
    companion object CREATOR : Parcelable.Creator<CallAvailabilityData> {
        override fun createFromParcel(parcel: Parcel): CallAvailabilityData {
            return CallAvailabilityData(parcel)
        }

        override fun newArray(size: Int): Array<CallAvailabilityData?> {
            return arrayOfNulls(size)
        }
    }
}
