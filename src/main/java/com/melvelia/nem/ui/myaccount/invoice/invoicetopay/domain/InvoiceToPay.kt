/*
 * Holds a user's invoices to pay, split into rejection and regular lists. It is Parcelable:
 * writeToParcel writes the two lists in that order, and the Parcel constructor reads them back in
 * the same order.
 */
package com.melvelia.nem.ui.myaccount.invoice.invoicetopay.domain

import android.os.Parcel
import android.os.Parcelable

import com.melvelia.nem.ui.myaccount.invoice.domain.data.Invoice

data class InvoiceToPay(var rejection: List<Invoice>?,
                        var regular: List<Invoice>?): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Invoice.CREATOR),
        parcel.createTypedArrayList(Invoice.CREATOR))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the Parcel constructor, which reads rejection first and then
        // regular.
        parcel.writeTypedList(rejection)
        parcel.writeTypedList(regular)
    }

    override fun describeContents() = 0

    /**
     * A null rejection list and an empty one both count as containing no rejection invoice.
     */
    fun isContainRejectionInvoice() = !rejection.isNullOrEmpty()

    companion object CREATOR : Parcelable.Creator<InvoiceToPay> {
        override fun createFromParcel(parcel: Parcel): InvoiceToPay {
            return InvoiceToPay(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceToPay?> {
            return arrayOfNulls(size)
        }
    }
}
