/*
 * Pairs a list of current Message entries with a list of Previous periods, as Gson maps them, and
 * passes both as a Parcelable. writeToParcel writes current and then previouses with writeList.
 * The Parcel constructor reads them back in that order into new ArrayLists, using each element
 * class's loader.
 */
package com.melvelia.nem.ui.productdetail.voip.main.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Calls implements Parcelable, Serializable {

    @Expose
    @SerializedName("current")
    private List<Message> current;

    @Expose
    @SerializedName("previous")
    private List<Previous> previouses;

    public Calls() {
    }

    /**
     * Creates new lists and fills them from the Parcel, so the restored object holds new list
     * instances, not the ones that were written.
     */
    protected Calls(Parcel in) {
        current = new ArrayList<>();
        in.readList(current, Message.class.getClassLoader());
        previouses = new ArrayList<>();
        in.readList(previouses, Previous.class.getClassLoader());
    }

    public List<Message> getCurrent() {
        return current;
    }

    public void setCurrent(List<Message> current) {
        this.current = current;
    }

    public List<Previous> getPreviouses() {
        return previouses;
    }

    public void setPreviouses(List<Previous> previouses) {
        this.previouses = previouses;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: current first, then previouses.
        dest.writeList(current);
        dest.writeList(previouses);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Calls> CREATOR = new Creator<Calls>() {
        @Override
        public Calls createFromParcel(Parcel in) {
            return new Calls(in);
        }

        @Override
        public Calls[] newArray(int size) {
            return new Calls[size];
        }
    };
}
