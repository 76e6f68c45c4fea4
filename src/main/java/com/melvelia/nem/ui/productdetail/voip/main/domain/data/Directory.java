/*
 * Holds directory-listing preferences: an active flag, four display and participation booleans, a
 * professional flag and a state string, mapped by Gson through SerializedName. Unlike most other
 * classes here, its fields have no Expose annotation, so a Gson instance that requires Expose
 * would skip them. It is a Parcelable with a fixed field order. equalTo compares the active flag
 * and the five other booleans and leaves state out.
 */
package com.melvelia.nem.ui.productdetail.voip.main.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Directory implements Parcelable, Serializable {

    @SerializedName("active")
    private boolean active;

    @SerializedName("displayFirstNameInitial")
    private boolean displayFirstNameInitial;

    @SerializedName("displayAddress")
    private boolean displayAddress;

    @SerializedName("joinReverseDirectory")
    private boolean joinReverseDirectory;

    @SerializedName("state")
    private String state;

    @SerializedName("subscribeOffer")
    private boolean subscribeOffer;

    @SerializedName("professional")
    private boolean professional;

    public Directory() {
    }

    /**
     * Reads subscribeOffer before state, following writeToParcel rather than the order the fields
     * are declared in. Each boolean is one byte, and any non-zero value means true.
     */
    protected Directory(Parcel in) {
        active = in.readByte() != 0;
        displayFirstNameInitial = in.readByte() != 0;
        displayAddress = in.readByte() != 0;
        joinReverseDirectory = in.readByte() != 0;
        subscribeOffer = in.readByte() != 0;
        state = in.readString();
        professional = in.readByte() != 0;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean getDisplayFirstNameInitial() {
        return displayFirstNameInitial;
    }

    public void setDisplayFirstNameInitial(boolean displayFirstNameInitial) {
        this.displayFirstNameInitial = displayFirstNameInitial;
    }

    public boolean getDisplayAddress() {
        return displayAddress;
    }

    public void setDisplayAddress(boolean displayAddress) {
        this.displayAddress = displayAddress;
    }

    public boolean getJoinReverseDirectory() {
        return joinReverseDirectory;
    }

    public void setJoinReverseDirectory(boolean joinReverseDirectory) {
        this.joinReverseDirectory = joinReverseDirectory;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean getSubscribeOffer() {
        return subscribeOffer;
    }

    public void setSubscribeOffer(boolean subscribeOffer) {
        this.subscribeOffer = subscribeOffer;
    }

    public boolean isProfessional() {
        return professional;
    }

    public void setProfessional(boolean professional) {
        this.professional = professional;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (displayFirstNameInitial ? 1 : 0));
        dest.writeByte((byte) (displayAddress ? 1 : 0));
        dest.writeByte((byte) (joinReverseDirectory ? 1 : 0));
        dest.writeByte((byte) (subscribeOffer ? 1 : 0));
        // state sits between subscribeOffer and professional in the stream. Moving it here without
        // moving it in the Parcel constructor would shift the professional byte.
        dest.writeString(state);
        dest.writeByte((byte) (professional ? 1 : 0));
    }

    /**
     * Returns false for null. Otherwise active must match and compareExtraParams must hold. state
     * is not compared, so two instances that differ only in state count as equal.
     */
    public boolean equalTo(Directory directory) {
        return directory != null &&
                active == directory.active
                && compareExtraParams(directory);
    }

    /**
     * All five booleans must match: first-name initial, subscribe offer, address, reverse
     * directory and professional. Each check is a plain field read, so computing all of them
     * before combining has no side effects.
     */
    private boolean compareExtraParams(Directory directory) {
        boolean displayName = displayFirstNameInitial == directory.getDisplayFirstNameInitial();
        boolean subOffer = subscribeOffer == directory.getSubscribeOffer();
        boolean address = displayAddress == directory.getDisplayAddress();
        boolean joinDirectory = joinReverseDirectory == directory.getJoinReverseDirectory();
        boolean isProfession = professional == directory.professional;

        return displayName && subOffer && address && joinDirectory && isProfession;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Directory> CREATOR = new Creator<Directory>() {
        @Override
        public Directory createFromParcel(Parcel in) {
            return new Directory(in);
        }

        @Override
        public Directory[] newArray(int size) {
            return new Directory[size];
        }
    };
}
