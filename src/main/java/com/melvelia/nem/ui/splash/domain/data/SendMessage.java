package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Limits of the contact form attachments: allowed file extensions (without the dot), maximum size
 * of one file in Mo and maximum number of files. mvnoMessageType is the question type that asks
 * for mobile line documents instead of sending a message.
 */
public class SendMessage implements Parcelable, Serializable {
    @Expose
    @SerializedName("extensions")
    private List<String> extensions;
    @Expose
    @SerializedName("maxFileSize")
    private int maxFileSize;
    @Expose
    @SerializedName("maxNbfiles")
    private int maxNbfiles;
    @Expose
    @SerializedName("mvnoMessageType")
    private String mvnoMessageType;

    public SendMessage() {
    }

    /**
     * Reads in the order writeToParcel writes: extensions, maxFileSize, maxNbfiles,
     * mvnoMessageType.
     */
    protected SendMessage(Parcel in) {
        extensions = in.createStringArrayList();
        maxFileSize = in.readInt();
        maxNbfiles = in.readInt();
        mvnoMessageType = in.readString();
    }

    public static final Creator<SendMessage> CREATOR = new Creator<SendMessage>() {
        @Override
        public SendMessage createFromParcel(Parcel in) {
            return new SendMessage(in);
        }

        @Override
        public SendMessage[] newArray(int size) {
            return new SendMessage[size];
        }
    };

    public List<String> getExtensions() {
        return extensions;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public int getMaxNbfiles() {
        return maxNbfiles;
    }

    public String getMvnoMessageType() {
        return mvnoMessageType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(extensions);
        dest.writeInt(maxFileSize);
        dest.writeInt(maxNbfiles);
        dest.writeString(mvnoMessageType);
    }
}
