package com.melvelia.nem.ui.login.domain.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.ui.welcome.domain.TutorialInfo;
import com.melvelia.nem.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer account, as returned by sign-in and by users/me. id is the client number used in
 * every users/{userId} path.
 */
public class User {

    /**
     * Category of the internet access products.
     */
    private static final String CATEGORY_ISP = "ISP";

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("login")
    @Expose
    private String login;
    @SerializedName("customerType")
    @Expose
    private String customerType;
    @SerializedName("identity")
    @Expose
    private Identity identity;
    @SerializedName("tutorial")
    @Expose
    private TutorialInfo tutorial;
    @SerializedName("products")
    @Expose
    private List<Product> products;

    public String getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getCustomerType() {
        return customerType;
    }

    public Identity getIdentity() {
        return identity;
    }

    public TutorialInfo getTutorial() {
        return tutorial;
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * True when at least one active product belongs to the internet access category (ISP).
     */
    public boolean isHasActiveProductISP() {
        if (products != null) {
            for (Product product : products) {
                if (product.isActive() && CATEGORY_ISP.equalsIgnoreCase(product.getCategory())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Active products whose subscription is an internet access offer. Never null: empty when there
     * is none or no product list.
     */
    public List<Product> getActiveInternetOffers() {
        List<Product> offers = new ArrayList<>();
        if (products != null) {
            for (Product product : products) {
                if (product.isActive() && Constant.INTERNET_OFFER_TYPE.equals(product.subscriptionType())) {
                    offers.add(product);
                }
            }
        }
        return offers;
    }
}
