/*
 * Describes a box's address, serial, version and activation details plus its Wi-Fi entries,
 * parceled as four strings followed by a typed list of ConfigurationWifi.
 */
package com.melvelia.nem.ui.productdetail.box.domain

import android.os.Parcel
import android.os.Parcelable
import com.melvelia.nem.ui.productdetail.box.detailspage.domain.ConfigurationWifi

data class BoxConfiguration (
    var ipAddress:String?,
    var serialNumber:String?,
    var version:String?,
    var activationDate:String?,
    var wifi: List<ConfigurationWifi>?

): Parcelable {
    /**
     * createTypedArrayList rebuilds each element through ConfigurationWifi's CREATOR, and it reads
     * last because the list is written after the four strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(ConfigurationWifi)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ipAddress)
        parcel.writeString(serialNumber)
        parcel.writeString(version)
        parcel.writeString(activationDate)
        // A null wifi list is written as a marker and reads back as null, not as an empty list.
        parcel.writeTypedList(wifi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoxConfiguration> {
        override fun createFromParcel(parcel: Parcel): BoxConfiguration {
            return BoxConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<BoxConfiguration?> {
            return arrayOfNulls(size)
        }
    }


}
