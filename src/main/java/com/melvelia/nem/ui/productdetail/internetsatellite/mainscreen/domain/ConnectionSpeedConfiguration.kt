/*
 * Holds a connection's speed settings and passes them between components as a Parcelable or
 * Serializable. These are the initial, current and free-zone consumption, the speed levels and a
 * static flag.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ConnectionSpeedConfiguration (var initial: Consumption?,
                                         var current: Consumption?,
                                         var freeZone: Consumption?,
                                         var levels: Levels?,
                                         var static: Boolean = false): Parcelable, Serializable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any change on one side must
     * be mirrored on the other, or values shift into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(Consumption::class.java.classLoader),
            parcel.readParcelable(Consumption::class.java.classLoader),
            parcel.readParcelable(Consumption::class.java.classLoader),
            parcel.readParcelable(Levels::class.java.classLoader),
            parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(initial, flags)
        parcel.writeParcelable(current, flags)
        parcel.writeParcelable(freeZone, flags)
        parcel.writeParcelable(levels, flags)
        parcel.writeByte(if (static) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConnectionSpeedConfiguration> {
        override fun createFromParcel(parcel: Parcel): ConnectionSpeedConfiguration {
            return ConnectionSpeedConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<ConnectionSpeedConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
