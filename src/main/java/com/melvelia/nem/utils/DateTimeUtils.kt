/*
 * Holds shared date-format patterns and helpers that parse, convert and test date strings. It also
 * exposes the same helpers as static methods for Java callers. Parsing goes through
 * SimpleDateFormat with a French locale, or an English locale for header dates, and converting a
 * string means parsing it with one pattern and formatting the result with another. A fresh
 * formatter is built on every call, so no formatter state is shared between threads. Most parse
 * failures are logged through XLogger and replaced by the current time or an empty string, so
 * callers never see a ParseException.
 */
package com.melvelia.nem.utils

import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Full timestamp pattern. convertStandardDateString, isTodayDate and isYesterdayDate use it as
 * input, and String.getMonthWithFormat repeats the same literal.
 */
const val DATE_FORMAT_FULL = "yyyy-MM-dd HH:mm:ssZZZZZ"
const val DATE_FORMAT_DAY_MONTH = "dd/MM/yyyy"
const val DATE_FORMAT_DAY_MONTH_AND_TIME = "'au' dd/MM '\u00E0' HH'h'mm"
const val DATE_FORMAT_DAY_MONTH_LE = "'le' dd/MM/yyyy"
const val DATE_FORMAT_DAY_MONTH_AND_TIME2 = "'le' d MMMM '\u00E0' H'h'mm"
const val DATE_FORMAT_DATE_MONTH_ONLY = "d MMMM"
const val DATE_FORMAT_DATE_MONTH_YEAR = "d MMMM yyyy"
const val DATE_FORMAT_DATE_AND_TIME = "'au' dd/MM/yyyy '\u00E0' HH'h'mm"
const val DATE_FORMAT_DATE_AND_TIME_2 = "dd/MM/yyyy '\u00E0' HH:mm"
const val DATE_FORMAT_DAY_AND_MONTH = "dd MMMM"
const val DATE_FORMAT_MONTH_ONLY = "MMMM"
const val DATE_FORMAT_DAY_ONLY = "dd"
/**
 * Alias with exactly the same pattern as DATE_FORMAT_DAY_MONTH.
 */
const val DATE_FORMAT_DATE_MONTH_YEAR_SIMPLE = DATE_FORMAT_DAY_MONTH
const val DATE_FORMAT_YEAR_MONTH = "yyyy-MM"
const val DATE_FORMAT_MONTH_YEAR_ONLY = "MMMM yyyy"
const val DATE_FORMAT_WEEK_DAY = "EEEE dd"  // example : lundi 18
const val DATE_FORMAT_WEEK_SHORT_DAY = "EEE dd"
const val DATE_FORMAT_TIME_ONLY_12H = "hh:mm a"
const val DATE_FORMAT_TIME_ONLY_24H = "HH:mm"
const val DATE_FORMAT_TIME_ONLY_WITH_2_LETTER = "'\u00E0' H'h'mm"
const val DATE_FORMAT_TIME_ONLY = "H'h'mm"
const val DATE_FORMAT_TIME_WITH_H_24H = "HH'h'mm"
const val DATE_FORMAT_YEAR_MONTH_DAY = "yyyy-MM-dd"
const val DATE_FORMAT_DAY_MONTH_AND_TIME3 = "'le' dd/MM/yyyy '\u00E0' H'h'mm"
const val DATE_FORMAT_DAY_MONTH_AND_TIME4 = "dd/MM/yyyy '\u00E0' HH'h'mm"
const val DATE_FORMAT_DAY_MONTH_AND_TIME_SIMPLE = "dd/MM, HH'h'mm"
/**
 * Header date pattern; parseHeader and convertToHeaderStr pair it with the GMT time zone.
 */
const val DATE_FORMAT_FROM_HEADER = "EEE, dd MMM yyyy HH:mm:ss 'GMT'"
const val DATE_FORMAT_DAY_MONTH_AND_TIME5 = "dd/MM/yyyy - HH'h'mm"
const val DATE_FORMAT_FULL_DAY = "EEEE dd MMMM yyyy"

/**
 * Formats the current moment in the device's default time zone with the French locale.
 */
fun getCurrentDateInSimpleFormat(): String = getCurrentDateInFormat(DATE_FORMAT_DAY_MONTH)

/**
 * On a ParseException it logs and returns the current time, so a bad input cannot be told apart
 * from "now" by the result alone.
 */
