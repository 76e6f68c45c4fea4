/*
 * A voice-over-IP product record that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. It adds a phone number, a message list, overage, call, configuration
 * and external-link objects, and a full-number display flag to the inherited product fields. The
 * Parcel constructor must read values in exactly the order writeToParcel writes them. That order
 * starts with the four inherited fields category, type, name and description, so both methods must
 * change together whenever a field is added, removed or moved.
 */
package com.melvelia.nem.ui.productdetail.voip.main.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.ui.login.domain.data.Product;
import com.melvelia.nem.ui.productdetail.emails.domain.data.ExternalLink;

import java.util.ArrayList;
import java.util.List;

public class VoIPProduct extends Product {

    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("messages")
    @Expose
    private List<Message> messages;
    @SerializedName("overage")
    @Expose
    private Overage overage;
    @SerializedName("calls")
    @Expose
    private Calls calls;
    @SerializedName("configuration")
    @Expose
    private Configuration configuration;
    @SerializedName("showFullNumber")
    @Expose
    private boolean showFullNumber;
    @SerializedName("externalLink")
    @Expose
    private ExternalLink externalLink;

    public VoIPProduct() {
    }

    /**
     * Rebuilds an instance by reading the parcel in the same sequence writeToParcel used; reading
     * one value out of order shifts every later read onto the wrong field.
     */
    protected VoIPProduct(Parcel in) {
        category = in.readString();
        type = in.readString();
        name = in.readString();
        description = in.readString();
        number = in.readString();
        // readList adds into the list it is given, so the list has to exist first; after
        // unparcelling, messages is therefore a list, empty if nothing was written into it.
        messages = new ArrayList<>();
        in.readList(messages, Message.class.getClassLoader());
        overage = in.readParcelable(Overage.class.getClassLoader());
        calls = in.readParcelable(Calls.class.getClassLoader());
        configuration = in.readParcelable(Configuration.class.getClassLoader());
        // The flag travels as one byte, and any nonzero byte reads back as true, matching the 1 or
        // 0 written in writeToParcel.
        showFullNumber = in.readByte() != 0;
        externalLink = in.readParcelable(ExternalLink.class.getClassLoader());
    }

    /**
     * The Android Parcelable mechanism looks up this static CREATOR to turn a parcel back into a
     * VoIPProduct, or to allocate a typed array of them.
     */
    public static final Parcelable.Creator<VoIPProduct> CREATOR = new Parcelable.Creator<VoIPProduct>() {
        @Override
        public VoIPProduct createFromParcel(Parcel in) {
            return new VoIPProduct(in);
        }

        @Override
        public VoIPProduct[] newArray(int size) {
            return new VoIPProduct[size];
        }
    };

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public Calls getCalls() {
        return calls;
    }

    public void setCalls(Calls calls) {
        this.calls = calls;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public ExternalLink getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(ExternalLink externalLink) {
        this.externalLink = externalLink;
    }

    public Overage getOverage() {
        return overage;
    }

    public void setOverage(Overage overage) {
        this.overage = overage;
    }

    public boolean isShowFullNumber() { return showFullNumber; }

    public void setShowFullNumber(boolean showFullNumber) { this.showFullNumber = showFullNumber; }

    /**
     * Inherited fields go first, then this class's own fields, in the order the Parcel constructor
     * expects to read them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(description);

        dest.writeString(number);
        dest.writeList(messages);
        dest.writeParcelable(overage, flags);
        dest.writeParcelable(calls, flags);
        dest.writeParcelable(configuration, flags);
        dest.writeByte((byte) (showFullNumber ? 1 : 0));
        dest.writeParcelable(externalLink, flags);
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
