/*
 * Groups four nested settings (reset, free zone, activation day and connection speed) into one
 * Parcelable that SatelliteProduct carries under configurations. Each nested object is written
 * with writeParcelable, which records its class and contents, and is read back with that class's
 * loader; a field left null is written as null and restored as null. The read order in the Parcel
 * constructor and the write order in writeToParcel must stay identical.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SatelliteConfiguration implements Parcelable,Serializable {

    private ResetConfiguration reset;

    private FreeZoneConfiguration freeZone;

    private ActivationDayConfiguration activationDay;

    private ConnectionSpeedConfiguration connectionSpeed;


    /**
     * Each readParcelable call consumes exactly one entry, so swapping two lines here would hand
     * the bytes of one configuration type to the reader of another.
     */
    protected SatelliteConfiguration(Parcel in) {
        reset = in.readParcelable(ResetConfiguration.class.getClassLoader());
        freeZone = in.readParcelable(FreeZoneConfiguration.class.getClassLoader());
        activationDay = in.readParcelable(ActivationDayConfiguration.class.getClassLoader());
        connectionSpeed = in.readParcelable(ConnectionSpeedConfiguration.class.getClassLoader());
    }

    public static final Creator<SatelliteConfiguration> CREATOR = new Creator<SatelliteConfiguration>() {
        @Override
        public SatelliteConfiguration createFromParcel(Parcel in) {
            return new SatelliteConfiguration(in);
        }

        @Override
        public SatelliteConfiguration[] newArray(int size) {
            return new SatelliteConfiguration[size];
        }
    };

    public ResetConfiguration getReset() {
        return reset;
    }

    public void setReset(ResetConfiguration reset) {
        this.reset = reset;
    }

    public FreeZoneConfiguration getFreeZone() {
        return freeZone;
    }

    public void setFreeZone(FreeZoneConfiguration freeZone) {
        this.freeZone = freeZone;
    }

    public ActivationDayConfiguration getActivationDay() {
        return activationDay;
    }

    public void setActivationDay(ActivationDayConfiguration activationDay) {
        this.activationDay = activationDay;
    }

    public ConnectionSpeedConfiguration getConnectionSpeed() {
        return connectionSpeed;
    }

    public void setConnectionSpeed(ConnectionSpeedConfiguration connectionSpeed) {
        this.connectionSpeed = connectionSpeed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same flags are passed to each child, so nested writeToParcel calls see the same
        // options as this one.
        dest.writeParcelable(reset, flags);
        dest.writeParcelable(freeZone, flags);
        dest.writeParcelable(activationDay, flags);
        dest.writeParcelable(connectionSpeed, flags);
    }
}
