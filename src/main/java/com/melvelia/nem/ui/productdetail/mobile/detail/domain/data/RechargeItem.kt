/*
 * Describes one recharge option: reference, label, optional volume, price and limit, and a
 * quantity. It writes the first five to a Parcel in declaration order, and the Parcel constructor
 * reads them back in that order. The quantity is not written, so an item rebuilt from a Parcel
 * gets the default quantity 0.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.melvelia.nem.ui.productdetail.emails.domain.data.Size

data class RechargeItem(
    var reference: String,
    var label: String,
    var volume: Size?,
    var price: ConsumptionValue?,
    var limit: LimitRange?,
    var quantity: Int = 0
) : Parcelable {
    /**
     * A null reference or label comes back as an empty string, and a null nested value comes back
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readParcelable(Size::class.java.classLoader),
        parcel.readParcelable(ConsumptionValue::class.java.classLoader),
        parcel.readParcelable(LimitRange::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reference)
        parcel.writeString(label)
        parcel.writeParcelable(volume, flags)
        parcel.writeParcelable(price, flags)
        parcel.writeParcelable(limit, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Returns a LimitRange from its no-argument constructor when limit is null, so callers need no
     * null check.
     */
    fun getLimitOrDefault() = limit ?: LimitRange()

    companion object CREATOR : Parcelable.Creator<RechargeItem> {
        override fun createFromParcel(parcel: Parcel): RechargeItem = RechargeItem(parcel)
        override fun newArray(size: Int): Array<RechargeItem?> = arrayOfNulls(size)
    }
}
