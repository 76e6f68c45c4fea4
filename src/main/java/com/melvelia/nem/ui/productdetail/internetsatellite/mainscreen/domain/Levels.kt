/*
 * Speed levels for a connection, kept as separate download and upload lists of Size and parcelled
 * as two typed lists, download first.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain

import android.os.Parcel
import android.os.Parcelable
import com.melvelia.nem.ui.productdetail.emails.domain.data.Size
import java.io.Serializable

data class Levels  (
    var download : List<Size>,
    var upload : List<Size>
    ) : Parcelable, Serializable {

    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Size.CREATOR) ?: arrayListOf(),
        parcel.createTypedArrayList(Size.CREATOR) ?: arrayListOf())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(download)
        parcel.writeTypedList(upload)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Levels> {
        override fun createFromParcel(parcel: Parcel): Levels {
            return Levels(parcel)
        }

        override fun newArray(size: Int): Array<Levels?> {
            return arrayOfNulls(size)
        }
    }
}
