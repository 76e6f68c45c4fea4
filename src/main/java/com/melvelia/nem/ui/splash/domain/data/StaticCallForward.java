/*
 * Describes call-forward settings: a Duration and three lists of Category (category,
 * displayedNumber and type), read from the JSON keys of the same names. Parceling writes duration
 * as a nested Parcelable, then writes the lists with writeList in the order type, category,
 * displayedNumber. The Parcel constructor reads them in that order, which differs from the order
 * the fields are declared in.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StaticCallForward implements Parcelable, Serializable {
    @Expose
    @SerializedName("category")
    private List<Category> category;
    @Expose
    @SerializedName("duration")
    private Duration duration;
    @Expose
    @SerializedName("displayedNumber")
    private List<Category> displayedNumber;
    @Expose
    @SerializedName("type")
    private List<Category> type;

    public StaticCallForward() {
    }

    /**
     * Keep this order (duration, type, category, displayedNumber) in step with writeToParcel, not
     * with the field declarations.
     */
    protected StaticCallForward(Parcel in) {
        duration = in.readParcelable(Duration.class.getClassLoader());
        // Each list is created fresh before readList fills it, so none of the three is null after
        // unparceling.
        type = new ArrayList<>();
        in.readList(type, Category.class.getClassLoader());
        category = new ArrayList<>();
        in.readList(category, Category.class.getClassLoader());
        displayedNumber = new ArrayList<>();
        in.readList(displayedNumber, Category.class.getClassLoader());
    }

    public static final Creator<StaticCallForward> CREATOR = new Creator<StaticCallForward>() {
        @Override
        public StaticCallForward createFromParcel(Parcel in) {
            return new StaticCallForward(in);
        }

        @Override
        public StaticCallForward[] newArray(int size) {
            return new StaticCallForward[size];
        }
    };

    public Duration getDuration() {
        return duration;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public List<Category> getType() {
        return type;
    }

    public void setType(List<Category> type) {
        this.type = type;
    }

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public List<Category> getDisplayedNumber() {
        return displayedNumber;
    }

    public void setDisplayedNumber(List<Category> displayedNumber) {
        this.displayedNumber = displayedNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(duration, flags);
        // writeList writes each element through Parcel.writeValue. The Parcel constructor reads
        // them back using Category's class loader.
        dest.writeList(type);
        dest.writeList(category);
        dest.writeList(displayedNumber);
    }
}
