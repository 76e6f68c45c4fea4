/*
 * Helpers that turn raw strings and numbers into display text: capitalising and stripping
 * whitespace, French prices and data volumes, phone numbers via libphonenumber, and status codes
 * or month numbers looked up in string resources. The functions are independent and share only the
 * constants declared here, and the StringUtil object re-exposes them as static methods for Java
 * callers.
 */
package com.melvelia.nem.utils

import android.content.Context
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.melvelia.nem.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

/**
 * Status codes compared by content; any other code yields an empty label.
 */
private var ACTIVE = "ACTIVE"
private var ACTIVE_IN_PROGRESS = "ACTIVE_IN_PROGRESS"
private var DEACTIVE = "DEACTIVE"
private var DEACTIVE_IN_PROGRESS = "DEACTIVE_IN_PROGRESS"

const val EMPTY = ""
const val BULLET = '\u2022'
const val SPACE = " "
const val DOUBLE_NEW_LINE = "\n\n"
@JvmField
val NEW_LINE: String = System.lineSeparator()

/**
 * English casing keeps the result locale-independent; "abc" gives "Abc", and null or "" gives "".
 */
fun String?.upperFirstCharacter(): String {
    return if(isNullOrEmpty(this)) ""
    else this!!.substring(0,1).toUpperCase(Locale.ENGLISH) + this.substring(1)
}

fun String?.getFirstCharacter(): String {
    return when {
        isNullOrEmpty(this) -> EMPTY
        else -> this!!.substring(0,1)
    }
}

/**
 * Below 1 the value is shown in megabytes, truncated, so 0.5 gives "500 Mo"; otherwise a trailing
 * ".00" is dropped, so 2.0 gives "2 Go" but 2.5 gives "2.50 Go". Null counts as 0.
 */
fun Double?.formatVolumeMoGo(): String {
    val value = this ?: 0.0
    return if(value < 1) {
        String.format("%d Mo", (value * 1000).toInt())
    } else {
        String.format(Locale.ENGLISH,"%.2f Go", value).replace(",00","").replace(".00", "")
    }
}

fun String?.formatPhoneNumber(): String? {
    val phoneUtil = PhoneNumberUtil.getInstance()
    try {
        // France is the default region for numbers without a prefix; French numbers are formatted
        // nationally, others internationally.
        val frNumberProto = phoneUtil.parse(this, "FR")
        val isFrNumber = "FR".equals(phoneUtil.getRegionCodeForNumber(frNumberProto), ignoreCase = true)
        return if(isFrNumber) phoneUtil.format(frNumberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL) else phoneUtil.format(frNumberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    } catch (e: NumberParseException) {
        XLogger.e(e)
    }
    // Reached only when parsing fails, returning the input unchanged, possibly null.
    return this
}

fun Double.formatPrice(): String {
    var value = ""
    try {
        // For example, 1234.5 gives "1 234,50 €" once the formatter's non-breaking spaces become
        // plain spaces.
        val numberFormatter = NumberFormat.getCurrencyInstance(Locale.FRANCE)
        numberFormatter.minimumFractionDigits = 2
        numberFormatter.maximumFractionDigits = 2
        numberFormatter.isGroupingUsed = true
        value = numberFormatter.format(this).replace('\u00A0', ' ', true)
    } catch (e: ParseException) {
        XLogger.e(e)
    }
    return value
}

fun Double.formatWith2Digits() : String {
    // English symbols force a dot; 3.456 gives "3.46" and 3.0 gives "3".
    return DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH)).format(this)
}

fun isNullOrEmpty(value: String?): Boolean {
    return value == null || value.isEmpty()
}

fun getMonthFormat(context: Context, month: Int) : String {
    // month is 1-based: 1 reads index 0, and values outside the array throw.
    return context.resources.getStringArray(R.array.months)[month - 1]
}

fun String.getStringStatus(context: Context): String = if(isNullOrEmpty(this)) EMPTY else this.convertStatusString(context)

private fun String.convertStatusString(context: Context) = when(this) {
    ACTIVE -> context.getString(R.string.COMMON_active_male_lowercase)
    ACTIVE_IN_PROGRESS -> context.getString(R.string.COMMON_active_in_progess)
    DEACTIVE -> context.getString(R.string.COMMON_deactive_male_lowercase)
    DEACTIVE_IN_PROGRESS -> context.getString(R.string.COMMON_deactive_in_progress)
    else -> ""
}

/**
 * Only ACTIVE and DEACTIVE have feminine labels, so in-progress codes give an empty string here.
 */
fun getStringStatusWithGenre(context: Context, status: String) : String {
    if(isNullOrEmpty(status)) return ""
    var result = ""
    if (status == ACTIVE) {
        result = context.getString(R.string.COMMON_active_female_lowercase)
    } else if (status == DEACTIVE) {
        result = context.getString(R.string.COMMON_deactive_female_lowercase)
    }
    return result
}

fun String.removeSpaces(): String {
    if(isNullOrEmpty(this)) return ""
    // Removes every whitespace character, so "a b\tc" gives "abc".
    return this.replace("\\s+".toRegex(), "")
}

fun String.trimLeading(): String {
    val length: Int = this.length
    var start = 0

    // Any character up to the space code point counts as blank, control characters included; the
    // same instance is returned when none is skipped.
    while (start < length && this[start] <= ' ')
        start++

    return if (start > 0) this.substring(start, length) else this
}

// 99€60
fun Double.formatSimplePrice(): String {
    val df = DecimalFormat()
    var value = ""
    try {
        val symbols = DecimalFormatSymbols()
        // The euro sign stands in for the decimal separator, so 1234.5 gives "1 234€50".
        symbols.decimalSeparator = '€'
        symbols.groupingSeparator = ' '
        df.decimalFormatSymbols = symbols
        df.minimumFractionDigits = 2
        df.maximumFractionDigits = 2
        df.isGroupingUsed = true
        value = df.format(this).replace('\u00A0', ' ', true)
    } catch (e: ParseException) {
        XLogger.e(e)
    }
    return value
}

/**
 * The name that Java and Kotlin callers use for these functions: StringUtil.x(...).
 */
object StringUtil {
    @JvmField
    val NEW_LINE: String = com.melvelia.nem.utils.NEW_LINE

    /**
     * Fully qualified names pick the top-level functions; an unqualified call would resolve to
     * this member and recurse.
     */
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = com.melvelia.nem.utils.isNullOrEmpty(value)

    @JvmStatic
    fun upperFirstCharacter(value: String?): String = value.upperFirstCharacter()

    @JvmStatic
    fun getFirstCharacter(value: String?): String = value.getFirstCharacter()

    @JvmStatic
    fun formatVolumeMoGo(value: Double?): String = value.formatVolumeMoGo()

    @JvmStatic
    fun formatPhoneNumber(value: String?): String? = value.formatPhoneNumber()

    @JvmStatic
    fun formatPrice(value: Double): String = value.formatPrice()

    @JvmStatic
    fun formatWith2Digits(value: Double): String = value.formatWith2Digits()

    @JvmStatic
    fun formatSimplePrice(value: Double): String = value.formatSimplePrice()

    @JvmStatic
    fun getMonthFormat(context: Context, month: Int): String = com.melvelia.nem.utils.getMonthFormat(context, month)

    @JvmStatic
    fun removeSpaces(value: String): String = value.removeSpaces()

    @JvmStatic
    fun trimLeading(value: String): String = value.trimLeading()
}
