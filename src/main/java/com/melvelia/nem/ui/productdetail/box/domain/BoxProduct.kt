/*
 * One box with its identity fields, a link and a nested configuration, as returned by the
 * single-box request; the nested Parcelables are written with writeParcelable and read back with
 * matching class loaders.
 */
package com.melvelia.nem.ui.productdetail.box.domain

import android.os.Parcel
import android.os.Parcelable
import com.melvelia.nem.ui.productdetail.emails.domain.data.ExternalLink

data class  BoxProduct (
     var id:String?,
    var name:String?,
    var macAddress:String?,
    var externalLink: ExternalLink?,
    var configuration:BoxConfiguration?): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ExternalLink::class.java.classLoader),
        parcel.readParcelable(BoxConfiguration::class.java.classLoader)

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(macAddress)
        // writeParcelable stores the class name before the object, and a null is stored as a
        // marker that reads back as null.
        parcel.writeParcelable(externalLink,flags)
        parcel.writeParcelable(configuration,flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoxProduct> {
        override fun createFromParcel(parcel: Parcel): BoxProduct {
            return BoxProduct(parcel)
        }

        override fun newArray(size: Int): Array<BoxProduct?> {
            return arrayOfNulls(size)
        }
    }

}
