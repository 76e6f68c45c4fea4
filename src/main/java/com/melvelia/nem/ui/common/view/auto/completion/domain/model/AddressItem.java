/*
 * Holds one address, either read from JSON through the Gson-annotated fields or filled through
 * setters, and passed between Android components as a Parcelable. The text getters turn null or
 * empty parts into "" so callers can build display strings safely. getFullValue falls back to a
 * value rebuilt from address1, zip code and city when no full value was supplied. equals compares
 * almost every field and hashCode uses a subset of them, so items can serve as list or set keys.
 */
package com.melvelia.nem.ui.common.view.auto.completion.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.utils.MelveliaStringBuilder;
import com.melvelia.nem.utils.StringUtil;

import java.io.Serializable;
import java.util.Objects;

public class AddressItem implements Parcelable, Serializable {

    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("zipCode")
    @Expose
    private String zipCode;
    @SerializedName("fullValue")
    @Expose
    private String fullValue;
    @SerializedName("scoring")
    @Expose
    private double scoring;
    /**
     * Defaults to "FR" for items made with the no-arg constructor; setCountry or deserialized data
     * can replace it, even with null, which isSameCountryCode handles.
     */
    @SerializedName("country")
    @Expose
    private String country = "FR";


    /**
     * Carries no Gson annotation, unlike the fields above; it is set through setAddress2 and kept
     * when the item is parcelled.
     */
    private String mAddress2;

    /**
     * Takes part in both hashCode and equals, so the same place marked main and not main counts as
     * two different items.
     */
    private boolean mIsMainAddress = false;

