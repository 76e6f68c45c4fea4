/*
 * A title and URL pair, both nullable, used for a press product's external links and made
 * Parcelable so it can be written into a Parcel.
 */
package com.melvelia.nem.ui.productdetail.press.domain.data

import android.os.Parcel
import android.os.Parcelable

data class UrlWithTitle(var title: String?,
                        var url: String?) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString())

    /**
     * The title is written before the url, matching the read order in the parcel constructor;
     * changing only one side swaps the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UrlWithTitle> {
        override fun createFromParcel(parcel: Parcel): UrlWithTitle {
            return UrlWithTitle(parcel)
        }

        override fun newArray(size: Int): Array<UrlWithTitle?> {
            return arrayOfNulls(size)
        }
    }
}
