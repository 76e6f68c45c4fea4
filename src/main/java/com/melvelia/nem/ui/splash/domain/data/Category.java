package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice of a static list: type is the value sent to and compared with the server, label is
 * the text shown in the spinner.
 */
public class Category implements Parcelable, Serializable {
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("label")
    private String label;

    public Category() {
    }

    /**
     * Reads type, then label, in the order writeToParcel writes them.
     */
    protected Category(Parcel in) {
        type = in.readString();
        label = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(label);
    }
}
