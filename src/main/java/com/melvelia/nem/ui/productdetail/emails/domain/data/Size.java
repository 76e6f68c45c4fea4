/*
 * Pairs an amount stored as a string with a unit string, read by Gson, parceled, and compared by
 * value. getValue returns the amount reformatted through StringUtil, but writeToParcel, equals and
 * hashCode all use the raw string. Two Sizes whose amounts format the same can therefore still
 * differ.
 */
package com.melvelia.nem.ui.productdetail.emails.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.utils.StringUtil;

import java.io.Serializable;
import java.util.Objects;

public class Size implements Parcelable, Serializable {
    @SerializedName("value")
    private String value;
    @SerializedName("unit")
    private String unit;

    public static final Creator<Size> CREATOR = new Creator<Size>() {
        @Override
        public Size createFromParcel(Parcel in) {
            return new Size(in);
        }

        @Override
        public Size[] newArray(int size) {
            return new Size[size];
        }
    };

    public Size(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    protected Size(Parcel in) {
        value = in.readString();
        unit = in.readString();
    }

    public String getValue() {
        if (!StringUtil.isNullOrEmpty(value)) {
            // Double.valueOf throws NumberFormatException for text that is not a number, so this
            // relies on value holding numeric text.
            return StringUtil.formatWith2Digits(Double.valueOf(value));
        } else {
            return value;
        }
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(value);
        dest.writeString(unit);
    }

    /**
     * Equal only when value and unit are non-null on both objects and each pair of strings matches
     * exactly; "1.0" and "1" with the same unit are not equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof Size) {
            if (value != null && unit != null) {
                Size size = (Size)o;
                if (size.value != null && size.unit != null && value.equals(size.value) && unit.equals(size.unit)) {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same raw strings that equals compares.
        return Objects.hash(value, unit);
    }

    /**
     * True for a null or empty value, or for numeric text that parses to zero, e.g. "0.00" gives
     * 0.0; text that is not a number throws from Double.valueOf.
     */
    public boolean equalZero() {
        return StringUtil.isNullOrEmpty(this.value) || (Double.valueOf(this.value) == 0);
    }
}
