/*
 * Holds two KeyValueItem lists, type and product, and makes them Parcelable so they can travel
 * between Android components. writeToParcel writes type and then product, and the Parcel
 * constructor reads them back in that same order. The CREATOR companion rebuilds instances from a
 * Parcel.
 */
package com.melvelia.nem.ui.contactus.sendmessage.domain

import android.os.Parcel
import android.os.Parcelable

import com.melvelia.nem.ui.splash.domain.data.KeyValueItem

class ContactusSubscriptionResponse() : Parcelable {
    var type: List<KeyValueItem> = emptyList()
    var product: List<KeyValueItem> = emptyList()

    constructor(parcel: Parcel) : this() {
        // A null list read from the parcel becomes an empty ArrayList, so neither field is left
        // null.
        type = parcel.createTypedArrayList(KeyValueItem) ?: ArrayList()
        product = parcel.createTypedArrayList(KeyValueItem) ?: ArrayList()
    }


    /**
     * This order must match the Parcel constructor, or the product items would be loaded into
     * type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(type)
        parcel.writeTypedList(product)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactusSubscriptionResponse> {
        override fun createFromParcel(parcel: Parcel): ContactusSubscriptionResponse {
            return ContactusSubscriptionResponse(parcel)
        }

        override fun newArray(size: Int): Array<ContactusSubscriptionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
