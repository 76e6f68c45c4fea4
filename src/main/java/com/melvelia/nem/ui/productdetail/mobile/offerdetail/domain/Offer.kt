/*
 * Holds one offer from the offer migration response and lets it be passed between Android
 * components through a Parcel. Gson fills the fields, mapping the JSON key dateMigration onto
 * _dateMigration. The parcel constructor and writeToParcel must handle the twelve fields in
 * exactly the same order, or every later field is read from the wrong bytes. CREATOR rebuilds
 * instances through that constructor.
 */
package com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.AdditionalOption
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.ConsumptionValue

/**
 * An offer of the mobile offer detail response
 *
 */
data class Offer(
    var offer: String,
    var offerName: String,
    var offerCode: String,
    var offerPrice: ConsumptionValue,
    var offerOriginalPrice: ConsumptionValue?,
    var discounts: MutableList<String>?,
    var offerDetails: MutableList<OfferDetail>,
    var startDate: String,
    @SerializedName("dateMigration")
    var _dateMigration: String?,
    var offerType: Int,
    var migratable: Boolean,
    var options: MutableList<AdditionalOption>?
): Parcelable {
    /**
     * Non-null view over _dateMigration: a null coming from JSON reads as an empty string, and
     * setting it writes straight through to the backing field.
     */
    var dateMigration: String
        get() = _dateMigration?: ""
        set(value) { _dateMigration = value }

    // Missing values read from the parcel fall back to empty defaults
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable<ConsumptionValue>(ConsumptionValue::class.java.classLoader) ?: ConsumptionValue(),
        parcel.readParcelable<ConsumptionValue>(ConsumptionValue::class.java.classLoader) ?: ConsumptionValue(),
        parcel.createStringArrayList() ?: ArrayList(),
        parcel.createTypedArrayList(OfferDetail.CREATOR) ?: ArrayList(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(AdditionalOption.CREATOR) ?: ArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offer)
        parcel.writeString(offerName)
        parcel.writeString(offerCode)
        parcel.writeParcelable(offerPrice, flags)
        // offerOriginalPrice, discounts and options may be null when written. On reading, each
        // null is replaced with an empty ConsumptionValue or an empty list, so a round trip does
        // not keep null.
        parcel.writeParcelable(offerOriginalPrice, flags)
        parcel.writeStringList(discounts)
        parcel.writeTypedList(offerDetails)
        parcel.writeString(startDate)
        // This writes the getter rather than _dateMigration, so a null date is stored as an empty
        // string and is never null after unparceling.
        parcel.writeString(dateMigration)
        parcel.writeInt(offerType)
        // The Boolean is stored as a single byte of 1 or 0, and the reader treats any nonzero byte
        // as true.
        parcel.writeByte(if (migratable) 1 else 0)
        parcel.writeTypedList(options)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            return Offer(parcel)
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }
}
