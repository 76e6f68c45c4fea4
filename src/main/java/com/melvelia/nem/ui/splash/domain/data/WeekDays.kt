/*
 * Carries seven per-day lists of HourPriority for Gson and for Android Parcel transport.
 * writeToParcel writes the lists from Sunday to Saturday, and the Parcel constructor reads them
 * back in that same order, so the two must always change together or days will shift.
 */
package com.melvelia.nem.ui.splash.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys "0" to "6" are day indices that start at Sunday, so "0" maps to sunday and "6" to
 * saturday.
 */
data class WeekDays(
    @SerializedName("0")
    val sunday: List<HourPriority>,
    @SerializedName("1")
    val monday: List<HourPriority>,
    @SerializedName("2")
    val tuesday: List<HourPriority>,
    @SerializedName("3")
    val wednesday: List<HourPriority>,
    @SerializedName("4")
    val thursday: List<HourPriority>,
    @SerializedName("5")
    val friday: List<HourPriority>,
    @SerializedName("6")
    val saturday: List<HourPriority>
) : Serializable, Parcelable {
    /**
     * Reads the lists back in the order writeToParcel wrote them. A null list comes back as an
     * empty list, so no day property is null after unparcelling.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(HourPriority.CREATOR) ?: arrayListOf(),
            parcel.createTypedArrayList(HourPriority.CREATOR) ?: arrayListOf(),
            parcel.createTypedArrayList(HourPriority.CREATOR) ?: arrayListOf(),
            parcel.createTypedArrayList(HourPriority.CREATOR) ?: arrayListOf(),
            parcel.createTypedArrayList(HourPriority.CREATOR) ?: arrayListOf(),
            parcel.createTypedArrayList(HourPriority.CREATOR) ?: arrayListOf(),
            parcel.createTypedArrayList(HourPriority.CREATOR) ?: arrayListOf()
    ) {
    }

    /**
     * Builds an instance with seven empty day lists.
     */
    constructor() : this(arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(sunday)
        parcel.writeTypedList(monday)
        parcel.writeTypedList(tuesday)
        parcel.writeTypedList(wednesday)
        parcel.writeTypedList(thursday)
        parcel.writeTypedList(friday)
        parcel.writeTypedList(saturday)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so that Android finds the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<WeekDays> {
        override fun createFromParcel(parcel: Parcel): WeekDays {
            return WeekDays(parcel)
        }

        override fun newArray(size: Int): Array<WeekDays?> {
            return arrayOfNulls(size)
        }
    }
}
