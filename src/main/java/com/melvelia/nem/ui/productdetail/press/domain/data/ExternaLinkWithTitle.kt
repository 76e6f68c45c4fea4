/*
 * Holds four optional titled links for a press product and makes them Parcelable. The parcel
 * constructor reads the four UrlWithTitle values in the same order writeToParcel writes them:
 * activated, not activated, kiosk assistance, then account creation assistance.
 */
package com.melvelia.nem.ui.productdetail.press.domain.data

import android.os.Parcel
import android.os.Parcelable

data class ExternaLinkWithTitle(var activated: UrlWithTitle?,
                                var notActivated: UrlWithTitle?,
                                var kioskAssistance: UrlWithTitle?,
                                var createAccountAssistance: UrlWithTitle?) : Parcelable {

    /**
     * writeParcelable writes a null marker for a null value and readParcelable returns null for
     * it, so a missing link stays null after the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(UrlWithTitle::class.java.classLoader),
        parcel.readParcelable(UrlWithTitle::class.java.classLoader),
        parcel.readParcelable(UrlWithTitle::class.java.classLoader),
        parcel.readParcelable(UrlWithTitle::class.java.classLoader))

    /**
     * The parcel constructor must keep the same order and count as these writes, or values are
     * read into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(activated, flags)
        parcel.writeParcelable(notActivated, flags)
        parcel.writeParcelable(kioskAssistance, flags)
        parcel.writeParcelable(createAccountAssistance, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExternaLinkWithTitle> {
        override fun createFromParcel(parcel: Parcel): ExternaLinkWithTitle {
            return ExternaLinkWithTitle(parcel)
        }

        override fun newArray(size: Int): Array<ExternaLinkWithTitle?> {
            return arrayOfNulls(size)
        }
    }
}
