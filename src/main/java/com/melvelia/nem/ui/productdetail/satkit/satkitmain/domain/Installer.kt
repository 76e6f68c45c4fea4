/*
 * Holds an installer's contact and location details and a certified flag, and can be passed
 * between components as a Parcelable. displayAddress turns street, zip code and city into one
 * display string.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain

import android.os.Parcel
import android.os.Parcelable
import com.melvelia.nem.ui.productdetail.emails.domain.data.Size
import com.melvelia.nem.utils.MelveliaStringBuilder

data class Installer(var name : String, var phone : String, var address : String, var street : String,
                     var zipCode : String, var city : String, var distance : Size, var certified : Boolean) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A missing distance falls back
     * to Size("",""). Any non-zero byte counts as certified.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(Size::class.java.classLoader) ?: Size("",""),
        parcel.readByte() != 0.toByte()
    )


    /**
     * Combines street, zip code and city, in that order, using the builder's helpers, then trims
     * whitespace from both ends. The address field is not used.
     */
    fun displayAddress() : String{
        val addressBuilder = MelveliaStringBuilder()
        addressBuilder.appendWithNewLineSuffix(street)
        addressBuilder.append(zipCode)
        addressBuilder.appendWithSpacePrefix(city)
        return addressBuilder.toString().trim()
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(address)
        parcel.writeString(street)
        parcel.writeString(zipCode)
        parcel.writeString(city)
        parcel.writeParcelable(distance, flags)
        // Stores the boolean as a 1 or 0 byte, which the constructor decodes by comparing with
        // zero.
        parcel.writeByte(if (certified) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Installer> {
        override fun createFromParcel(parcel: Parcel): Installer {
            return Installer(parcel)
        }

        override fun newArray(size: Int): Array<Installer?> {
            return arrayOfNulls(size)
        }
    }
}
