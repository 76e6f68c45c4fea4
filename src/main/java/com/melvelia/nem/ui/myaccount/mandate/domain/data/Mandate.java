package com.melvelia.nem.ui.myaccount.mandate.domain.data;

import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.ui.login.domain.data.Product;

import java.util.List;

/**
 * A direct-debit mandate: its id (the RUM code), name, bank account (IBAN and BIC), owner, the
 * subscriptions it pays and the link to the PDF guide for changing it.
 */
public class Mandate {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("iban")
    private String iban;

    @SerializedName("bic")
    private String bic;

    @SerializedName("owner")
    private Owner owner;

    @SerializedName("products")
    private List<Product> products;

    @SerializedName("changeMandatePDF")
    private String changeMandatePDF;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIban() {
        return iban;
    }

    public String getBic() {
        return bic;
    }

    public Owner getOwner() {
        return owner;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getChangeMandatePDF() {
        return changeMandatePDF;
    }
}
