package com.melvelia.nem.ui.login.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One subscription of the customer as listed at sign-in. type routes it to its screen (ADSL,
 * FIBERS, VOIPS, ...), category groups types (ISP for internet access) and subscriptionType tells
 * the kind of subscription ("pAcces" for an internet access offer). The product detail models
 * extend this class and add their own fields.
 */
public class Product implements Parcelable, Serializable {

    /**
     * Always builds a Product, so a subclass unparcelled through it comes back as this type.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @SerializedName("id")
    @Expose
    private String productId;
    @SerializedName("category")
    @Expose
    protected String category;
    @SerializedName("type")
    @Expose
    protected String type;
    @SerializedName("name")
    @Expose
    protected String name;
    @SerializedName("description")
    @Expose
    protected String description;
    /**
     * False when the JSON omits it.
     */
    @SerializedName("active")
    @Expose
    private boolean active;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("subscriptionType")
    @Expose
    private String subscriptionType;

    public Product() {
    }

    /**
     * Reads category, type, name and description first, the four fields a subclass may also write
     * itself, then the others, in the order writeToParcel writes them.
     */
    protected Product(Parcel in) {
        category = in.readString();
        type = in.readString();
        name = in.readString();
        description = in.readString();
        productId = in.readString();
        active = in.readByte() != 0;
        userid = in.readString();
        subscriptionType = in.readString();
    }

    public String getProductId() {
        return productId;
    }

    public String getCategory() {
        return category;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isActive() {
        return active;
    }

    public String getUserid() {
        return userid;
    }

    public String subscriptionType() {
        return subscriptionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses call this first and then write their own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(productId);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(userid);
        dest.writeString(subscriptionType);
    }
}
