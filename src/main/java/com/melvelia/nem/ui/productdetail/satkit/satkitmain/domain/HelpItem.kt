/*
 * Holds a key/value text pair that can be passed as a Parcelable or through Java serialization.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class HelpItem(var key : String, var value : String) : Parcelable, Serializable {
    /**
     * Fields are read in the same order writeToParcel writes them. A null string read from the
     * parcel becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    /**
     * The order (key, then value) must match the Parcel constructor, or the two fields swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpItem> {
        override fun createFromParcel(parcel: Parcel): HelpItem {
            return HelpItem(parcel)
        }

        override fun newArray(size: Int): Array<HelpItem?> {
            return arrayOfNulls(size)
        }
    }
}
