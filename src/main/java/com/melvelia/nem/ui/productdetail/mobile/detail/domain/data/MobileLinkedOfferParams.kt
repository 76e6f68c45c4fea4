/*
 * Moves a contract reference and three optional strings between Android components by writing them
 * into a Parcel and reading them back in the same order. Null values are written as empty strings,
 * so after a round trip line, forceDestination and sourceScreen are never null.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain.data

import android.os.Parcel
import android.os.Parcelable

data class MobileLinkedOfferParams(
        val refContract: String,
        val line: String?,
        var forceDestination: String?,
        var sourceScreen: String?
) : Parcelable {


    /**
     * Reads the four strings in the order writeToParcel writes them; a null read falls back to "".
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refContract)
        // Nulls become "" here, so a reader cannot tell a null value from an empty one.
        parcel.writeString(line ?: "")
        parcel.writeString(forceDestination ?: "")
        parcel.writeString(sourceScreen ?: "")
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobileLinkedOfferParams> {
        override fun createFromParcel(parcel: Parcel): MobileLinkedOfferParams {
            return MobileLinkedOfferParams(parcel)
        }

        override fun newArray(size: Int): Array<MobileLinkedOfferParams?> {
            return arrayOfNulls(size)
        }
    }
}
