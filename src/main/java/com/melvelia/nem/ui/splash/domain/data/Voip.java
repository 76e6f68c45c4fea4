/*
 * Voice-settings holder that Gson fills from JSON and that can be passed as a Parcelable or a
 * Serializable, with two Category lists, a StaticCallForward object and an int limit.
 * writeToParcel and the parcel constructor share one fixed order: call types, call forward, voice
 * message settings, then the limit.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Voip implements Parcelable, Serializable {

    public static final Creator<Voip> CREATOR = new Creator<Voip>() {
        @Override
        public Voip createFromParcel(Parcel in) {
            return new Voip(in);
        }

        @Override
        public Voip[] newArray(int size) {
            return new Voip[size];
        }
    };
    @Expose
    @SerializedName("callType")
    private List<Category> callType;
    @Expose
    @SerializedName("callForward")
    private StaticCallForward callForward;
    @Expose
    @SerializedName("voiceMessageSettings")
    private List<Category> voiceMessageSettings;
    /**
     * Gson leaves this at 0 when the JSON has no such key, because the object starts from the
     * no-argument constructor.
     */
    @Expose
    @SerializedName("maxBlockedNumbers")
    private int maxBlockedNumbers;

    public Voip() {
    }

    protected Voip(Parcel in) {
        // readList fills a list that already exists, so a new one is made first; Category's class
        // loader is passed so the list elements can be rebuilt.
        callType = new ArrayList<>();
        in.readList(callType, Category.class.getClassLoader());
        // Read second, matching the writeParcelable call in writeToParcel.
        callForward = in.readParcelable(StaticCallForward.class.getClassLoader());
        voiceMessageSettings = new ArrayList<>();
        in.readList(voiceMessageSettings, Category.class.getClassLoader());
        maxBlockedNumbers = in.readInt();
    }

    public List<Category> getCallType() {
        return callType;
    }

    public void setCallType(List<Category> callType) {
        this.callType = callType;
    }

    public StaticCallForward getCallForward() {
        return callForward;
    }

    public void setCallForward(StaticCallForward callForward) {
        this.callForward = callForward;
    }

    public List<Category> getVoiceMessageSettings() {
        return voiceMessageSettings;
    }

    public void setVoiceMessageSettings(List<Category> voiceMessageSettings) {
        this.voiceMessageSettings = voiceMessageSettings;
    }

    public int getMaxBlockedNumbers() {
        return maxBlockedNumbers;
    }

    public void setMaxBlockedNumbers(int maxBlockedNumbers) {
        this.maxBlockedNumbers = maxBlockedNumbers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the parcel constructor; for example, moving writeInt ahead of the lists
     * would make the constructor read the limit as the size of callType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(callType);
        dest.writeParcelable(callForward, flags);
        dest.writeList(voiceMessageSettings);
        dest.writeInt(maxBlockedNumbers);
    }
}
