/*
 * Describes data usage for a satellite product: an infinite flag, three Consumption snapshots
 * named current, limit and percentage, and a prioritized flag. Each snapshot splits further into
 * upload, download and both sizes, so the whole tree is parcelled recursively through
 * Consumption's own writeToParcel.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SatelliteConsumption implements Parcelable, Serializable {

    private boolean infinite;
    private Consumption current;
    private Consumption limit;
    private Consumption percentage;
    private boolean isPrioritized;

    /**
     * The layout is a byte, then three parcelables, then a byte. Because the two booleans bracket
     * the Consumption objects, this constructor and writeToParcel must agree on that exact
     * sequence, or the trailing byte is read from the wrong position.
     */
    protected SatelliteConsumption(Parcel in) {
        infinite = in.readByte() != 0;
        current = in.readParcelable(Consumption.class.getClassLoader());
        limit = in.readParcelable(Consumption.class.getClassLoader());
        percentage = in.readParcelable(Consumption.class.getClassLoader());
        isPrioritized = in.readByte() != 0;
    }

    public static final Creator<SatelliteConsumption> CREATOR = new Creator<SatelliteConsumption>() {
        @Override
        public SatelliteConsumption createFromParcel(Parcel in) {
            return new SatelliteConsumption(in);
        }

        @Override
        public SatelliteConsumption[] newArray(int size) {
            return new SatelliteConsumption[size];
        }
    };

    public boolean isInfinite() {
        return infinite;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public Consumption getCurrent() {
        return current;
    }

    public void setCurrent(Consumption current) {
        this.current = current;
    }

    public Consumption getLimit() {
        return limit;
    }

    public void setLimit(Consumption limit) {
        this.limit = limit;
    }

    public Consumption getPercentage() {
        return percentage;
    }

    public void setPercentage(Consumption percentage) {
        this.percentage = percentage;
    }

    public boolean isPrioritized() {
        return isPrioritized;
    }

    public void setPrioritized(boolean prioritized) {
        isPrioritized = prioritized;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as 1 or 0; on read, any nonzero byte is true.
        dest.writeByte((byte) (infinite ? 1 : 0));
        // writeParcelable tolerates null, so a missing Consumption is written as null and read
        // back as null.
        dest.writeParcelable(current, flags);
        dest.writeParcelable(limit, flags);
        dest.writeParcelable(percentage, flags);
        dest.writeByte((byte) (isPrioritized ? 1 : 0));
    }
}
