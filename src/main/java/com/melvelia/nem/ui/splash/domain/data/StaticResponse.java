/*
 * Pairs a Controls object and a Constants object, taken from the controls and constants JSON keys.
 * It parcels the two as nested Parcelables, controls first, and reads them back in the same order,
 * each with its own class loader.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StaticResponse implements Parcelable, Serializable {

    @Expose
    @SerializedName("controls")
    private Controls controls;
    @Expose
    @SerializedName("constants")
    private Constants constants;

    public StaticResponse() {
    }

    protected StaticResponse(Parcel in) {
        // Must mirror writeToParcel: controls, then constants. Either one comes back null if null
        // was written.
        controls = in.readParcelable(Controls.class.getClassLoader());
        constants = in.readParcelable(Constants.class.getClassLoader());
    }

    public static final Creator<StaticResponse> CREATOR = new Creator<StaticResponse>() {
        @Override
        public StaticResponse createFromParcel(Parcel in) {
            return new StaticResponse(in);
        }

        @Override
        public StaticResponse[] newArray(int size) {
            return new StaticResponse[size];
        }
    };

    public Controls getControls() {
        return controls;
    }

    public void setControls(Controls controls) {
        this.controls = controls;
    }

    public Constants getConstants() {
        return constants;
    }

    public void setConstants(Constants constants) {
        this.constants = constants;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are forwarded to both nested objects, which write themselves through their own
        // writeToParcel.
        dest.writeParcelable(controls, flags);
        dest.writeParcelable(constants, flags);
    }
}
