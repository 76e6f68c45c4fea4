/*
 * Holds one configuration object per user-entered form field, such as name, city, email, phone
 * number, login, password and address. Gson maps each object from the JSON key named in
 * @SerializedName. The class also implements Parcelable: writeToParcel emits the fields in a fixed
 * order and the protected constructor, reached through CREATOR, reads them back in that same
 * order. Accessors return and store the nested objects directly, without copying.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Controls implements Parcelable, Serializable {
    /**
     * name and firstName share the Name type. In the Parcel they are told apart only by position.
     */
    @Expose
    @SerializedName("name")
    private Name name;
    @Expose
    @SerializedName("firstName")
    private Name firstName;
    @Expose
    @SerializedName("city")
    private City city;
    /**
     * siren is the first of several PatternWrapper fields. Because they share one type, nothing
     * but their position in the Parcel keeps them apart.
     */
    @Expose
    @SerializedName("siren")
    private PatternWrapper siren;
    @Expose
    @SerializedName("email")
    private Email email;
    @Expose
    @SerializedName("phoneNumber")
    private PhoneNumber phoneNumber;
    @Expose
    @SerializedName("companyName")
    private PatternWrapper companyName;
    @Expose
    @SerializedName("login")
    private PatternWrapper login;
    @Expose
    @SerializedName("password")
    private PatternWrapper password;
    @Expose
    @SerializedName("tariff")
    private PatternWrapper tariff;
    /**
     * civility is a bare Pattern, not a PatternWrapper, so it is read back with Pattern's class
     * loader.
     */
    @Expose
    @SerializedName("civility")
    private Pattern civility;
    @Expose
    @SerializedName("address")
    private PatternWrapper address;
    /**
     * zipCode is declared after address but parcelled before it. Both are PatternWrapper, so a
     * write order that differs from the read order would swap the two values without any error.
     */
    @Expose
    @SerializedName("zipCode")
    private PatternWrapper zipCode;
    @Expose
    @SerializedName("answeringMessage")
    private PatternWrapper answeringMessage;
    @Expose
    @SerializedName("answeringSubject")
    private PatternWrapper answeringSubject;

    /**
     * Empty instance for Gson or callers. Every field stays null until it is set.
     */
    public Controls() {
    }

    /**
     * Mirrors writeToParcel call for call. Each readParcelable reads the class name written
     * earlier and returns null where a null field was written.
     */
    protected Controls(Parcel in) {
        name = in.readParcelable(Name.class.getClassLoader());
        firstName = in.readParcelable(Name.class.getClassLoader());
        city = in.readParcelable(City.class.getClassLoader());
        // Every PatternWrapper read uses the same class loader, so a misordered read here still
        // succeeds but assigns the wrong value.
        siren = in.readParcelable(PatternWrapper.class.getClassLoader());
        email = in.readParcelable(Email.class.getClassLoader());
        phoneNumber = in.readParcelable(PhoneNumber.class.getClassLoader());
        companyName = in.readParcelable(PatternWrapper.class.getClassLoader());
        login = in.readParcelable(PatternWrapper.class.getClassLoader());
        password = in.readParcelable(PatternWrapper.class.getClassLoader());
        tariff = in.readParcelable(PatternWrapper.class.getClassLoader());
        civility = in.readParcelable(Pattern.class.getClassLoader());
        zipCode = in.readParcelable(PatternWrapper.class.getClassLoader());
        address = in.readParcelable(PatternWrapper.class.getClassLoader());
        answeringMessage = in.readParcelable(PatternWrapper.class.getClassLoader());
        answeringSubject = in.readParcelable(PatternWrapper.class.getClassLoader());
    }

    /**
     * Parcel and Bundle use this to rebuild Controls. newArray only allocates an array of nulls.
     */
    public static final Creator<Controls> CREATOR = new Creator<Controls>() {
        @Override
        public Controls createFromParcel(Parcel in) {
            return new Controls(in);
        }

        @Override
        public Controls[] newArray(int size) {
            return new Controls[size];
        }
    };

    /**
     * Accessors hand out and keep the stored references, so a caller that changes a returned
     * object changes this Controls too.
     */
    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public PatternWrapper getSiren() {
        return siren;
    }

    public void setSiren(PatternWrapper siren) {
        this.siren = siren;
    }

    public Email getEmail() {
        return email;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public PatternWrapper getCompanyName() {
        return companyName;
    }

    public void setCompanyName(PatternWrapper companyName) {
        this.companyName = companyName;
    }

    public PatternWrapper getLogin() {
        return login;
    }

    public void setLogin(PatternWrapper login) {
        this.login = login;
    }

    public PatternWrapper getPassword() {
        return password;
    }

    public void setPassword(PatternWrapper password) {
        this.password = password;
    }

    public PatternWrapper getTariff() {
        return tariff;
    }

    public void setTariff(PatternWrapper tariff) {
        this.tariff = tariff;
    }

    public Name getFirstName() {
        return firstName;
    }

    public void setFirstName(Name firstName) {
        this.firstName = firstName;
    }

    public Pattern getCivility() {
        return civility;
    }

    public void setCivility(Pattern civility) {
        this.civility = civility;
    }

    public PatternWrapper getAddress() {
        return address;
    }

    public void setAddress(PatternWrapper address) {
        this.address = address;
    }

    public PatternWrapper getZipCode() {
        return zipCode;
    }

    public void setZipCode(PatternWrapper zipCode) {
        this.zipCode = zipCode;
    }

    public PatternWrapper getAnsweringMessage() {
        return answeringMessage;
    }

    public void setAnsweringMessage(PatternWrapper answeringMessage) {
        this.answeringMessage = answeringMessage;
    }

    public PatternWrapper getAnsweringSubject() {
        return answeringSubject;
    }

    public void setAnsweringSubject(PatternWrapper answeringSubject) {
        this.answeringSubject = answeringSubject;
    }

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with writeParcelable, which records its class name and writes a null
     * marker for a null field. The order below is the contract the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(name, flags);
        dest.writeParcelable(firstName, flags);
        dest.writeParcelable(city, flags);
        dest.writeParcelable(siren, flags);
        dest.writeParcelable(email, flags);
        dest.writeParcelable(phoneNumber, flags);
        dest.writeParcelable(companyName, flags);
        dest.writeParcelable(login, flags);
        dest.writeParcelable(password, flags);
        dest.writeParcelable(tariff, flags);
        // civility sits between tariff and zipCode in this order. The constructor reads it at the
        // same position.
        dest.writeParcelable(civility, flags);
        dest.writeParcelable(zipCode, flags);
        dest.writeParcelable(address, flags);
        dest.writeParcelable(answeringMessage, flags);
        dest.writeParcelable(answeringSubject, flags);
    }
}
