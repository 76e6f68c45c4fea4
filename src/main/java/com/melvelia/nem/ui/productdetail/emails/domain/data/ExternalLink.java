/*
 * Holds a set of string values plus a list of HelpItem entries, filled by Gson from the JSON keys
 * named in each annotation and passed between Android components as a Parcelable or through Java
 * serialization. The Parcel constructor and writeToParcel work as a pair: they read and write the
 * same nineteen fields in the same order, with help as a typed list between androidConfiguration
 * and activated. Any field that is added, removed or moved must change in both places. Getters and
 * setters only store and return the fields as given, with no checks or copies.
 */
package com.melvelia.nem.ui.productdetail.emails.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.HelpItem;

import java.io.Serializable;
import java.util.List;

public class ExternalLink implements Parcelable, Serializable {

    @SerializedName("productInfo")
    private String productInfo;

    @SerializedName("assistance")
    private String assistance;

    @SerializedName("access")
    private String access;

    /**
     * With no SerializedName, Gson matches this field by its own name, so its JSON key is
     * consumption too; renaming this field would change the key, unlike the annotated fields.
     */
    private String consumption;

    @SerializedName("gts")
    private String gts;

    @SerializedName("installation")
    private String installation;

    @SerializedName("blockedSim")
    private String blockedSim;

    @SerializedName("lossTheft")
    private String lossTheft;

    @SerializedName("coverageMap")
    private String coverageMap;

    @SerializedName("prices")
    private String prices;

    @SerializedName("download")
    private String download;

    @SerializedName("iOSConfiguration")
    private String iOSConfiguration;

    @SerializedName("androidConfiguration")
    private String androidConfiguration;

    /**
     * This is the only field that is not a String; it is parceled with writeTypedList and rebuilt
     * through HelpItem.CREATOR, so HelpItem has to stay Parcelable.
     */
    @SerializedName("help")
    private List<HelpItem> help;

    @SerializedName("activated")
    private String activated;

    @SerializedName("notActivated")
    private String notActivated;

    @SerializedName("kioskAssistance")
    private String kioskAssistance;

    @SerializedName("createAccountAssistance")
    private String createAccountAssistance;

    @SerializedName("identification")
    private String identification;

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an array of the requested length, filled with nulls.
     */
    public static final Creator<ExternalLink> CREATOR = new Creator<ExternalLink>() {
        @Override
        public ExternalLink createFromParcel(Parcel in) {
            return new ExternalLink(in);
        }

        @Override
        public ExternalLink[] newArray(int size) {
            return new ExternalLink[size];
        }
    };

    /**
     * Leaves every field null; Gson can use this no-arg constructor when it builds instances from
     * JSON.
     */
    public ExternalLink() {
    }

    /**
     * The flags argument i is not used; null strings are written as null and come back as null
     * from readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The write order here is the contract the Parcel constructor reads back, one field after
        // another with no keys.
        dest.writeString(productInfo);
        dest.writeString(assistance);
        dest.writeString(access);
        dest.writeString(consumption);
        dest.writeString(gts);
        dest.writeString(installation);
        dest.writeString(blockedSim);
        dest.writeString(lossTheft);
        dest.writeString(coverageMap);
        dest.writeString(prices);
        dest.writeString(download);
        dest.writeString(iOSConfiguration);
        dest.writeString(androidConfiguration);
        // The list goes in with a length prefix followed by each HelpItem's own parceled form, so
        // it takes more than one slot in the stream.
        dest.writeTypedList(help);
        dest.writeString(activated);
        dest.writeString(notActivated);
        dest.writeString(kioskAssistance);
        dest.writeString(createAccountAssistance);
        dest.writeString(identification);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping two readString calls
     * would quietly put one value into another field, because nothing in the parcel marks which
     * string is which.
     */
    protected ExternalLink(Parcel in) {
        productInfo = in.readString();
        assistance = in.readString();
        access = in.readString();
        consumption = in.readString();
        gts = in.readString();
        installation = in.readString();
        blockedSim = in.readString();
        lossTheft = in.readString();
        coverageMap = in.readString();
        prices = in.readString();
        download = in.readString();
        iOSConfiguration = in.readString();
        androidConfiguration = in.readString();
        // Rebuilds the entries with HelpItem.CREATOR into a new list, so the result is not the
        // list instance that was written.
        help = in.createTypedArrayList(HelpItem.CREATOR);
        activated = in.readString();
        notActivated = in.readString();
        kioskAssistance = in.readString();
        createAccountAssistance = in.readString();
        identification = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parceled contents hold no file descriptors.
        return 0;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getAssistance() {
        return assistance;
    }

    public void setAssistance(String assistance) {
        this.assistance = assistance;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getGts() {
        return gts;
    }

    public void setGts(String gts) {
        this.gts = gts;
    }

    public String getInstallation() {
        return installation;
    }

    public void setInstallation(String installation) {
        this.installation = installation;
    }

    public String getBlockedSim() {
        return blockedSim;
    }

    public void setBlockedSim(String blockedSim) {
        this.blockedSim = blockedSim;
    }

    public String getLossTheft() {
        return lossTheft;
    }

    public void setLossTheft(String lossTheft) {
        this.lossTheft = lossTheft;
    }

    public String getCoverageMap() {
        return coverageMap;
    }

    public void setCoverageMap(String coverageMap) {
        this.coverageMap = coverageMap;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getiOSConfiguration() {
        return iOSConfiguration;
    }

    public void setiOSConfiguration(String iOSConfiguration) {
        this.iOSConfiguration = iOSConfiguration;
    }

    public String getAndroidConfiguration() {
        return androidConfiguration;
    }

    public void setAndroidConfiguration(String androidConfiguration) {
        this.androidConfiguration = androidConfiguration;
    }

    public List<HelpItem> getHelp() {
        return help;
    }

    public void setHelp(List<HelpItem> help) {
        this.help = help;
    }

    public String getActivated() {
        return activated;
    }

    public void setActivated(String activated) {
        this.activated = activated;
    }

    public String getNotActivated() {
        return notActivated;
    }

    public void setNotActivated(String notActivated) {
        this.notActivated = notActivated;
    }

    public String getKioskAssistance() {
        return kioskAssistance;
    }

    public void setKioskAssistance(String kioskAssistance) {
        this.kioskAssistance = kioskAssistance;
    }

    public String getCreateAccountAssistance() {
        return createAccountAssistance;
    }

    public void setCreateAccountAssistance(String createAccountAssistance) {
        this.createAccountAssistance = createAccountAssistance;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    @Override
    public String toString() {
        // Prints only assistance and productInfo, for example an instance with assistance "a" and
        // productInfo "p" gives ExternalLink [assistance = a, productInfo = p]; the other fields
        // never appear.
        return "ExternalLink [" +
                "assistance = " +assistance + ", " +
                "productInfo = " + productInfo + "]";
    }
}
