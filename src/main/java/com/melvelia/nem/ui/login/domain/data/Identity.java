package com.melvelia.nem.ui.login.domain.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.ui.common.view.auto.completion.domain.model.AddressItem;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.utils.MelveliaStringBuilder;
import com.melvelia.nem.utils.StringUtil;

import java.io.Serializable;

/**
 * Name, company, postal address and contacts of a customer, or of the holder of a product or an
 * invoice. profileType tells a private person from a company ("PRO" or "SOC"). Any field may be
 * null when the JSON omits it.
 */
public class Identity implements Parcelable, Serializable {

    private static final String PROFILE_PRO = "PRO";
    private static final String PROFILE_SOC = "SOC";

    @SerializedName("civility")
    @Expose
    private String civility;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("profileType")
    @Expose
    private String profileType;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("siret")
    @Expose
    private String siret;
    @SerializedName("codeApe")
    @Expose
    private String codeApe;
    @SerializedName("streetNumber")
    @Expose
    private String streetNumber;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("zipCode")
    @Expose
    private String zipCode;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * Country code, for example "FR".
     */
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The address the account notices are sent to, which may differ from the contact email.
     */
    @SerializedName("primaryEmail")
    @Expose
    private String primaryEmail;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Public IP address of the customer's access, shown when buying satellite extras.
     */
    @SerializedName("ip")
    @Expose
    private String ip;

    public Identity() {
    }

    /**
     * Reads every field in the order writeToParcel writes them.
     */
    protected Identity(Parcel in) {
        civility = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        profileType = in.readString();
        company = in.readString();
        siret = in.readString();
        codeApe = in.readString();
        streetNumber = in.readString();
        street = in.readString();
        address2 = in.readString();
        zipCode = in.readString();
        city = in.readString();
        country = in.readString();
        email = in.readString();
        primaryEmail = in.readString();
        phone = in.readString();
        mobile = in.readString();
        ip = in.readString();
    }

    public static final Creator<Identity> CREATOR = new Creator<Identity>() {
        @Override
        public Identity createFromParcel(Parcel in) {
            return new Identity(in);
        }

        @Override
        public Identity[] newArray(int size) {
            return new Identity[size];
        }
    };

    public String getCivility() {
        return civility;
    }

    public void setCivility(String civility) {
        this.civility = civility;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCompany() {
        return company;
    }

    public String getSiret() {
        return siret;
    }

    public String getCodeApe() {
        return codeApe;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress2() {
        return address2;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIp() {
        return ip;
    }

    public boolean isProfileSocOrPro() {
        return PROFILE_PRO.equalsIgnoreCase(profileType) || PROFILE_SOC.equalsIgnoreCase(profileType);
    }

    /**
     * The postal address as an address form item: number and street as address1, then address2,
     * zip code, city and country. A null country keeps the item's default "FR".
     */
    public AddressItem getAddressItem() {
        AddressItem addressItem = new AddressItem();
        addressItem.setAddress1(getStreetLine());
        addressItem.setAddress2(address2);
        addressItem.setZipCode(zipCode);
        addressItem.setCity(city);
        if (!StringUtil.isNullOrEmpty(country)) {
            addressItem.setCountry(country);
        }
        return addressItem;
    }

    /**
     * Civility, first name and last name, then for a company its name, SIRET and APE code, one
     * per line. Example: "M. Jean Martin".
     */
    public String getIdentifyInfo() {
        MelveliaStringBuilder builder = new MelveliaStringBuilder();
        builder.append(getFullName());
        if (isProfileSocOrPro()) {
            builder.appendWithNewLinePrefix(company);
            if (!StringUtil.isNullOrEmpty(siret)) {
                builder.appendWithNewLinePrefix("SIRET : " + siret);
            }
            if (!StringUtil.isNullOrEmpty(codeApe)) {
                builder.appendWithNewLinePrefix("Code APE : " + codeApe);
            }
        }
        return builder.toString().trim();
    }

    /**
     * Postal address on several lines: number and street, address2, zip code and city, then the
     * country name from the static data. Missing parts leave no empty line.
     */
    public String getAddressInfo(Context context) {
        MelveliaStringBuilder builder = new MelveliaStringBuilder();
        builder.append(getAddressLines());
        if (!StringUtil.isNullOrEmpty(country)) {
            builder.appendWithNewLinePrefix(StaticDataProvider.Companion.getInstance(context).getCountryName(country));
        }
        return builder.toString().trim();
    }

    /**
     * Email, phone and mobile, one per line, skipping the missing ones.
     */
    public String getContactInfo() {
        MelveliaStringBuilder builder = new MelveliaStringBuilder();
        builder.append(email);
        builder.appendWithNewLinePrefix(phone);
        builder.appendWithNewLinePrefix(mobile);
        return builder.toString().trim();
    }

    /**
     * Name line followed by the address lines, address2 included. Example: "Mme Claire Petit",
     * "8 rue des Lilas", "Bâtiment B", "69003 Lyon".
     */
    public String getIdentityInfoPlusAddress2() {
        MelveliaStringBuilder builder = new MelveliaStringBuilder();
        builder.append(getFullName());
        builder.appendWithNewLinePrefix(getAddressLines());
        return builder.toString().trim();
    }

    /**
     * Compares only what the identity form edits: civility, first name and last name. Null and ""
     * count as the same.
     */
    public boolean isEqualShortenIdentity(Identity other) {
        return other != null
                && isSame(civility, other.civility)
                && isSame(firstName, other.firstName)
                && isSame(lastName, other.lastName);
    }

    private static boolean isSame(String first, String second) {
        return (first == null ? "" : first).equals(second == null ? "" : second);
    }

    private String getFullName() {
        MelveliaStringBuilder builder = new MelveliaStringBuilder();
        builder.append(civility);
        builder.appendWithSpacePrefix(firstName);
        builder.appendWithSpacePrefix(lastName);
        return builder.toString().trim();
    }

    private String getStreetLine() {
        MelveliaStringBuilder builder = new MelveliaStringBuilder();
        builder.append(streetNumber);
        builder.appendWithSpacePrefix(street);
        return builder.toString().trim();
    }

    private String getAddressLines() {
        MelveliaStringBuilder cityLine = new MelveliaStringBuilder();
        cityLine.append(zipCode);
        cityLine.appendWithSpacePrefix(city);

        MelveliaStringBuilder builder = new MelveliaStringBuilder();
        builder.append(getStreetLine());
        builder.appendWithNewLinePrefix(address2);
        builder.appendWithNewLinePrefix(cityLine.toString().trim());
        return builder.toString().trim();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(civility);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(profileType);
        dest.writeString(company);
        dest.writeString(siret);
        dest.writeString(codeApe);
        dest.writeString(streetNumber);
        dest.writeString(street);
        dest.writeString(address2);
        dest.writeString(zipCode);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(email);
        dest.writeString(primaryEmail);
        dest.writeString(phone);
        dest.writeString(mobile);
        dest.writeString(ip);
    }
}
