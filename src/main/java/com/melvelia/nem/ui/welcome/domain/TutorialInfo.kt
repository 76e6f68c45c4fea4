/*
 * Carries a tutorial's button label, color, optional start slide and slide list, and lets it pass
 * between Android components as a Parcel.
 */
package com.melvelia.nem.ui.welcome.domain

import android.os.Parcel
import android.os.Parcelable

data class TutorialInfo(var button: String?, var color: String?, var startSlide: TutorialStartSlide?, var list: List<TutorialSlide>?): Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch misreads the stream.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(TutorialStartSlide::class.java.classLoader),
        parcel.createTypedArrayList(TutorialSlide.CREATOR))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(button)
        parcel.writeString(color)
        parcel.writeParcelable(startSlide, flags)
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR satisfies Parcelable's required static creator.
     */
    companion object CREATOR : Parcelable.Creator<TutorialInfo> {
        override fun createFromParcel(parcel: Parcel): TutorialInfo = TutorialInfo(parcel)

        override fun newArray(size: Int): Array<TutorialInfo?> = arrayOfNulls(size)
    }
}
