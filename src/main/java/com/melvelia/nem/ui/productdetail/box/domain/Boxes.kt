/*
 * Wraps a user's list of boxes with one link, as returned by the list request, and parcels the
 * list first and then the link.
 */
package com.melvelia.nem.ui.productdetail.box.domain

import android.os.Parcel
import android.os.Parcelable
import com.melvelia.nem.ui.productdetail.emails.domain.data.ExternalLink

data class Boxes(var boxes: List<Box>?,
                             var externalLink: ExternalLink?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Box),
        parcel.readParcelable(ExternalLink::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(boxes)
        parcel.writeParcelable(externalLink, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Boxes> {
        override fun createFromParcel(parcel: Parcel): Boxes {
            return Boxes(parcel)
        }

        override fun newArray(size: Int): Array<Boxes?> {
            return arrayOfNulls(size)
        }
    }


}
