/*
 * Models one numbered installation instruction that Gson fills from the JSON keys "step" and
 * "message", and that Android components pass between them as a Parcelable through CREATOR, the
 * parcel constructor and writeToParcel.
 */
package com.melvelia.nem.ui.productdetail.tvbox.installguide.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallStep implements Parcelable {

    public static final Parcelable.Creator<InstallStep> CREATOR = new Parcelable.Creator<InstallStep>() {
        @Override
        public InstallStep createFromParcel(Parcel source) {
            return new InstallStep(source);
        }

        @Override
        public InstallStep[] newArray(int size) {
            return new InstallStep[size];
        }
    };

    @SerializedName("step")
    @Expose
    private int step;
    @SerializedName("message")
    @Expose
    private String message;

    public InstallStep() {
    }

    public InstallStep(int step, String message) {
        this.step = step;
        this.message = message;
    }

    /**
     * Reads in the exact order writeToParcel writes, the int and then the string; changing one
     * side without the other would put values into the wrong fields.
     */
    protected InstallStep(Parcel in) {
        this.step = in.readInt();
        this.message = in.readString();
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    @SuppressWarnings("NullableProblems")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.step);
        dest.writeString(this.message);
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
