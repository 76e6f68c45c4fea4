package com.melvelia.nem.ui.splash.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of a static list: key is the code the app and the server exchange, value the text or
 * setting that goes with it.
 */
data class KeyValueItem(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
) : Serializable, Parcelable {
    /**
     * Reads key, then value, in the order writeToParcel writes them. A null string becomes "".
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeyValueItem> {
        override fun createFromParcel(parcel: Parcel): KeyValueItem {
            return KeyValueItem(parcel)
        }

        override fun newArray(size: Int): Array<KeyValueItem?> {
            return arrayOfNulls(size)
        }
    }
}
