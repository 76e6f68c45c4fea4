/*
 * Holds an integer min/max pair, defaulting to 0 and 9, and makes it Parcelable by writing min
 * then max and reading them back in that same order through the Parcel constructor.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain.data

import android.os.Parcel
import android.os.Parcelable

data class LimitRange(
    val min: Int = 0,
    val max: Int = 9
) : Parcelable {
    /**
     * Read order must match writeToParcel: first int is min, second is max.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(min)
        parcel.writeInt(max)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitRange> {
        override fun createFromParcel(parcel: Parcel): LimitRange {
            return LimitRange(parcel)
        }

        override fun newArray(size: Int): Array<LimitRange?> {
            return arrayOfNulls(size)
        }
    }

}
