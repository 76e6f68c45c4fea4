/*
 * Groups a line's settings: the hideMyNumber flag plus the nested ForwardWhenUnavailable,
 * Directory, VoiceMessageSetting and CallForward objects, as Gson maps them from JSON. It travels
 * as a Parcelable. Each nested object is written with writeParcelable and read back in the same
 * order with its own class loader.
 */
package com.melvelia.nem.ui.productdetail.voip.main.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Configuration implements Parcelable, Serializable {

    /**
     * This is a primitive, so it stays false when the JSON omits it, while the nested objects stay
     * null.
     */
    @Expose
    @SerializedName("hideMyNumber")
    private boolean hideMyNumber;

    @Expose
    @SerializedName("forwardWhenUnavailable")
    private ForwardWhenUnavailable forwardWhenUnavailable;

    @Expose
    @SerializedName("directory")
    private Directory directory;

    @Expose
    @SerializedName("voiceMessageSetting")
    private VoiceMessageSetting voiceMessageSetting;

    @Expose
    @SerializedName("callForward")
    private CallForward callForward;

    public Configuration() {
    }

    /**
     * The field order must match writeToParcel: the hideMyNumber byte, then
     * forwardWhenUnavailable, directory, voiceMessageSetting and callForward. Each nested object
     * is rebuilt through its own class's CREATOR.
     */
    protected Configuration(Parcel in) {
        hideMyNumber = in.readByte() != 0;
        forwardWhenUnavailable = in.readParcelable(ForwardWhenUnavailable.class.getClassLoader());
        directory = in.readParcelable(Directory.class.getClassLoader());
        voiceMessageSetting = in.readParcelable(VoiceMessageSetting.class.getClassLoader());
        callForward = in.readParcelable(CallForward.class.getClassLoader());
    }

    public boolean getHideMyNumber() {
        return hideMyNumber;
    }

    public void setHideMyNumber(boolean hideMyNumber) {
        this.hideMyNumber = hideMyNumber;
    }

    public ForwardWhenUnavailable getForwardWhenUnavailable() {
        return forwardWhenUnavailable;
    }

    public void setForwardWhenUnavailable(ForwardWhenUnavailable forwardWhenUnavailable) {
        this.forwardWhenUnavailable = forwardWhenUnavailable;
    }

    public Directory getDirectory() {
        return directory;
    }

    public void setDirectory(Directory directory) {
        this.directory = directory;
    }

    public VoiceMessageSetting getVoiceMessageSetting() {
        return voiceMessageSetting;
    }

    public void setVoiceMessageSetting(VoiceMessageSetting voiceMessageSetting) {
        this.voiceMessageSetting = voiceMessageSetting;
    }

    public CallForward getCallForward() {
        return callForward;
    }

    public void setCallForward(CallForward callForward) {
        this.callForward = callForward;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes in as one byte, 1 or 0, which the read side matches with readByte() !=
        // 0. writeParcelable also accepts a null nested object, and readParcelable returns it as
        // null.
        dest.writeByte((byte) (hideMyNumber ? 1 : 0));
        dest.writeParcelable(forwardWhenUnavailable, flags);
        dest.writeParcelable(directory, flags);
        dest.writeParcelable(voiceMessageSetting, flags);
        dest.writeParcelable(callForward, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Configuration> CREATOR = new Creator<Configuration>() {
        @Override
        public Configuration createFromParcel(Parcel in) {
            return new Configuration(in);
        }

        @Override
        public Configuration[] newArray(int size) {
            return new Configuration[size];
        }
    };
}