    public AddressItem() {
        super();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order on one side
     * without the other shifts every later value. The boolean arrives as a byte, and any non-zero
     * value means true.
     */
    protected AddressItem(Parcel in) {
        super();
        street = in.readString();
        address1 = in.readString();
        city = in.readString();
        zipCode = in.readString();
        fullValue = in.readString();
        scoring = in.readDouble();
        country = in.readString();
        mAddress2 = in.readString();
        mIsMainAddress = in.readByte() != 0;
    }

    /**
     * Android's Parcelable contract uses this to rebuild single items and arrays of items from a
     * Parcel.
     */
    public static final Creator<AddressItem> CREATOR = new Creator<AddressItem>() {
        @Override
        public AddressItem createFromParcel(Parcel in) {
            return new AddressItem(in);
        }

        @Override
        public AddressItem[] newArray(int size) {
            return new AddressItem[size];
        }
    };

    /**
     * The street, address1, city and zipCode getters turn null or empty into "", while the country
     * and address2 getters return the raw value, which may be null.
     */
    public String getStreet() {
        return StringUtil.isNullOrEmpty(street) ? "" : street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress1() {
        return StringUtil.isNullOrEmpty(address1) ? "" : address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getCity() {
        return StringUtil.isNullOrEmpty(city) ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return StringUtil.isNullOrEmpty(zipCode) ? "" : zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Returns the supplied full value when it is non-empty, otherwise one rebuilt from parts; the
     * result is never null.
     */
    public String getFullValue() {
        return StringUtil.isNullOrEmpty(fullValue) ? buildFullValueIfNotAvailable() : fullValue;
    }

    /**
     * Appends each non-empty part followed by a space and trims the last space. For example,
     * address1 "3 rue Haute", zipCode "" and city "Lyon" give "3 rue Haute Lyon", and three empty
     * parts give "". Street is left out.
     */
    private String buildFullValueIfNotAvailable() {
        final StringBuilder fullValueStringBuilder = new StringBuilder();

        if (!StringUtil.isNullOrEmpty(address1)) {
            fullValueStringBuilder.append(address1).append(" ");
        }
        if (!StringUtil.isNullOrEmpty(zipCode)) {
            fullValueStringBuilder.append(zipCode).append(" ");
        }
        if (!StringUtil.isNullOrEmpty(city)) {
            fullValueStringBuilder.append(city).append(" ");
        }
        return fullValueStringBuilder.toString().trim();
    }

    public String buildZipCodeWithCity() {
        MelveliaStringBuilder melveliaStringBuilder = new MelveliaStringBuilder();

        melveliaStringBuilder.appendWithSpaceSuffix(zipCode);
        melveliaStringBuilder.append(city);

        return melveliaStringBuilder.toString();
    }

    /**
     * Uses the same part order as buildFullValueIfNotAvailable, leaves the spacing to
     * MelveliaStringBuilder and trims the outer whitespace.
     */
    public String getSearchAddressString() {
        MelveliaStringBuilder melveliaStringBuilder = new MelveliaStringBuilder();

        melveliaStringBuilder.append(address1);
        melveliaStringBuilder.appendWithSpacePrefix(zipCode);
        melveliaStringBuilder.appendWithSpacePrefix(city);

        return melveliaStringBuilder.toString().trim();
    }

    public void setFullValue(String fullValue) {
        this.fullValue = fullValue;
    }

    public double getScoring() {
        return scoring;
    }

    public void setScoring(double scoring) {
        this.scoring = scoring;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public void setAddress2(String address2) {
        this.mAddress2 = address2;
    }

    public boolean isMainAddress() {
        return mIsMainAddress;
    }

    public void setMainAddress(boolean mainAddress) {
        this.mIsMainAddress = mainAddress;
    }

    /**
     * Builds a two-line form: street and address1 on the first line, then zip code and city on the
     * second, with the city passed through appendWithUpperCaseFirst.
     */
    public String getDisplayAddress() {
        MelveliaStringBuilder melveliaStringBuilder = new MelveliaStringBuilder();

        melveliaStringBuilder.appendWithSpaceSuffix(this.street);
        melveliaStringBuilder.append(this.address1);
        melveliaStringBuilder.append(StringUtil.NEW_LINE);
        melveliaStringBuilder.appendWithSpaceSuffix(this.zipCode);
        melveliaStringBuilder.appendWithUpperCaseFirst(this.city);

        return melveliaStringBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(street);
        dest.writeString(address1);
        dest.writeString(city);
        dest.writeString(zipCode);
        dest.writeString(fullValue);
        dest.writeDouble(scoring);
        dest.writeString(country);
        dest.writeString(mAddress2);
        dest.writeByte((byte) (mIsMainAddress ? 1 : 0));
    }

    /**
     * Uses the null-safe getters, so null and "" hash alike, as equals also treats them as the
     * same for address1 and city. Every field hashed here is also compared in equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getAddress1(), getCity(), mIsMainAddress);
    }

    @Override
    public boolean equals(Object other) {
        boolean isEqual = false;

        // The non-short-circuit & runs every comparison even after one has failed. Street and
        // scoring are never compared.
        if (other != null && other instanceof AddressItem) {
            isEqual =
                    isSameFullAddress((AddressItem) other)
                            & isSameCountryCode((AddressItem) other)
                            & isSameZipcode((AddressItem) other)
                            & isSameCity((AddressItem) other)
                            & isSameAddress1((AddressItem) other)
                            & isSameAddress2((AddressItem) other)
                            & isSamePriorityStatus((AddressItem) other);
        }

        return isEqual;
    }

    private boolean isSamePriorityStatus(AddressItem addressItem) {
        return this.mIsMainAddress == addressItem.mIsMainAddress;
    }

    /**
     * For address2, address1 and city, a null or empty value here matches only a null or empty
     * value on the other side. Otherwise the comparison is exact and case-sensitive.
     */
    private boolean isSameAddress2(AddressItem addressItem) {
        return (mAddress2 != null && !mAddress2.equals("")) ? mAddress2.equals(addressItem.mAddress2) : (addressItem.mAddress2 == null || addressItem.mAddress2.equals(""));
    }

    private boolean isSameAddress1(AddressItem addressItem) {
        return (address1 != null && !address1.equals("")) ? address1.equals(addressItem.address1) : (addressItem.address1 == null || addressItem.address1.equals(""));
    }

    private boolean isSameCity(AddressItem addressItem) {
        return (city != null && !city.equals("")) ? city.equals(addressItem.city) : (addressItem.city == null || addressItem.city.equals(""));
    }

    /**
     * Zip code and country compare without regard to case, but null matches only null, so null and
     * "" differ here, unlike address1, address2 and city.
     */
    private boolean isSameZipcode(AddressItem addressItem) {
        return zipCode == null ? addressItem.zipCode == null : zipCode.equalsIgnoreCase(addressItem.zipCode);
    }

    private boolean isSameCountryCode(AddressItem addressItem) {
        return country == null ? addressItem.country == null : country.equalsIgnoreCase(addressItem.country);
    }

    /**
     * Compares getFullValue results without regard to case. Because getFullValue never returns
     * null and falls back to a built string, an item with no fullValue can equal one whose
     * fullValue text matches its parts, such as "3 rue Haute Lyon".
     */
    private boolean isSameFullAddress(AddressItem addressItem) {
        return (getFullValue() != null && !getFullValue().equals("")) ? getFullValue().equalsIgnoreCase(addressItem.getFullValue()) : (addressItem.getFullValue() == null || addressItem.getFullValue().equals(""));
    }
}
