/*
 * Holds one page of a user's email accounts as returned by the list call, with the free quota
 * figures, a secondary-email flag, external contact data and the total page count. Gson fills the
 * fields by their serialized names; nothing here checks that the counts agree with the list.
 */
package com.melvelia.nem.ui.productdetail.emails.domain.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class which represent a list of email
 */
public class EmailProductResponse {

    /**
     * list of email
     */
    @SerializedName("products")
    private List<EmailProduct> products;

    /**
     * number of emails which can be freely used
     */
    @SerializedName("freeLimit")
    private int freeLimit;

    /**
     * number of free emails in use
     */
    @SerializedName("freeProducts")
    private int freeProducts;

    /**
     * Gson binds this by the annotation, so the accessor names isSecondaryEmail and
     * setSecondaryEmail do not affect parsing.
     */
    @SerializedName("isSecondaryEmail")
    private boolean isSecondaryEmail;

    /**
     * external link
     */
    @SerializedName("externalLink")
    private ExternalLink externalLink;

    /**
     * external phone number
     */
    @SerializedName("externalPhoneNumber")
    private ExternalPhoneNumber externalPhoneNumber;

    /**
     * Number of pages of emails
     */
    @SerializedName("numberOfPages")
    private int numberOfPages;

    /**
     * Stays null if the JSON has no "products" key, so callers must handle null as well as an
     * empty list.
     */
    public List<EmailProduct> getProducts() {
        return products;
    }

    public void setProducts(List<EmailProduct> products) {
        this.products = products;
    }

    /**
     * freeLimit and freeProducts are kept separately; a caller can take their difference, for
     * example 5 minus 3 to show 2 free emails left.
     */
    public int getFreeLimit() {
        return freeLimit;
    }

    public void setFreeLimit(int freeLimit) {
        this.freeLimit = freeLimit;
    }

    public int getFreeProducts() {
        return freeProducts;
    }

    public void setFreeProducts(int freeProducts) {
        this.freeProducts = freeProducts;
    }

    public ExternalLink getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(ExternalLink externalLink) {
        this.externalLink = externalLink;
    }

    public ExternalPhoneNumber getExternalPhoneNumber() {
        return externalPhoneNumber;
    }

    public void setExternalPhoneNumber(ExternalPhoneNumber externalPhoneNumber) {
        this.externalPhoneNumber = externalPhoneNumber;
    }

    /**
     * A caller paging through GetListEmailUseCase, which starts at page 1, can stop once its page
     * number reaches this count.
     */
    public int getNumberOfPages() {
        return numberOfPages;
    }

    public void setNumberOfPages(int numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    public boolean isSecondaryEmail() {
        return isSecondaryEmail;
    }

    public void setSecondaryEmail(boolean secondaryEmail) {
        isSecondaryEmail = secondaryEmail;
    }
}
