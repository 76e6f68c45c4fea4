/*
 * Describes one satellite subscription with its price, limits, usage and consumption details, and
 * passes it between components as a Parcelable or Serializable. The no-argument constructor leaves
 * every field at its default, and the parcel constructor fills the fields in the order
 * writeToParcel writes them.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain

import android.os.Parcel
import android.os.Parcelable
import com.melvelia.nem.utils.StringUtil
import java.io.Serializable

class Subscription: Parcelable, Serializable {

    var id : String? = null
    var category : String? = null
    var type : String? = null
        get() = field?.replace(" ", "_") ?: ""
    var name : String? = null
    var description : String? = null
    var limit : Int = 0
    var price : Double = 0.0
    var unit : String? = null
    var consumptions: SatelliteConsumption? = null
    var date : String? = null
    var nbDaysUsed : Int = 0
    var quantity : Int = 0
    var expiry : String? = null
    var startDate : String? = null
    var status : String? = null
    var state : String? = null
    var formattedPrice : String? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        category = parcel.readString()
        type = parcel.readString()
        name = parcel.readString()
        description = parcel.readString()
        limit = parcel.readInt()
        price = parcel.readDouble()
        unit = parcel.readString()
        consumptions = parcel.readParcelable(SatelliteConsumption::class.java.classLoader)
        date = parcel.readString()
        nbDaysUsed = parcel.readInt()
        quantity = parcel.readInt()
        expiry = parcel.readString()
        startDate = parcel.readString()
        status = parcel.readString()
        state = parcel.readString()
        formattedPrice = parcel.readString()
    }

    /**
     * Null strings are written as empty strings, so after a round trip through a parcel they come
     * back as "" rather than null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id ?: "")
        dest.writeString(category ?: "")
        // Writes the getter's value, so the parcelled type already has underscores, and an empty
        // string takes the place of null.
        dest.writeString(type ?: "")
        dest.writeString(name ?: "")
        dest.writeString(description ?: "")
        dest.writeInt(limit)
        dest.writeDouble(price)
        dest.writeString(unit ?: "")
        dest.writeParcelable(consumptions, flags)
        dest.writeString(date ?: "")
        dest.writeInt(nbDaysUsed)
        dest.writeInt(quantity)
        dest.writeString(expiry ?: "")
        dest.writeString(startDate ?: "")
        dest.writeString(status ?: "")
        dest.writeString(state ?: "")
        dest.writeString(formattedPrice ?: "")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses formattedPrice when it is non-null and otherwise formats price. When
     * StringUtil.isNullOrEmpty(unit) is false, " / unit" is appended, so "9.99" with unit "month"
     * gives "9.99 / month". A formattedPrice restored from a parcel is never null, so an empty one
     * is used as it is.
     */
    fun getPriceDisplay() : String {
        return if (StringUtil.isNullOrEmpty(unit)) {
            formattedPrice ?: StringUtil.formatPrice(price)
        } else
            "${formattedPrice?: StringUtil.formatPrice(price)} / $unit"
    }

    companion object CREATOR : Parcelable.Creator<Subscription> {
        override fun createFromParcel(parcel: Parcel): Subscription {
            return Subscription(parcel)
        }

        override fun newArray(size: Int): Array<Subscription?> {
            return arrayOfNulls(size)
        }
    }


}
