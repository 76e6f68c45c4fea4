/*
 * Describes one consumption entry, such as its type, price, current use, limit, total and an
 * optional nested recharge. It is Parcelable for passing between screens. writeToParcel and the
 * Parcel constructor keep their fields in the same order. The recharge field is parcelled
 * recursively as another Consumption.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain.CurrentMonthConsumption

data class Consumption(
    var type: String,
    var description: String? = null,
    var price: ConsumptionValue? = null,
    var current: ConsumptionValue? = null,
    var limit: ConsumptionValue? = null,
    var totalConsumed: ConsumptionValue? = null,
    var recharge: Consumption? = null,
    var list: List<CurrentMonthConsumption>? = null
) : Parcelable {
    /**
     * The write order here must match the read order in the Parcel constructor. If it changes in
     * only one place, the values end up in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(description)
        parcel.writeParcelable(price, flags)
        parcel.writeParcelable(current, flags)
        parcel.writeParcelable(limit, flags)
        parcel.writeParcelable(totalConsumed, flags)
        // A null recharge is written as null and read back as null. A non-null one is written
        // through its own writeToParcel.
        parcel.writeParcelable(recharge, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Consumption> {
        override fun createFromParcel(parcel: Parcel): Consumption {
            return Consumption(parcel)
        }

        override fun newArray(size: Int): Array<Consumption?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null type read from the parcel becomes "". The other fields stay nullable as they were
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readParcelable(ConsumptionValue::class.java.classLoader),
        parcel.readParcelable(ConsumptionValue::class.java.classLoader),
        parcel.readParcelable(ConsumptionValue::class.java.classLoader),
        parcel.readParcelable(ConsumptionValue::class.java.classLoader),
        parcel.readParcelable(Consumption::class.java.classLoader))
}
