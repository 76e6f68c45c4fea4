package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Range of ring durations in seconds: from min to max inclusive, in steps of gap. Keys absent from
 * the JSON leave 0.
 */
public class Duration implements Parcelable, Serializable {
    @Expose
    @SerializedName("min")
    private int min;
    @Expose
    @SerializedName("max")
    private int max;
    @Expose
    @SerializedName("gap")
    private int gap;

    public Duration() {
    }

    /**
     * Three ints read in the order min, max, gap, as writeToParcel writes them.
     */
    protected Duration(Parcel in) {
        min = in.readInt();
        max = in.readInt();
        gap = in.readInt();
    }

    public static final Creator<Duration> CREATOR = new Creator<Duration>() {
        @Override
        public Duration createFromParcel(Parcel in) {
            return new Duration(in);
        }

        @Override
        public Duration[] newArray(int size) {
            return new Duration[size];
        }
    };

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getGap() {
        return gap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(min);
        dest.writeInt(max);
        dest.writeInt(gap);
    }
}
