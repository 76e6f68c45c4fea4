/*
 * Holds one invoice record that can be ordered by its timestamp and passed between Android
 * components in a Parcel. Every property has a default, so partial construction is allowed. The
 * Parcel constructor reads the six values in exactly the order writeToParcel writes them.
 */
package com.melvelia.nem.ui.myaccount.invoice.domain.data

import android.os.Parcel
import android.os.Parcelable

import com.melvelia.nem.utils.DateTimeUtils

data class Invoice(
    val id: String? = null,
    val date: String? = null,
    val value: Double = 0.0,
    val paymentType: String? = null,
    val scopeType: String? = null,
    val subtitle: String? = null
) : Comparable<Invoice>, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }
    /**
     * Allow for sorting invoices by date.
     * @param other Invoice
     * @return Int
     */
    override fun compareTo(other: Invoice): Int {
        // Both dates are parsed with the same pattern and compared as dates. If either date is
        // null the result is 0, so an invoice without a date counts as equal to any other.
        return if (date != null && other.date != null) {
            val format = "yyyy-MM-dd HH:mm:ssZZZZZ"
            val thisDate = DateTimeUtils.parseDate(date, format)
            val otherDate = DateTimeUtils.parseDate(other.date, format)
            thisDate.compareTo(otherDate)
        } else 0
    }

    /**
     * This write order must stay in step with the read order of the Parcel constructor, or values
     * land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(date)
        parcel.writeDouble(value)
        parcel.writeString(paymentType)
        parcel.writeString(scopeType)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Invoice> {
        override fun createFromParcel(parcel: Parcel): Invoice {
            return Invoice(parcel)
        }

        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size)
        }
    }

}
