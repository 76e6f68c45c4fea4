/*
 * Holds minimum system requirements and makes them Parcelable. writeToParcel writes os, ram, then
 * diskSpace, and the Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package com.melvelia.nem.ui.productdetail.parentalcontrol.domain.data

import android.os.Parcel
import android.os.Parcelable

class MinimumConfiguration(
        val os: String,
        val ram: Array<String>,
        val diskSpace: String): Parcelable {
    /**
     * Null values read from the parcel become an empty string or an empty array, so the non-null
     * properties always hold a value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?:"",
            parcel.createStringArray() ?:Array(0) {""},
            parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(os)
        parcel.writeStringArray(ram)
        parcel.writeString(diskSpace)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinimumConfiguration> {
        override fun createFromParcel(parcel: Parcel): MinimumConfiguration {
            return MinimumConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<MinimumConfiguration?> {
            return arrayOfNulls(size)
        }
    }


}
