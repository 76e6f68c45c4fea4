package com.melvelia.nem.ui.splash.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How busy the customer service is during one hour of the day: time is the hour (0 to 23) and
 * priority one of "high", "medium", "low" or "other".
 */
data class HourPriority(
    @SerializedName("time")
    val time: Int,
    @SerializedName("priority")
    val priority: String
) : Serializable, Parcelable {
    /**
     * Reads time, then priority, in the order writeToParcel writes them. A null priority becomes
     * "".
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(time)
        parcel.writeString(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HourPriority> {
        override fun createFromParcel(parcel: Parcel): HourPriority {
            return HourPriority(parcel)
        }

        override fun newArray(size: Int): Array<HourPriority?> {
            return arrayOfNulls(size)
        }
    }
}
