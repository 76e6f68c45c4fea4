package com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One pointing setting of a satellite dish (azimuth, elevation, polarisation, tilt): its name,
 * which also picks its icon, and its value with the unit.
 */
public class EquipmentConfiguration implements Parcelable {

    private String name;
    private String value;
    private String unit;

    public EquipmentConfiguration() {
    }

    /**
     * Reads name, value and unit, the order writeToParcel writes them.
     */
    protected EquipmentConfiguration(Parcel in) {
        name = in.readString();
        value = in.readString();
        unit = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(unit);
    }

    public static final Creator<EquipmentConfiguration> CREATOR = new Creator<EquipmentConfiguration>() {
        @Override
        public EquipmentConfiguration createFromParcel(Parcel in) {
            return new EquipmentConfiguration(in);
        }

        @Override
        public EquipmentConfiguration[] newArray(int size) {
            return new EquipmentConfiguration[size];
        }
    };
}
