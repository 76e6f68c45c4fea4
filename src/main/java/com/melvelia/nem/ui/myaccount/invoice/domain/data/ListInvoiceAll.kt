/*
 * Bundles four invoice lists with two payment flags and two strings, and carries them across
 * Parcels. Each boolean is written as one byte, 1 or 0, and is read back as true for any nonzero
 * byte. Each list uses the typed-list format with Invoice.CREATOR, so Invoice must stay
 * Parcelable.
 */
package com.melvelia.nem.ui.myaccount.invoice.domain.data

import android.os.Parcel
import android.os.Parcelable

data class ListInvoiceAll(
    var flagInvoicesToPay: Boolean,
    var flagRejectionToPay: Boolean,
    var rejectionNotification: String?,
    var limitDate: String?,
    var invoices: List<Invoice>?,
    var saphirRejection: List<Invoice>?,
    var rejection: List<Invoice>?,
    var regular: List<Invoice>?
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order. A list written as null comes back as null, and an
     * empty list comes back as an empty ArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Invoice.CREATOR),
        parcel.createTypedArrayList(Invoice.CREATOR),
        parcel.createTypedArrayList(Invoice.CREATOR),
        parcel.createTypedArrayList(Invoice.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (flagInvoicesToPay) 1 else 0)
        parcel.writeByte(if (flagRejectionToPay) 1 else 0)
        parcel.writeString(rejectionNotification)
        parcel.writeString(limitDate)
        parcel.writeTypedList(invoices)
        parcel.writeTypedList(saphirRejection)
        parcel.writeTypedList(rejection)
        parcel.writeTypedList(regular)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListInvoiceAll> {
        override fun createFromParcel(parcel: Parcel): ListInvoiceAll {
            return ListInvoiceAll(parcel)
        }

        override fun newArray(size: Int): Array<ListInvoiceAll?> {
            return arrayOfNulls(size)
        }
    }
}
