/*
 * Holds a box's id, name and MAC address as a Parcelable so that Boxes can parcel a list of them.
 */
package com.melvelia.nem.ui.productdetail.box.domain

import android.os.Parcel
import android.os.Parcelable

data class Box(
                var id:String?,
               var name:String?,
               var macAddress:String?): Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them; changing either order would
     * put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(macAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Box> {
        override fun createFromParcel(parcel: Parcel): Box {
            return Box(parcel)
        }

        override fun newArray(size: Int): Array<Box?> {
            return arrayOfNulls(size)
        }
    }


}
