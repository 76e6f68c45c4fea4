/*
 * Carries a press product's activable notification text and makes it Parcelable by writing and
 * reading that single nullable string.
 */
package com.melvelia.nem.ui.productdetail.press.domain.data

import android.os.Parcel
import android.os.Parcelable

data class PressProperties(val activableNotification: String?) : Parcelable {

    /**
     * readString returns null when null was written, so a missing notification survives the round
     * trip.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activableNotification)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PressProperties> {
        override fun createFromParcel(parcel: Parcel): PressProperties {
            return PressProperties(parcel)
        }

        override fun newArray(size: Int): Array<PressProperties?> {
            return arrayOfNulls(size)
        }
    }
}
