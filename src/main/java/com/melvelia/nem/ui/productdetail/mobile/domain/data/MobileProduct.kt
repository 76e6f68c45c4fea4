/*
 * Holds one subscription entry (type, references, number, two flags and two optional texts) and
 * writes it to a Parcel so it can be carried inside MobileProductResponse. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.melvelia.nem.ui.productdetail.mobile.domain.data

import android.os.Parcel
import android.os.Parcelable

data class MobileProduct(
    var type: String,
    var reference: String,
    var msisdn: String,
    var orderReference: String,
    var linkedLine: Boolean,
    var attachable: Boolean,
    var description: String? = null,
    var lineInfo: String? = null
) : Parcelable {

    /**
     * A null string is read back as an empty string, so a null description or lineInfo becomes ""
     * after a round trip. Each boolean is one byte, and any nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(reference)
        parcel.writeString(msisdn)
        parcel.writeString(orderReference)
        parcel.writeByte(if (linkedLine) 1 else 0)
        parcel.writeByte(if (attachable) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(lineInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobileProduct> {
        override fun createFromParcel(parcel: Parcel): MobileProduct {
            return MobileProduct(parcel)
        }

        override fun newArray(size: Int): Array<MobileProduct?> {
            return arrayOfNulls(size)
        }
    }
}
