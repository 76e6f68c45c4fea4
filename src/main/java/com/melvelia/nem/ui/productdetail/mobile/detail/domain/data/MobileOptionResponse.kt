/*
 * Wraps contractual conditions, an offer code and an optional list of MobileOption entries so they
 * can be sent as one Parcel. Each option is written and rebuilt through MobileOption.CREATOR.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain.data

import android.os.Parcel
import android.os.Parcelable

data class MobileOptionResponse(
        val contractualConditions: String,
        val offerCode: String,
        val options: List<MobileOption>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.createTypedArrayList(MobileOption.CREATOR)
    )

    companion object CREATOR : Parcelable.Creator<MobileOptionResponse> {
        override fun createFromParcel(parcel: Parcel): MobileOptionResponse {
            return MobileOptionResponse(parcel)
        }

        override fun newArray(size: Int): Array<MobileOptionResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractualConditions)
        parcel.writeString(offerCode)
        parcel.writeTypedList(options)
    }

    override fun describeContents(): Int {
        return 0
    }
}
