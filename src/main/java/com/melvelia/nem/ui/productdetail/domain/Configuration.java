/*
 * Holds a product's line configuration, filled by Gson from JSON and passed between Android
 * components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: flag byte, phone, port, then box number.
 */
package com.melvelia.nem.ui.productdetail.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Configuration implements Parcelable, Serializable {
    private boolean hasStaticIP;
    @SerializedName("ADSLPhone")
    private String adslPhone;
    private int port;
    @SerializedName("boxNumber")
    private String boxNumber;

    public Configuration() {
    }

    /**
     * The order must match writeToParcel; reordering either side shifts every later read. Any
     * non-zero byte reads as true.
     */
    protected Configuration(Parcel in) {
        hasStaticIP = in.readByte() != 0;
        adslPhone = in.readString();
        port = in.readInt();
        boxNumber = in.readString();
    }

    public boolean hasStaticIP() {
        return hasStaticIP;
    }

    public void setHasStaticIP(boolean hasStaticIP) {
        this.hasStaticIP = hasStaticIP;
    }

    public String getAdslPhone() {
        return adslPhone;
    }

    public void setAdslPhone(String adslPhone) {
        this.adslPhone = adslPhone;
    }

    public String getBoxNumber() {
        return boxNumber;
    }

    public void setBoxNumber(String boxNumber) {
        this.boxNumber = boxNumber;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String toString() {
        // port and boxNumber are left out of this string.
        return "Configuration [hasStaticIP = " + hasStaticIP + ", adslPhone = " + adslPhone + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back with a non-zero check.
        dest.writeByte((byte) (hasStaticIP ? 1 : 0));
        dest.writeString(adslPhone);
        dest.writeInt(port);
        dest.writeString(boxNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this Creator to rebuild instances from a Parcel through the protected
     * constructor; newArray only allocates.
     */
    public static final Parcelable.Creator<Configuration> CREATOR = new Parcelable.Creator<Configuration>() {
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
