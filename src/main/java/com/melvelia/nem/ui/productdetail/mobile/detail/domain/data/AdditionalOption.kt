/*
 * Holds a mobile option with its price and flags. It is Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor must use the same field order. A missing
 * price or string read back becomes a default value.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdditionalOption(
    var optionCode: String,
    var optionPrice: ConsumptionValue,
    var optionName: String,
    var subscribed: Boolean = false,
    var migrating: Boolean = false,
    @SerializedName("subscriptionDate")
    var _subscriptionDate: String?,
    var selected: Boolean = false,
    var forceToHideCancelButton: Boolean = false
) : Parcelable {
    /**
     * Gives callers a non-null date: it returns "" when the serialized value is null.
     */
    var subscriptionDate: String
        get() = _subscriptionDate ?: ""
        set(value) { _subscriptionDate = value }



    /**
     * Reads in the order writeToParcel writes. Booleans come from one byte, where any non-zero
     * value is true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readParcelable(ConsumptionValue::class.java.classLoader) ?: ConsumptionValue(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionCode)
        parcel.writeParcelable(optionPrice, flags)
        parcel.writeString(optionName)
        parcel.writeByte(if (subscribed) 1 else 0)
        parcel.writeByte(if (migrating) 1 else 0)
        // Writes through the non-null getter, so a null date is read back as "" and never as null.
        parcel.writeString(subscriptionDate)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeByte(if (forceToHideCancelButton) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalOption> {
        override fun createFromParcel(parcel: Parcel): AdditionalOption {
            return AdditionalOption(parcel)
        }

        override fun newArray(size: Int): Array<AdditionalOption?> {
            return arrayOfNulls(size)
        }
    }

}