fun parseDate(input: String, dateFormat: String): Date {
    val format = SimpleDateFormat(dateFormat, Locale.FRANCE)
    return try {
        format.parse(input)
    } catch (e: ParseException) {
        XLogger.e(e)
        Date()
    }
}

/**
 * A null receiver yields "" through convertDateStringWithLocale.
 */
fun String?.convertStandardDateString(outputFormat: String): String = this.convertDateString(DATE_FORMAT_FULL, outputFormat)

fun String?.convertDateString(inputFormat: String, outputFormat: String): String {
    return convertDateStringWithLocale(inputFormat, outputFormat, Locale.FRANCE)
}

fun String.convertDateStringWithLocaleFrance(inputFormat: String, outputFormat: String): String {
    return convertDateStringWithLocale(inputFormat, outputFormat, Locale.FRANCE)
}

/**
 * Parses with one pattern and formats with the other. A null receiver or unparseable text returns
 * "" rather than a fallback date.
 */
private fun String?.convertDateStringWithLocale(inputFormat: String, outputFormat: String, locale: Locale): String {
    if (this == null) return ""
    val input = SimpleDateFormat(inputFormat, locale)
    val output = SimpleDateFormat(outputFormat, locale)
    return try {
        output.format(input.parse(this))
    } catch (e: ParseException) {
        XLogger.e(e)
        ""
    }
}

/**
 * The output uses DATE_FORMAT_FULL, so convertStandardDateString can read it back.
 */
fun Date.convertDateToStandardFormat() = this.convertDateString(DATE_FORMAT_FULL)

fun Date.convertDateString(outputFormat: String): String {
    return convertDateStringWithLocale(outputFormat, Locale.FRANCE)
}

fun Date.convertDateStringWithLocaleFrance(outputFormat: String): String {
    return convertDateStringWithLocale(outputFormat, Locale.FRANCE)
}

fun Date.convertDateStringWithLocale(outputFormat: String, locale: Locale): String {
    val output = SimpleDateFormat(outputFormat, locale)
    return output.format(this)
}

/**
 * Behaves like parseDate: an unparseable string logs and gives the current time.
 */
fun String.convertStringToDate(dateFormat: String): Date {
    val input = SimpleDateFormat(dateFormat, Locale.FRANCE)
    return try {
        input.parse(this)
    } catch (e: ParseException) {
        XLogger.e(e)
        Date()
    }
}

/**
 * Inherits parseDate's fallback, so an unparseable string gives a Calendar set to now.
 */
fun String.convertStringToCalendar(format: String): Calendar {
    val date = parseDate(this, format)
    val result = Calendar.getInstance()
    result.time = date
    return result
}

/**
 * Takes the day from simpleDate (dd/MM/yyyy) and only the hour and minute from simpleTime (HH:mm).
 * For example, time "08:30" sets HOUR_OF_DAY 8 and MINUTE 30 on the parsed day. Seconds stay at
 * the parsed day's zero. If either part fails to parse, the current date or current clock time
 * takes its place.
 */
fun getCalendarFromSimpleDateAndTime(simpleDate: String, simpleTime: String): Calendar {
    val result = Calendar.getInstance()
    val newDate = parseDate(simpleDate, DATE_FORMAT_DAY_MONTH)
    val newTime = parseDate(simpleTime, DATE_FORMAT_TIME_ONLY_24H)
    result.time = newDate
    val calendarTime = Calendar.getInstance()
    calendarTime.time = newTime
    result.set(Calendar.HOUR_OF_DAY, calendarTime.get(Calendar.HOUR_OF_DAY))
    result.set(Calendar.MINUTE, calendarTime.get(Calendar.MINUTE))
    return result
}

fun getCurrentDateInFormat(format: String) = Date().convertDateString(format)

/**
 * If the string cannot be parsed, parseDate returns the current time, so this returns true.
 */
fun String.isTodayDate(): Boolean {
    val calendarFromDate = Calendar.getInstance()
    calendarFromDate.time = parseDate(this, DATE_FORMAT_FULL)

    return DateUtils.isToday(calendarFromDate.timeInMillis)

}

fun String.isYesterdayDate(): Boolean {
    val calendarFromDate = Calendar.getInstance()
    calendarFromDate.time = parseDate(this, DATE_FORMAT_FULL)
    // Moving the parsed moment one day forward and asking whether it falls today tests for
    // yesterday. An unparseable string becomes now plus one day and gives false.
    calendarFromDate.add(Calendar.DATE, 1)

    return DateUtils.isToday(calendarFromDate.timeInMillis)

}

