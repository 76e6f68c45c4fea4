/*
 * Parcelable pair of Adjustments, one for aim and one for polarization. Both are written as nested
 * parcelables and read back in the same order, and either may be null.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class EquipmentAdjustments implements Parcelable{

    private Adjustments aim;
    private Adjustments polarization;

    public EquipmentAdjustments() {}

    /**
     * Order must match writeToParcel: aim first, then polarization.
     */
    protected EquipmentAdjustments(Parcel in) {
        aim = in.readParcelable(Adjustments.class.getClassLoader());
        polarization = in.readParcelable(Adjustments.class.getClassLoader());
    }

    public Adjustments getAim() {
        return aim;
    }

    public void setAim(Adjustments aim) {
        this.aim = aim;
    }

    public Adjustments getPolarization() {
        return polarization;
    }

    public void setPolarization(Adjustments polarization) {
        this.polarization = polarization;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(aim, flags);
        dest.writeParcelable(polarization, flags);
    }

    /**
     * Static factory that Android uses to unparcel EquipmentAdjustments, delegating to the Parcel
     * constructor.
     */
    public static final Creator<EquipmentAdjustments> CREATOR = new Creator<EquipmentAdjustments>() {
        @Override
        public EquipmentAdjustments createFromParcel(Parcel in) {
            return new EquipmentAdjustments(in);
        }

        @Override
        public EquipmentAdjustments[] newArray(int size) {
            return new EquipmentAdjustments[size];
        }
    };
}
