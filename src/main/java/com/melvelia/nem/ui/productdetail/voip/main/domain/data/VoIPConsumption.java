/*
 * Holds one out-of-package call parsed by Gson, and lets it pass between screens either as a
 * Parcelable or through Java Serializable. Every field carries @Expose, so a Gson instance that
 * honours @Expose still reads all of them. The Parcel constructor and writeToParcel must keep the
 * same order of six values, five strings and one double, because the Parcel stores them by
 * position only.
 */
package com.melvelia.nem.ui.productdetail.voip.main.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One call billed outside the VoIP package: its date (API date string), the number called, the
 * duration as a display text, the price and the same price formatted for display, and the call's
 * category.
 */
public class VoIPConsumption implements Parcelable, Serializable {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("caller")
    private String caller;

    @Expose
    @SerializedName("duration")
    private String duration;

    /**
     * price is the raw number and formattedPrice is the text for display. Both come from the
     * server, and nothing here keeps them in step.
     */
    @Expose
    @SerializedName("price")
    private double price;

    @Expose
    @SerializedName("formattedPrice")
    private String formattedPrice;

    @Expose
    @SerializedName("category")
    private String category;

    public VoIPConsumption() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected VoIPConsumption(Parcel in) {
        date = in.readString();
        caller = in.readString();
        duration = in.readString();
        // The double sits fourth, between duration and formattedPrice. Reading it at any other
        // point would shift every later value.
        price = in.readDouble();
        formattedPrice = in.readString();
        category = in.readString();
    }

    public String getDate() {
        return date;
    }

    public String getCaller() {
        return caller;
    }

    public String getDuration() {
        return duration;
    }

    public double getPrice() {
        return price;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(caller);
        dest.writeString(duration);
        dest.writeDouble(price);
        dest.writeString(formattedPrice);
        dest.writeString(category);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VoIPConsumption> CREATOR = new Creator<VoIPConsumption>() {
        @Override
        public VoIPConsumption createFromParcel(Parcel in) {
            return new VoIPConsumption(in);
        }

        @Override
        public VoIPConsumption[] newArray(int size) {
            return new VoIPConsumption[size];
        }
    };
}
