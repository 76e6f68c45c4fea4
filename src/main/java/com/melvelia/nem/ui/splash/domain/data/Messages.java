/*
 * Carries the server's warning texts between screens: Gson fills Warning from the JSON object
 * under warning, and both classes flatten themselves to a Parcel in a fixed field order. The outer
 * class writes the nested Warning with writeParcelable, which records its class name, so the
 * Parcel constructor must read it back with a class loader that can find Warning.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Texts the server supplies for the screens, grouped under the JSON key warning.
 */
public class Messages implements Parcelable, Serializable {
    @SerializedName("warning")
    private Warning warning;

    public Messages() {
    }

    protected Messages(Parcel in) {
        // Null when writeToParcel wrote a null warning.
        warning = in.readParcelable(Warning.class.getClassLoader());
    }

    public static final Creator<Messages> CREATOR = new Creator<Messages>() {
        @Override
        public Messages createFromParcel(Parcel in) {
            return new Messages(in);
        }

        @Override
        public Messages[] newArray(int size) {
            return new Messages[size];
        }
    };

    public Warning getWarning() {
        return warning;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on so that the nested object sees the same write context as this
        // one.
        dest.writeParcelable(warning, flags);
    }

    /**
     * Notices shown on the contact change and password change screens. Either may be null.
     */
    public static class Warning implements Parcelable, Serializable {
        @SerializedName("modifyContact")
        private String modifyContact;
        @SerializedName("passwordChangeNotice")
        private String passwordChangeNotice;

        public Warning() {
        }

        /**
         * Reads modifyContact, then passwordChangeNotice, matching writeToParcel.
         */
        protected Warning(Parcel in) {
            // Both fields are strings, so swapping these two lines would silently swap the two
            // notices rather than fail.
            modifyContact = in.readString();
            passwordChangeNotice = in.readString();
        }

        public static final Creator<Warning> CREATOR = new Creator<Warning>() {
            @Override
            public Warning createFromParcel(Parcel in) {
                return new Warning(in);
            }

            @Override
            public Warning[] newArray(int size) {
                return new Warning[size];
            }
        };

        /**
         * Null when the server sent no text for this notice, so callers must check before showing
         * it.
         */
        public String getModifyContact() {
            return modifyContact;
        }

        public String getPasswordChangeNotice() {
            return passwordChangeNotice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(modifyContact);
            dest.writeString(passwordChangeNotice);
        }
    }
}
