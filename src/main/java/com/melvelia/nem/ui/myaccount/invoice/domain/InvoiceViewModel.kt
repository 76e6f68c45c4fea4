/*
 * Turns invoice data into display strings plus the raw amount, and carries them across Android
 * parcels. Each constructor fills every field from its own source: an Invoice, in two variants
 * that differ in date pattern and target field, or ready-made strings. Null inputs become empty
 * strings. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel stores no field names.
 */
package com.melvelia.nem.ui.myaccount.invoice.domain

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.melvelia.nem.ui.myaccount.invoice.domain.data.Invoice
import com.melvelia.nem.utils.DateTimeUtils
import com.melvelia.nem.utils.StringUtil

class InvoiceViewModel : Parcelable {
    /**
     * The no-argument constructor leaves these lateinit fields unset, so reading one or parcelling
     * the object before assigning them throws UninitializedPropertyAccessException.
     */
    lateinit var dateLabel: String
    lateinit var paymentLabel: String
    lateinit var amountLabel: String
    lateinit var downloadId: String
    var value: Double = 0.0

    constructor() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, and a null string comes back
     * as an empty one.
     */
    constructor(parcel: Parcel) {
        dateLabel = parcel.readString() ?: ""
        paymentLabel = parcel.readString() ?: ""
        amountLabel = parcel.readString() ?: ""
        downloadId = parcel.readString() ?: ""
        value = parcel.readDouble()
    }

    /**
     * Constructor responsible for invoice data adaptation from
     * Invoice domain model.
     *
     * @param context Context
     * @param invoice Invoice
     */
    constructor(context: Context, invoice: Invoice) {
        downloadId = invoice.id ?: ""
        paymentLabel = invoice.subtitle ?: ""
        // A null date gives an empty label without calling the converter. Otherwise the date is
        // read with the same pattern Invoice.compareTo parses and written as day, month name and
        // year.
        dateLabel = invoice.date?.let {
            DateTimeUtils.convertDateStringWithLocaleFrance(
                it,
                "yyyy-MM-dd HH:mm:ssZZZZZ",
                "d MMMM yyyy"
            )
        } ?: ""
        amountLabel = StringUtil.formatPrice(invoice.value)
        value = invoice.value
    }

    /**
     * Constructor responsible for Invoice data adaptation.
     *
     * @param invoice Invoice
     */
    constructor(invoice: Invoice) {
        downloadId = invoice.id ?: ""
        // Unlike the Context variant, this one puts the converted date into paymentLabel in
        // numeric dd/MM/yyyy form and ignores subtitle.
        paymentLabel = invoice.date?.let {
            DateTimeUtils.convertDateStringWithLocaleFrance(
                    it,
                    "yyyy-MM-dd HH:mm:ssZZZZZ",
                    "dd/MM/yyyy"
            )
        } ?: ""

        // TODO get Date property from DTO
        dateLabel = invoice.id ?: ""
        amountLabel = StringUtil.formatPrice(invoice.value)
        value = invoice.value
    }

    /**
     * Constructor responsible for Invoice data adaptation.
     *
     * @param id String
     * @param paymentLabel String
     * @param dateLabel String
     * @param amountLabel String
     * @param value Double
     */
    constructor(id: String?,
                paymentLabel: String?,
                dateLabel: String?,
                amountLabel: String?,
                value: Double) {
        this.downloadId = id ?: ""
        this.paymentLabel = paymentLabel ?: ""
        this.dateLabel = dateLabel ?: ""
        this.amountLabel = amountLabel ?: ""
        this.value = value
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateLabel)
        parcel.writeString(paymentLabel)
        parcel.writeString(amountLabel)
        parcel.writeString(downloadId)
        parcel.writeDouble(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this creator up by the CREATOR name when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<InvoiceViewModel> {
        override fun createFromParcel(parcel: Parcel): InvoiceViewModel {
            return InvoiceViewModel(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceViewModel?> {
            return arrayOfNulls(size)
        }
    }

}
