/*
 * Pairs a city name with its zip code, mapped by Gson and passed as a Parcelable, with city
 * written and read before zipCode. Unlike the other classes here it is not Serializable. It
 * overrides equals and hashCode so instances can be compared by value and used in hash-based
 * collections.
 */
package com.melvelia.nem.ui.productdetail.voip.main.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class EmergencyCity implements Parcelable {

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("zipCode")
    private String zipCode;

    public EmergencyCity() {
    }

    protected EmergencyCity(Parcel in) {
        city = in.readString();
        zipCode = in.readString();
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(zipCode);
    }

    /**
     * Instances are equal only when this side's city and zipCode are both non-null and each equals
     * the other's. A null field on this side makes the result false.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) return false;
        if (!(other instanceof EmergencyCity)) return false;
        return city != null && city.equals(((EmergencyCity) other).city)
                && zipCode != null && zipCode.equals(((EmergencyCity) other).zipCode);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances give equal hashes.
        return Objects.hash(city, zipCode);
    }

    public static final Creator<EmergencyCity> CREATOR = new Creator<EmergencyCity>() {
        @Override
        public EmergencyCity createFromParcel(Parcel in) {
            return new EmergencyCity(in);
        }

        @Override
        public EmergencyCity[] newArray(int size) {
            return new EmergencyCity[size];
        }
    };
}
