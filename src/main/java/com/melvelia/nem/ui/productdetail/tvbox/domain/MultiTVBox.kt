/*
 * A parcelable TV box record whose writeToParcel writes id, name and macAddress in that order. The
 * Parcel constructor reads them back in the same order and turns any null string into an empty
 * one, because all three fields are non-null.
 */
package com.melvelia.nem.ui.productdetail.tvbox.domain

import android.os.Parcel
import android.os.Parcelable

data class MultiTVBox(
    var id: String,
    var name: String,
    var macAddress: String) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(macAddress)
    }

    companion object CREATOR : Parcelable.Creator<MultiTVBox> {
        override fun createFromParcel(source: Parcel): MultiTVBox =
            MultiTVBox(source)

        override fun newArray(size: Int): Array<MultiTVBox?> = arrayOfNulls(size)
    }
}