/**
 * Null or empty input returns the current time without parsing. The English locale and GMT zone
 * match the fixed day and month names and the literal 'GMT' in the pattern.
 */
fun String?.parseHeader(): Date {
    if (StringUtil.isNullOrEmpty(this)) return Date()

    val format = SimpleDateFormat(DATE_FORMAT_FROM_HEADER, Locale.ENGLISH)
    return try {
        format.timeZone = TimeZone.getTimeZone("GMT")
        format.parse(this)
    } catch (e: ParseException) {
        XLogger.e(e)
        Date()
    } catch (e: NullPointerException) {
        XLogger.e(e)
        Date()
    }
}

/**
 * Day and month names follow the given locale, while parseHeader reads only English names.
 */
fun Date.convertToHeaderStr(locale: Locale): String {
    val format = SimpleDateFormat(DATE_FORMAT_FROM_HEADER, locale)
    format.timeZone = TimeZone.getTimeZone("GMT")
    return format.format(this)
}

@JvmOverloads
fun Date.getMonthWithFormat(output: String = DATE_FORMAT_MONTH_ONLY): String {
    val outputDateFormat = SimpleDateFormat(output, Locale("fr", "FR"))
    val date = outputDateFormat.format(this)
    return when (this.month) {
        3, 7, 9 -> "d'$date"
        else -> "de $date"
    }
}

fun String.getMonthWithFormat(): String {
    return getMonthWithFormat(DATE_FORMAT_MONTH_ONLY)
}

fun String.getMonthWithFormat(outputFormat: String): String {
    // Same literal as DATE_FORMAT_FULL. On a parse failure the current month is used instead.
    val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ssZZZZZ", Locale("fr", "FR"))
    return try {
        val date = inputDateFormat.parse(this)
        date.getMonthWithFormat(outputFormat)
    } catch (e: ParseException) {
        XLogger.e(e)
        Date().getMonthWithFormat(outputFormat)
    }
}

/**
 * The name that Java and Kotlin callers use for these functions: DateTimeUtils.x(...).
 */
object DateTimeUtils {
    /**
     * Each member forwards to the top-level function of the same name. parseDate and
     * getCalendarFromSimpleDateAndTime are fully qualified because an unqualified call would
     * resolve to this object's own member and call itself.
     */
    @JvmStatic
    fun parseDate(input: String, dateFormat: String): Date = com.melvelia.nem.utils.parseDate(input, dateFormat)

    @JvmStatic
    fun convertStandardDateString(value: String?, outputFormat: String): String = value.convertStandardDateString(outputFormat)

    @JvmStatic
    fun convertDateString(value: String?, inputFormat: String, outputFormat: String): String = value.convertDateString(inputFormat, outputFormat)

    @JvmStatic
    fun convertDateString(date: Date, outputFormat: String): String = date.convertDateString(outputFormat)

    @JvmStatic
    fun convertDateStringWithLocaleFrance(value: String, inputFormat: String, outputFormat: String): String = value.convertDateStringWithLocaleFrance(inputFormat, outputFormat)

    @JvmStatic
    fun convertDateStringWithLocaleFrance(date: Date, outputFormat: String): String = date.convertDateStringWithLocaleFrance(outputFormat)

    @JvmStatic
    fun convertDateToStandardFormat(date: Date): String = date.convertDateToStandardFormat()

    @JvmStatic
    fun convertStringToDate(value: String, dateFormat: String): Date = value.convertStringToDate(dateFormat)

    @JvmStatic
    fun getCalendarFromSimpleDateAndTime(simpleDate: String, simpleTime: String): Calendar = com.melvelia.nem.utils.getCalendarFromSimpleDateAndTime(simpleDate, simpleTime)

    @JvmStatic
    fun isTodayDate(value: String): Boolean = value.isTodayDate()

    @JvmStatic
    fun isYesterdayDate(value: String): Boolean = value.isYesterdayDate()

    @JvmStatic
    fun parseHeader(value: String?): Date = value.parseHeader()

    @JvmStatic
    fun getMonthWithFormat(date: Date, output: String): String = date.getMonthWithFormat(output)

    @JvmStatic
    fun getMonthWithFormat(value: String, outputFormat: String): String = value.getMonthWithFormat(outputFormat)
}
