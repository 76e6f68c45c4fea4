/*
 * Holds the tutorial's opening slide, which adds button text to the slide fields, and writes it to
 * a Parcel as five nullable strings; TutorialInfo nests it via writeParcelable.
 */
package com.melvelia.nem.ui.welcome.domain

import android.os.Parcel
import android.os.Parcelable

data class TutorialStartSlide(
    var title: String?,
    var description: String?,
    var buttonText: String?,
    var imgPortrait: String?,
    var imgLandscape: String?
) : Parcelable {

    /**
     * Read order must match writeToParcel; all five are strings, so a misordering swaps values
     * silently instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(buttonText)
        parcel.writeString(imgPortrait)
        parcel.writeString(imgLandscape)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TutorialStartSlide> {
        override fun createFromParcel(parcel: Parcel): TutorialStartSlide = TutorialStartSlide(parcel)

        override fun newArray(size: Int): Array<TutorialStartSlide?> = arrayOfNulls(size)
    }
}
