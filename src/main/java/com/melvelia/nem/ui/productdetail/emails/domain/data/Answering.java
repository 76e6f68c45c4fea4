/*
 * Models an email account's automatic reply: an active flag, start and end dates, subject and
 * message, mapped from JSON by Gson and carried between components as Parcelable or Serializable.
 * Equality and hashing treat every inactive reply as the same value, and compare the text fields
 * only when active. The copy constructor and the parcel constructor are the two ways to rebuild an
 * instance besides Gson.
 */
package com.melvelia.nem.ui.productdetail.emails.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Answering implements Parcelable, Serializable {

    /**
     * Indicate whether automatic answering is active.
     */
    @SerializedName("active")
    private boolean active;

    /**
     * Start date of automatic answering.
     */
    @SerializedName("startDate")
    private String startDate;

    /**
     * End date of automatic answering.
     */
    @SerializedName("endDate")
    private String endDate;

    /**
     * Subject for automatic answering.
     */
    @SerializedName("subject")
    private String subject;

    /**
     * Message for automatic answering.
     */
    @SerializedName("message")
    private String message;

    public Answering() {
    }

    /**
     * Builds a copy of the given answering's active state, subject and message
     * @param to copy
     */
    public Answering(Answering to) {
        // With a null source every field keeps its default, giving an inactive reply; startDate
        // and endDate are never copied, so they stay null in the copy.
        if (to != null) {
            this.active = to.active;
            this.subject = to.subject;
            this.message = to.message;
        }
    }

    /**
     * Field order must match writeToParcel exactly: the active byte first, then the four strings
     * in the same sequence.
     */
    protected Answering(Parcel in) {
        // The flag travels as one byte, 1 for true and 0 for false, since the parcel is written
        // with writeByte.
        active = in.readByte() != 0;
        startDate = in.readString();
        endDate = in.readString();
        subject = in.readString();
        message = in.readString();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean answering) {
        this.active = answering;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        Answering a = (Answering) o;
        // When this reply is inactive only the other's flag counts: two inactive replies with
        // different subjects are still equal.
        if (!active) return !a.active;

        // The single & evaluates every comparison, but the result is the same as && because each
        // operand is a boolean; a null field equals only a null field.
        return a.active &
               ((startDate == null) ? (a.startDate == null ) : (startDate.equals(a.startDate))) &
                ((endDate == null) ? (a.endDate == null ) : (endDate.equals(a.endDate))) &
               ((subject == null) ? (a.subject == null ) : (subject.equals(a.subject))) &
               ((message == null) ? (a.message == null ) : (message.equals(a.message)));
    }

    @Override
    public int hashCode() {
        // Inactive replies all hash to 0, which keeps hashCode consistent with equals, where their
        // text fields are ignored.
        if (!active) return 0;
        return Objects.hash(startDate, endDate, subject, message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes active as 1 or 0 so the parcel constructor can read it back as a nonzero test.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(subject);
        dest.writeString(message);
    }

    public static final Creator<Answering> CREATOR = new Creator<Answering>() {
        @Override
        public Answering createFromParcel(Parcel in) {
            return new Answering(in);
        }

        @Override
        public Answering[] newArray(int size) {
            return new Answering[size];
        }
    };
}
