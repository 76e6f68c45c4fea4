/*
 * Holds one Wi-Fi entry of a box configuration as a Parcelable; the reading constructor takes
 * fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances, including
 * list elements inside BoxConfiguration.
 */
package com.melvelia.nem.ui.productdetail.box.detailspage.domain

import android.os.Parcel
import android.os.Parcelable

data class ConfigurationWifi(var id:String?,
                             var wifiSSID:String?,
                             var subtitle:String?,
                             var isActive: Boolean): Parcelable  {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(wifiSSID)
        parcel.writeString(subtitle)
        // The Boolean is stored as one byte, 1 for true and 0 otherwise, and any nonzero byte
        // reads back as true.
        parcel.writeByte(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigurationWifi> {
        override fun createFromParcel(parcel: Parcel): ConfigurationWifi {
            return ConfigurationWifi(parcel)
        }

        override fun newArray(size: Int): Array<ConfigurationWifi?> {
            return arrayOfNulls(size)
        }
    }


}
