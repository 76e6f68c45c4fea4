/*
 * Gson-mapped record of the account holder's identity, postal address and email. Each field is
 * filled from the JSON key named in its annotation and is read only through getters, with no
 * setters, so the values do not change after parsing.
 */
package com.melvelia.nem.ui.myaccount.mandate.domain.data;

import com.google.gson.annotations.SerializedName;

/**
 * Holder of the bank account of a mandate. country is a country code, shown through the static
 * country list.
 */
public class Owner {

    @SerializedName("civility")
    private String civility;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    /**
     * company sits beside civility and the names. Nothing here checks which of them are present,
     * so any getter returns null when its key is missing from the JSON.
     */
    @SerializedName("company")
    private String company;

    @SerializedName("address1")
    private String address1;

    @SerializedName("zipCode")
    private String zipCode;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("email")
    private String email;

    public String getCivility() {
        return civility;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress1() {
        return address1;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }
}
