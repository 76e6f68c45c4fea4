/*
 * Holds one blocked entry (status, number string and a display name defaulting to empty) and makes
 * it Parcelable so it can travel in Android bundles and intents.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain

import android.os.Parcel
import android.os.Parcelable

data class BlockNumber(var status: String,
                  var numbers: String,
                  var name: String = "") : Parcelable {

    /**
     * Reads in the order writeToParcel writes; a null string becomes empty, so no field is null
     * after unparceling.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "")

    /**
     * This order must match the constructor's reads above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(numbers)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockNumber> {
        override fun createFromParcel(parcel: Parcel): BlockNumber {
            return BlockNumber(parcel)
        }

        override fun newArray(size: Int): Array<BlockNumber?> {
            return arrayOfNulls(size)
        }
    }


}
