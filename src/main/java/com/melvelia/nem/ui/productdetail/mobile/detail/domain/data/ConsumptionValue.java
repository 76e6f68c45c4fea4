/*
 * Holds one labelled numeric value and lets Android pass it between components as a Parcelable:
 * writeToParcel writes the label and then the value, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two must change together.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsumptionValue implements Parcelable{
    /**
     * Starts as an empty string rather than null, so getLabel returns non-null until setLabel is
     * given null.
     */
    private String label = "";
    private double value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public ConsumptionValue() {
    }

    protected ConsumptionValue(Parcel in) {
        label = in.readString();
        value = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeDouble(value);
    }

    public static final Creator<ConsumptionValue> CREATOR = new Creator<ConsumptionValue>() {
        @Override
        public ConsumptionValue createFromParcel(Parcel in) {
            return new ConsumptionValue(in);
        }

        @Override
        public ConsumptionValue[] newArray(int size) {
            return new ConsumptionValue[size];
        }
    };
}
