/*
 * Filled by chaining the with-methods, each of which stores its value and returns the same
 * instance, so one expression builds a whole request. Only the two path values and the offer key
 * can be read back; the other fields are read by Gson through their SerializedName keys when the
 * object becomes a request body.
 */
package com.melvelia.nem.ui.genericviews.receivebycourrier.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the "by letter" PUTs: the delivery type, the identity and the postal address, plus the
 * offer key when the screen got one. The user id and product id fill the URL path, so they are
 * transient and stay out of the JSON.
 */
public class ReceiveByLetterParam {

    /**
     * Gson skips transient fields, so these two never reach the body; a caller has to take them
     * from getmUserId and getmProductId.
     */
    private transient String mUserId;
    private transient String mProductId;

    /**
     * The JSON key comes from the annotation, not the field name, so a field can be renamed
     * without changing the request; a field left null is omitted unless the Gson in use serializes
     * nulls.
     */
    @SerializedName("type")
    private String mType;
    @SerializedName("civility")
    private String mCivility;
    @SerializedName("firstName")
    private String mFirstName;
    @SerializedName("lastName")
    private String mLastName;
    @SerializedName("address1")
    private String mAddress1;
    @SerializedName("address2")
    private String mAddress2;
    @SerializedName("zipCode")
    private String mZipCode;
    @SerializedName("city")
    private String mCity;
    @SerializedName("country")
    private String mCountry;
    /**
     * Has no with-method: it is only set through setOfferKey and stays null otherwise.
     */
    @SerializedName("offerKey")
    private String mOfferKey;

    public ReceiveByLetterParam() {
    }

    public ReceiveByLetterParam withUserId(String userId) {
        mUserId = userId;
        return this;
    }

    public ReceiveByLetterParam withProductId(String productId) {
        mProductId = productId;
        return this;
    }

    public ReceiveByLetterParam withType(String type) {
        mType = type;
        return this;
    }

    public ReceiveByLetterParam withCivility(String civility) {
        mCivility = civility;
        return this;
    }

    public ReceiveByLetterParam withFirstName(String firstName) {
        mFirstName = firstName;
        return this;
    }

    public ReceiveByLetterParam withLastName(String lastName) {
        mLastName = lastName;
        return this;
    }

    public ReceiveByLetterParam withAddress1(String address1) {
        mAddress1 = address1;
        return this;
    }

    public ReceiveByLetterParam withAddress2(String address2) {
        mAddress2 = address2;
        return this;
    }

    public ReceiveByLetterParam withZipCode(String zipCode) {
        mZipCode = zipCode;
        return this;
    }

    public ReceiveByLetterParam withCity(String city) {
        mCity = city;
        return this;
    }

    public ReceiveByLetterParam withCountry(String country) {
        mCountry = country;
        return this;
    }

    public String getmUserId() {
        return mUserId;
    }

    public String getmProductId() {
        return mProductId;
    }

    public String getOfferKey() {
        return mOfferKey;
    }

    public void setOfferKey(String offerKey) {
        mOfferKey = offerKey;
    }
}
