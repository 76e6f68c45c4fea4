/*
 * Holds four text properties of a product offer and passes them through an Android Parcel as
 * strings in one fixed order. The Parcel constructor reads them back in that same order and turns
 * any null string into an empty one, so no property is ever null.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain.data

import android.os.Parcel
import android.os.Parcelable

data class MvnoProperties(
    var contractualCondition: String = "",
    var paymentType: String= "",
    var purchaseInformation: String= "",
    var purchaseInformationValidation: String= ""
) : Parcelable {

    /**
     * The reads must keep the order used in writeToParcel; reordering either side would quietly
     * put values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractualCondition)
        parcel.writeString(paymentType)
        parcel.writeString(purchaseInformation)
        parcel.writeString(purchaseInformationValidation)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MvnoProperties> {
        override fun createFromParcel(parcel: Parcel): MvnoProperties = MvnoProperties(parcel)
        override fun newArray(size: Int): Array<MvnoProperties?> = arrayOfNulls(size)
    }
}
