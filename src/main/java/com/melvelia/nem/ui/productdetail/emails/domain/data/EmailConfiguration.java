/*
 * Groups an email account's configuration: size limits, automatic reply, antivirus, spam filter
 * and offer subscription. Gson fills it from the "conf" JSON object, and it is parcelled by
 * nesting each child's own parcel form. Parcel reads and writes must keep the same field order.
 */
package com.melvelia.nem.ui.productdetail.emails.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailConfiguration implements Parcelable, Serializable {

    /**
     * Maximum values for the email.
     */
    @SerializedName("max")
    private Size max;

    /**
     * Automatic message (configuration).
     */
    @SerializedName("answering")
    private Answering answering;

    /**
     * Antiviruses (configuration).
     */
    @SerializedName("antivirus")
    private Antivirus antivirus;

    /**
     * Spam filter (configuration).
     */
    @SerializedName("spamFilter")
    private SpamFilter spamFilter;

    /**
     * Indicate whether user wants to receive offers or not.
     */
    @SerializedName("subscribeOffer")
    private boolean subscribeOffer;

    public EmailConfiguration() {
    }

    protected EmailConfiguration(Parcel in) {
        // Each child is read with its own class loader so the parcel can find its CREATOR; a child
        // written as null comes back as null.
        max = in.readParcelable(Size.class.getClassLoader());
        answering = in.readParcelable(Answering.class.getClassLoader());
        antivirus = in.readParcelable(Antivirus.class.getClassLoader());
        spamFilter= in.readParcelable(SpamFilter.class.getClassLoader());
        // The offer flag is read last because writeToParcel writes it after the four nested
        // objects.
        subscribeOffer = in.readByte() != 0;
    }

    public Size getMax() {
        return max;
    }

    public void setMax(Size max) {
        this.max = max;
    }

    public Answering getAnswering() {
        return answering;
    }

    public void setAnswering(Answering answering) {
        this.answering = answering;
    }

    public Antivirus getAntivirus() {
        return antivirus;
    }

    public void setAntivirus(Antivirus antivirus) {
        this.antivirus = antivirus;
    }

    public SpamFilter getSpamFilter() {
        return spamFilter;
    }

    public void setSpamFilter(SpamFilter spamFilter) {
        this.spamFilter = spamFilter;
    }

    public boolean isSubscribeOffer() {
        return subscribeOffer;
    }

    /**
     * Updates only this local copy; UpdateSubscribeOfferUseCase is what sends the change to the
     * server.
     */
    public void setSubscribeOffer(boolean subscribedToOffer) {
        this.subscribeOffer = subscribedToOffer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags through to each child, and writes nothing else between the
        // children, so the read side can rely on order alone.
        dest.writeParcelable(max, flags);
        dest.writeParcelable(answering, flags);
        dest.writeParcelable(antivirus, flags);
        dest.writeParcelable(spamFilter, flags);
        dest.writeByte((byte) (subscribeOffer ? 1 : 0));
    }

    public static final Creator<EmailConfiguration> CREATOR = new Creator<EmailConfiguration>() {
        @Override
        public EmailConfiguration createFromParcel(Parcel in) {
            return new EmailConfiguration(in);
        }

        @Override
        public EmailConfiguration[] newArray(int size) {
            return new EmailConfiguration[size];
        }
    };
}
