package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Free-zone (unmetered hours) settings of a satellite line: whether it is active, its title, the
 * duration text shown as the unlimited-surf period and a description shown as a tooltip.
 */
public class FreeZoneConfiguration implements Parcelable, Serializable {

    /**
     * On a Parcel this is stored as one byte: 1 for true, 0 for false.
     */
    private boolean active;
    private String title;
    private String duration;
    private String description;

    /**
     * Read order must mirror writeToParcel: flag byte, then title, duration and description.
     */
    protected FreeZoneConfiguration(Parcel in) {
        active = in.readByte() != 0;
        title = in.readString();
        duration = in.readString();
        description = in.readString();
    }

    public static final Creator<FreeZoneConfiguration> CREATOR = new Creator<FreeZoneConfiguration>() {
        @Override
        public FreeZoneConfiguration createFromParcel(Parcel in) {
            return new FreeZoneConfiguration(in);
        }

        @Override
        public FreeZoneConfiguration[] newArray(int size) {
            return new FreeZoneConfiguration[size];
        }
    };

    public boolean isActive() {
        return active;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(title);
        dest.writeString(duration);
        dest.writeString(description);
    }
}
