/*
 * Carries one offer detail entry whose three fields are all nullable. The parcel constructor reads
 * type, description and subtitle in the same order writeToParcel writes them, so null values
 * survive a round trip. Offer uses this CREATOR to rebuild its offerDetails list.
 */
package com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents an offerDetail object in the mobile detail response
 *
 */
data class OfferDetail(
    var type: String?,
    var description: String?,
    var subtitle: String?
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(description)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferDetail> {
        override fun createFromParcel(parcel: Parcel): OfferDetail {
            return OfferDetail(parcel)
        }

        override fun newArray(size: Int): Array<OfferDetail?> {
            return arrayOfNulls(size)
        }
    }
}
