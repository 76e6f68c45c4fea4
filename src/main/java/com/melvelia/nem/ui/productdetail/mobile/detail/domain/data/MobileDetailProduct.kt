/*
 * Holds product detail values as mutable fields and makes them Parcelable; writeToParcel and the
 * Parcel constructor must keep the same field order, so both change together. Two helpers derive a
 * localized internet status label and whether any consumption carries a limit.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain.data

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import com.melvelia.nem.R
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.ActivationStatus

data class MobileDetailProduct(
    var offerName: String,
    var offerPrice: String,
    var consumptionPrice: String,
    var totalPrice: String,
    var msisdn: String? = null,
    var directories: Boolean = false,
    var lastUpdateDate: String? = null,
    var resetDate: String? = null,
    var options: List<AdditionalOption>? = null,
    var consumptions: List<Consumption>? = null,
    var suspended: Boolean = false,
    var fis: String?,
    var extras: List<MvnoExtraItem>?,
    var stateInfo: String? = null,
    var state: String? = null,
    var dataStatus: String? = null
) : Parcelable {
    /**
     * Each read mirrors writeToParcel position for position; a null read becomes "" for the first
     * five strings, and a nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(AdditionalOption),
        parcel.createTypedArrayList(Consumption),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.createTypedArrayList(MvnoExtraItem),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Matches dataStatus against each ActivationStatus status value; null or an unrecognized
     * status gives "".
     */
    fun getInternetDisplayStatus(resources: Resources): String {
        return when (dataStatus) {
            ActivationStatus.ACTIVE.status -> resources.getString(R.string.COMMON_active_male_lowercase)
            ActivationStatus.INACTIVE.status -> resources.getString(R.string.COMMON_deactive_female_lowercase)
            ActivationStatus.INPROGRESS_ACTIVE.status -> resources.getString(R.string.COMMON_active_in_progess)
            ActivationStatus.INPROGRESS_INACTIVE.status -> resources.getString(R.string.COMMON_deactive_in_progress)
            else -> ""
        }
    }

    /**
     * The == true check turns a null consumption list into false; an empty list is false too, and
     * one entry with a non-null limit gives true.
     */
    fun isHavingConsumptionWithLimit() = consumptions?.any { it.limit != null } == true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerName)
        parcel.writeString(offerPrice)
        parcel.writeString(consumptionPrice)
        parcel.writeString(totalPrice)
        // Null msisdn, lastUpdateDate and resetDate are written as "", so they return as "" rather
        // than null.
        parcel.writeString(msisdn ?: "")
        parcel.writeByte(if (directories) 1 else 0)
        parcel.writeString(lastUpdateDate ?: "")
        parcel.writeString(resetDate ?: "")
        // Null lists are written as empty, so options, consumptions and extras return as empty
        // lists.
        parcel.writeTypedList(options ?: emptyList())
        parcel.writeTypedList(consumptions ?: emptyList())
        parcel.writeByte(if (suspended) 1 else 0)
        // Written as-is, so a null fis, stateInfo, state or dataStatus stays null.
        parcel.writeString(fis)
        parcel.writeTypedList(extras ?: emptyList())
        parcel.writeString(stateInfo)
        parcel.writeString(state)
        parcel.writeString(dataStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobileDetailProduct> {
        override fun createFromParcel(parcel: Parcel): MobileDetailProduct {
            return MobileDetailProduct(parcel)
        }

        override fun newArray(size: Int): Array<MobileDetailProduct?> {
            return arrayOfNulls(size)
        }
    }
}
