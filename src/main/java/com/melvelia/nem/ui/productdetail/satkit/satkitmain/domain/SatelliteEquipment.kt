/*
 * Holds the details of one piece of satellite equipment and flattens them into an Android Parcel
 * so they can be passed between components. The parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain

import android.os.Parcel
import android.os.Parcelable

import com.melvelia.nem.ui.productdetail.emails.domain.data.ExternalLink

data class SatelliteEquipment(
        var description: String,
        var active: Boolean,
        var hasActivationCode: Boolean,
        var zipCode: String,
        var city: String,
        var configurations: List<EquipmentConfiguration>,
        var adjustments: EquipmentAdjustments?,
        var externalLinks: ExternalLink?,
        var showInstallers: Boolean = false
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. A null string becomes empty and a missing
     * configuration list becomes an empty list, but the two nullable objects stay null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.createTypedArrayList(EquipmentConfiguration.CREATOR) ?: ArrayList(),
            parcel.readParcelable(EquipmentAdjustments::class.java.classLoader),
            parcel.readParcelable(ExternalLink::class.java.classLoader),
            parcel.readByte() != 0.toByte()) {
    }

    /**
     * These defaults differ from the primary constructor: showInstallers is true here, and the
     * adjustments and links are non-null empty objects.
     */
    constructor() : this("", true, true, "", "", ArrayList(), EquipmentAdjustments(), ExternalLink(), true)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // Each boolean is stored as one byte, 1 or 0, and any non-zero byte reads back as true.
        parcel.writeByte(if (active) 1 else 0)
        parcel.writeByte(if (hasActivationCode) 1 else 0)
        parcel.writeString(zipCode)
        parcel.writeString(city)
        parcel.writeTypedList(configurations)
        parcel.writeParcelable(adjustments, flags)
        parcel.writeParcelable(externalLinks, flags)
        parcel.writeByte(if (showInstallers) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this CREATOR object to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<SatelliteEquipment> {
        override fun createFromParcel(parcel: Parcel): SatelliteEquipment {
            return SatelliteEquipment(parcel)
        }

        override fun newArray(size: Int): Array<SatelliteEquipment?> {
            return arrayOfNulls(size)
        }
    }
}
