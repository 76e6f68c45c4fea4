/*
 * Holds one option's names, dates, price, detail entries, type code and optional extra options,
 * and flattens them to a Parcel for passing between Android components. The secondary constructor
 * must read fields in exactly the order writeToParcel writes them, or later fields get wrong data.
 * Missing values come back as defaults: an empty string, a default ConsumptionValue or an empty
 * list.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.OfferDetail

data class MobileOption(
        val optionName: String,
        val optionCode: String,
        val migrationDate: String,
        val startDate: String,
        val optionPrice: ConsumptionValue,
        val optionDetails: List<OfferDetail>,
        var optionType: Int,
        var additionalOptions: List<AdditionalOption>?
) : Parcelable {

    /**
     * A null price read falls back to ConsumptionValue(), and null lists fall back to empty lists.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readParcelable(ConsumptionValue::class.java.classLoader) ?: ConsumptionValue(),
            parcel.createTypedArrayList(OfferDetail.CREATOR) ?: arrayListOf(),
            parcel.readInt(),
            parcel.createTypedArrayList(AdditionalOption.CREATOR) ?: arrayListOf()
    )

    /**
     * The three TYPE constants are plain Int codes; optionType is written and read as a raw int
     * with no check against them.
     */
    companion object CREATOR : Parcelable.Creator<MobileOption> {
        const val TYPE_CURRENT = 1
        const val TYPE_MIGRATION = 2
        const val TYPE_CHOICE = 3

        override fun createFromParcel(parcel: Parcel): MobileOption {
            return MobileOption(parcel)
        }

        override fun newArray(size: Int): Array<MobileOption?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionName)
        parcel.writeString(optionCode)
        parcel.writeString(migrationDate)
        parcel.writeString(startDate)
        parcel.writeParcelable(optionPrice, flags)
        parcel.writeTypedList(optionDetails)
        parcel.writeInt(optionType)
        // A null additionalOptions is written as an empty list, so after reading it is empty
        // rather than null.
        parcel.writeTypedList(additionalOptions ?: arrayListOf())
    }

    override fun describeContents(): Int {
        return 0
    }
}
