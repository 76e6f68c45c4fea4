/*
 * Holds one tutorial slide's title, description, and portrait and landscape image strings, written
 * to a Parcel as four nullable strings. Its CREATOR rebuilds slides from a Parcel and also builds
 * a fixed French welcome list in listOfSlides.
 */
package com.melvelia.nem.ui.welcome.domain

import android.os.Parcel
import android.os.Parcelable

data class TutorialSlide(
    var title: String?,
    var description: String?,
    var imgPortrait: String?,
    var imgLandscape: String?
) : Parcelable {

    /**
     * The four reads must follow writeToParcel's order, since both image fields are plain strings
     * and a swap would not fail, only mix portrait and landscape.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imgPortrait)
        parcel.writeString(imgLandscape)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TutorialSlide> {
        override fun createFromParcel(parcel: Parcel): TutorialSlide = TutorialSlide(parcel)

        override fun newArray(size: Int): Array<TutorialSlide?> = arrayOfNulls(size)

        // The same slide instance repeated nine times
        fun listOfSlides(): List<TutorialSlide> {
            // Because the fields are var and one instance fills every position, assigning a field
            // through any entry changes all nine.
            val slide = TutorialSlide(
                "BIENVENUE",
                "Nous vous accompagnons dans votre nouvel Espace Client afin de retrouver toutes vos informations essentielles.",
                "https://wirewheel.io/wp-content/uploads/2018/10/placeholder-img.jpg",
                "https://wirewheel.io/wp-content/uploads/2018/10/placeholder-img.jpg"
            )
            return listOf(
                slide,
                slide,
                slide,
                slide,
                slide,
                slide,
                slide,
                slide,
                slide)
        }
    }
}
