package com.melvelia.nem.ui.productdetail.voip.main.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One call or voice message of a VoIP line: its id, date (API date string), the caller's number,
 * the duration as a display text and the type ("outgoing", "incoming" or "missed" for calls).
 */
public class Message implements Parcelable, Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("caller")
    private String caller;

    @Expose
    @SerializedName("duration")
    private String duration;

    @Expose
    @SerializedName("type")
    private String type;

    public Message() {
    }

    /**
     * Reads in the order writeToParcel writes: id, date, caller, duration, type.
     */
    protected Message(Parcel in) {
        id = in.readString();
        date = in.readString();
        caller = in.readString();
        duration = in.readString();
        type = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getCaller() {
        return caller;
    }

    public String getDuration() {
        return duration;
    }

    public String getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(date);
        dest.writeString(caller);
        dest.writeString(duration);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
