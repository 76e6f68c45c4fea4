package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Activation-day settings of a satellite line: the period the activated days cover (start and end
 * as date strings) and how many days it has.
 */
public class ActivationDayConfiguration implements Parcelable, Serializable {

    private String startDate;
    private String endDate;
    private int numberOfDay;

    /**
     * Read order must mirror writeToParcel: startDate, endDate, numberOfDay.
     */
    protected ActivationDayConfiguration(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
        numberOfDay = in.readInt();
    }

    public static final Creator<ActivationDayConfiguration> CREATOR = new Creator<ActivationDayConfiguration>() {
        @Override
        public ActivationDayConfiguration createFromParcel(Parcel in) {
            return new ActivationDayConfiguration(in);
        }

        @Override
        public ActivationDayConfiguration[] newArray(int size) {
            return new ActivationDayConfiguration[size];
        }
    };

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getNumberOfDay() {
        return numberOfDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeInt(numberOfDay);
    }
}
