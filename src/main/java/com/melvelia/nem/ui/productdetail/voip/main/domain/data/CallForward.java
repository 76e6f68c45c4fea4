/*
 * Holds one call-forwarding setting that Gson maps from JSON, and passes it between components as
 * a Parcelable or Serializable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR builds instances through that constructor. equalTo
 * compares two settings: two inactive settings are equal, and for two active ones it combines
 * checks on category and ring time with checks on type, number, display number and email. Voice
 * messaging skips the number checks, and a permanent category skips ring time.
 */
package com.melvelia.nem.ui.productdetail.voip.main.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.utils.StringUtil;

import java.io.Serializable;

public class CallForward implements Parcelable, Serializable {
    public static final String OTHER_NUMBER = "OTHER_NUMBER";
    /**
     * Compared against type ignoring case; when it matches, the number checks are skipped and only
     * the email is compared.
     */
    private static final String MESSAGE_VOICE = "VOICE_MESSAGING";
    /**
     * When category matches this ignoring case, equalRingDuration does not compare ringTimeLimit.
     */
    private static final String PERMANENT = "PERMANENT";

    @Expose
    @SerializedName("active")
    private boolean active;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("ringTimeLimit")
    private String ringTimeLimit;

    @Expose
    @SerializedName("type")
    private String type; //VOICE_MESSAGING / OTHER_NUMBER

    @Expose
    @SerializedName("displayedNumber")
    private String displayedNumber;

    @Expose
    @SerializedName("forwardNumber")
    private String forwardNumber;

    @Expose
    @SerializedName("email")
    private String email;

    public CallForward() {
    }

    /**
     * Reads in the order writeToParcel writes: the active byte first, then the six strings.
     * Changing one order without the other misaligns every field after the change.
     */
    public CallForward(Parcel in) {
        active = in.readByte() != 0;
        category = in.readString();
        ringTimeLimit = in.readString();
        type = in.readString();
        displayedNumber = in.readString();
        forwardNumber = in.readString();
        email = in.readString();
    }

    /**
     * Copy constructor. A null source leaves the new instance inactive with every string null.
     */
    public CallForward(CallForward callForward) {
        if (callForward != null) {
            this.active = callForward.active;
            this.category = callForward.getCategory();
            this.ringTimeLimit = callForward.getRingTimeLimit();
            this.type = callForward.getType();
            this.displayedNumber = callForward.getDisplayedNumber();
            this.forwardNumber = callForward.getForwardNumber();
            this.email = callForward.getEmail();
        }
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getRingTimeLimit() {
        return ringTimeLimit;
    }

    public void setRingTimeLimit(String ringTimeLimit) {
        this.ringTimeLimit = ringTimeLimit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDisplayedNumber() {
        return displayedNumber;
    }

    public void setDisplayedNumber(String displayedNumber) {
        this.displayedNumber = displayedNumber;
    }

    public String getForwardNumber() {
        return forwardNumber;
    }

    public void setForwardNumber(String forwardNumber) {
        this.forwardNumber = forwardNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Never returns null: a missing forward number gives an empty string, otherwise the result of
     * StringUtil.removeSpaces on it, which equalPhoneNumber then compares.
     */
    public String getRawNumber() {
        if (forwardNumber == null)
            return "";
        else
            return StringUtil.removeSpaces(forwardNumber);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean is stored as one byte, 1 or 0, because the Parcel constructor reads it back
        // with readByte() != 0.
        dest.writeByte(active ? (byte) 1 : (byte) 0);
        dest.writeString(category);
        dest.writeString(ringTimeLimit);
        dest.writeString(type);
        dest.writeString(displayedNumber);
        dest.writeString(forwardNumber);
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * If both settings are inactive, this returns true whatever the other fields hold, and it
     * returns false if exactly one is active. Only when both are active are the six checks
     * combined, and all of them must hold. other must not be null, because its active flag is read
     * directly.
     */
    public boolean equalTo(CallForward other) {

        if (!this.active && !other.active)
            return true; // both are off
        else if (this.active != other.active)
            return false; // one of is off - they are different

        // A null category or type on this side makes its check false, even when the other side is
        // also null.
        boolean equalCategory = category != null && category.equals(other.getCategory());
        boolean equalDuration = equalRingDuration(other);
        boolean equalType = type != null && type.equals(other.getType());
        boolean equalPhoneNumber = equalPhoneNumber(other);
        boolean equalDisplayNumber = equalDisplayNumber(other);
        boolean equalEmail = equalEmail(other);

        boolean categories = equalCategory && equalDuration;
        boolean numbers = equalType && equalPhoneNumber;

        return categories && numbers && equalDisplayNumber && equalEmail;

    }

    /**
     * The types must match. For voice messaging, the emails must then match ignoring case, and two
     * nulls count as equal. For any other type, email is not compared.
     */
    private boolean equalEmail(CallForward other) {
        return type.equalsIgnoreCase(other.getType())
                && (!MESSAGE_VOICE.equalsIgnoreCase(type) || (getEmail() == null ? other.getEmail() == null : getEmail().equalsIgnoreCase(other.getEmail())));
    }

    /**
     * For voice messaging only the type has to match. Otherwise the getRawNumber results of both
     * sides are compared ignoring case.
     */
    private boolean equalPhoneNumber(CallForward other) {
        return type.equalsIgnoreCase(other.getType())
                && ((MESSAGE_VOICE.equalsIgnoreCase(type)) || (getRawNumber().equalsIgnoreCase(other.getRawNumber())));

    }

    /**
     * Works like equalPhoneNumber but compares displayedNumber as stored, and two nulls count as
     * equal.
     */
    private boolean equalDisplayNumber(CallForward other) {
        return type.equalsIgnoreCase(other.getType())
                && ((MESSAGE_VOICE.equalsIgnoreCase(type)) || (displayedNumber == null ? other.getDisplayedNumber() == null : displayedNumber.equalsIgnoreCase(other.getDisplayedNumber())));
    }

    /**
     * The categories must match ignoring case. A permanent category then ignores ringTimeLimit,
     * and any other category compares it ignoring case, so two non-permanent entries with ring
     * times "20" and "30" differ.
     */
    private boolean equalRingDuration(CallForward other) {
        return category.equalsIgnoreCase(other.getCategory())
                && ((PERMANENT.equalsIgnoreCase(getCategory())) || ringTimeLimit.equalsIgnoreCase(other.getRingTimeLimit()));
    }

    /**
     * Required by Parcelable; each call hands the Parcel to the Parcel constructor.
     */
    public static final Creator<CallForward> CREATOR = new Creator<CallForward>() {
        @Override
        public CallForward createFromParcel(Parcel in) {
            return new CallForward(in);
        }

        @Override
        public CallForward[] newArray(int size) {
            return new CallForward[size];
        }
    };
}
