/*
 * Parcelable snapshot of a line's mobile data and data-roaming state, with condition texts, two
 * in-progress descriptions and an optional external link. The two computed flags compare the raw
 * status strings with ActivationStatus.ACTIVE, so any other value, including the empty default,
 * counts as inactive. The parcel constructor and writeToParcel must handle the fields in the same
 * order, or values land in the wrong properties.
 */
package com.melvelia.nem.ui.productdetail.mobile.activation.domain

import android.os.Parcel
import android.os.Parcelable

import com.melvelia.nem.ui.productdetail.emails.domain.data.ExternalLink

class ActivationResponse() : Parcelable {
    var dataStatus: String = ""

    var dataRoamingStatus: String = ""

    var dataCondition: String = ""

    var inprogressDescription1: String = ""

    var inprogressDescription2: String = ""

    var dataRoamingCondition: String = ""

    val isInternetActive: Boolean
        get() = dataStatus == ActivationStatus.ACTIVE.status

    val isRoamingActive: Boolean
        get() = dataRoamingStatus == ActivationStatus.ACTIVE.status

    var externalLink: ExternalLink? = null

    /**
     * A null string read from the parcel becomes "", so every string property stays non-null.
     */
    constructor(parcel: Parcel) : this() {
        dataStatus = parcel.readString() ?: ""
        dataRoamingStatus = parcel.readString() ?: ""
        dataCondition = parcel.readString() ?: ""
        inprogressDescription1 = parcel.readString() ?: ""
        inprogressDescription2 = parcel.readString() ?: ""
        dataRoamingCondition = parcel.readString() ?: ""
        // ExternalLink's class loader lets the nested Parcelable be rebuilt; a null link written
        // earlier is read back as null.
        externalLink = parcel.readParcelable(ExternalLink::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataStatus)
        parcel.writeString(dataRoamingStatus)
        parcel.writeString(dataCondition)
        parcel.writeString(inprogressDescription1)
        parcel.writeString(inprogressDescription2)
        parcel.writeString(dataRoamingCondition)
        parcel.writeParcelable(externalLink, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelables, which is why the
     * companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<ActivationResponse> {
        override fun createFromParcel(parcel: Parcel): ActivationResponse {
            return ActivationResponse(parcel)
        }

        override fun newArray(size: Int): Array<ActivationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
