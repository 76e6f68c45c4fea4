/*
 * Extends Product with the mobile subscriptions list, an external link and two activation flags,
 * and parcels them after the fields that Product handles. The Parcel constructor reads in exactly
 * the order writeToParcel writes: the Product part first, then the list, the link and the two flag
 * bytes.
 */
package com.melvelia.nem.ui.productdetail.mobile.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.melvelia.nem.ui.login.domain.data.Product
import com.melvelia.nem.ui.productdetail.emails.domain.data.ExternalLink

class MobileProductResponse : Product, Parcelable {

    var subscriptions: List<MobileProduct>? = null
    var externalLink: ExternalLink? = null
    var linkedMobileToActivate: Boolean = false
    var otherLinkedMobileToActivate: Boolean = false

    /**
     * True when subscriptions is null or has no entries.
     */
    fun isEmptySubscriptions() = subscriptions.isNullOrEmpty()

    /**
     * Leaves every field at its declared default.
     */
    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // The MobileProduct companion acts as the Creator that rebuilds each list element.
        subscriptions = parcel.createTypedArrayList(MobileProduct)
        externalLink = parcel.readParcelable(ExternalLink::class.java.classLoader)
        linkedMobileToActivate = parcel.readByte() != 0.toByte()
        otherLinkedMobileToActivate = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeTypedList(subscriptions)
        parcel.writeParcelable(externalLink, flags)
        parcel.writeByte(if (linkedMobileToActivate) 1 else 0)
        parcel.writeByte(if (otherLinkedMobileToActivate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobileProductResponse> {
        override fun createFromParcel(parcel: Parcel): MobileProductResponse {
            return MobileProductResponse(parcel)
        }

        override fun newArray(size: Int): Array<MobileProductResponse?> {
            return arrayOfNulls(size)
        }
    }

}
