package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Input rules for a city name, bound to the JSON keys pattern and min. Each is a Pattern with its
 * own match and message, and either may be null.
 */
public class City implements Parcelable, Serializable {
    @Expose
    @SerializedName("pattern")
    private Pattern pattern;
    @Expose
    @SerializedName("min")
    private Pattern min;

    public City() {
    }

    /**
     * Both fields share one type, so the read order pattern, min must match writeToParcel.
     */
    protected City(Parcel in) {
        pattern = in.readParcelable(Pattern.class.getClassLoader());
        min = in.readParcelable(Pattern.class.getClassLoader());
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    public Pattern getPattern() {
        return pattern;
    }

    public Pattern getMin() {
        return min;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pattern, flags);
        dest.writeParcelable(min, flags);
    }
}
