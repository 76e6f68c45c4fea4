/*
 * Bundles a type string with optional properties, an optional Identity and an optional list of
 * RechargeItem choices, and writes them into a Parcel for passing between Android components. The
 * reading constructor must follow the same order as writeToParcel.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.melvelia.nem.ui.login.domain.data.Identity

data class MvnoExtraItem(
        val type: String,
        var properties: MvnoProperties?,
        var invoiceIdentity: Identity?,
        var choices: List<RechargeItem>?
) : Parcelable {
    /**
     * The two parcelables keep null through a round trip, because writeParcelable stores a null
     * marker.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readParcelable(MvnoProperties::class.java.classLoader),
            parcel.readParcelable(Identity::class.java.classLoader),
            parcel.createTypedArrayList(RechargeItem.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeParcelable(properties, flags)
        parcel.writeParcelable(invoiceIdentity, flags)
        // A null choices list is written as empty, so it is read back as an empty list and not as
        // null.
        parcel.writeTypedList(choices ?: emptyList())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MvnoExtraItem> {
        override fun createFromParcel(parcel: Parcel): MvnoExtraItem {
            return MvnoExtraItem(parcel)
        }

        override fun newArray(size: Int): Array<MvnoExtraItem?> {
            return arrayOfNulls(size)
        }
    }
}
