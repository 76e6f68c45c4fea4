/*
 * Turns Mandate, Owner and Product data into display strings. Each helper skips null or empty
 * parts, adds separators only around parts that exist, and returns an empty string rather than
 * null when nothing is present. The view joins civility, owner name and company directly, so those
 * helpers add their own space or line break.
 */
package com.melvelia.nem.ui.myaccount.mandate.mandatedetail;

import android.content.Context;

import com.melvelia.nem.ui.login.domain.data.Product;
import com.melvelia.nem.ui.myaccount.mandate.domain.data.Mandate;
import com.melvelia.nem.ui.myaccount.mandate.domain.data.Owner;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.utils.StringUtil;

import java.util.Locale;

/**
 * Class used to convert Mandate data to String to use in view
 */
public class MandateFormatter {

    private MandateFormatter(){

    }

    /**
     * IBAN and BIC go on two lines: an IBAN and a BIC give the IBAN, a line break, then the BIC.
     */
    public static String getMandateId(Mandate mandate){
        String mandateIdBuilder = "";

        if (!StringUtil.isNullOrEmpty(mandate.getIban())){
            mandateIdBuilder += mandate.getIban();
        }
        if (!StringUtil.isNullOrEmpty(mandate.getBic())){
            mandateIdBuilder += StringUtil.NEW_LINE + mandate.getBic();
        }
        return mandateIdBuilder;
    }

    public static String getMandateIBan(Mandate mandate){
        String mandateCodeBuilder = "";

        if (!StringUtil.isNullOrEmpty(mandate.getIban())){
            mandateCodeBuilder += mandate.getIban();
        }

        return mandateCodeBuilder;
    }

    /**
     * The mandate id serves as the RUM code shown on screen.
     */
    public static String getRumCode(Mandate mandate){
        if (StringUtil.isNullOrEmpty(mandate.getId())) {
            return "";
        }
        return mandate.getId();
    }

    public static String getCivility(Owner owner){
        if (StringUtil.isNullOrEmpty(owner.getCivility())){
            return "";
        }
        // The trailing space separates the civility from the name it is joined to.
        return owner.getCivility() + " ";
    }

    public static String getOwnerName(Owner owner){
        String ownerBuilder = "";

        if (!StringUtil.isNullOrEmpty(owner.getFirstName())){
            ownerBuilder += owner.getFirstName();
        }
        // Locale.ENGLISH makes the uppercasing the same whatever the device locale, so a Turkish
        // locale, for example, gives no dotted capital I.
        if (!StringUtil.isNullOrEmpty(owner.getLastName())){
            // Last name is uppercase
            ownerBuilder += " " + owner.getLastName().toUpperCase(Locale.ENGLISH);
        }
        return ownerBuilder;
    }

    public static String getCompany(Owner owner){
        if (StringUtil.isNullOrEmpty(owner.getCompany())){
            return "";
        }
        // The leading line break puts the company under the owner name.
        return StringUtil.NEW_LINE + owner.getCompany();
    }

    public static String getContact(Owner owner){
        if (StringUtil.isNullOrEmpty(owner.getEmail())){
            return "";
        }
        return owner.getEmail();
    }

    public static boolean isContainOwner(Mandate mandate){
        return mandate != null && mandate.getOwner() != null;
    }

    public static boolean isContainProducts(Mandate mandate){
        return mandate != null && mandate.getProducts() != null && !mandate.getProducts().isEmpty();
    }

    /**
     * The name comes first and the description goes on the line below; a null product gives an
     * empty string.
     */
    public static String getSubscriptionName(Product product){
        if (product == null){
            return "";
        }

        String productDisplay = "";

        if (!StringUtil.isNullOrEmpty(product.getName())){
            productDisplay += product.getName();
        }
        if (!StringUtil.isNullOrEmpty(product.getDescription())){
            productDisplay += StringUtil.NEW_LINE + product.getDescription();
        }
        return productDisplay;
    }

    /**
     * The street, the postal line and the country each get their own line, and zip and city share
     * one line. Street S, zip Z, city C and country FR give "S", then "Z C", then the name
     * getCountryName returns for FR.
     */
    public static String getAddress(Owner owner, Context context){
        String addressBuilder = "";

        if (!StringUtil.isNullOrEmpty(owner.getAddress1())){
            addressBuilder += owner.getAddress1();
        }
        if (!StringUtil.isNullOrEmpty(owner.getZipCode())){
            if (!StringUtil.isNullOrEmpty(addressBuilder)) {
                addressBuilder += StringUtil.NEW_LINE;
            }
            addressBuilder += owner.getZipCode() + " ";
        }
        if (!StringUtil.isNullOrEmpty(owner.getCity())){
            // A zip already ends with a space, so the city joins it on the same line; a line break
            // is added only when the city directly follows the street.
            if (!StringUtil.isNullOrEmpty(addressBuilder) && StringUtil.isNullOrEmpty(owner.getZipCode())){
                addressBuilder += StringUtil.NEW_LINE;
            }
            addressBuilder += owner.getCity();
        }
        if (!StringUtil.isNullOrEmpty(owner.getCountry())){
            if (!StringUtil.isNullOrEmpty(addressBuilder)) {
                addressBuilder += StringUtil.NEW_LINE;
            }
            // The stored country value is replaced by the name that StaticDataProvider looks up
            // for it.
            addressBuilder += StaticDataProvider.Companion.getInstance(context).getCountryName(owner.getCountry());
        }

        return addressBuilder;
    }
}
