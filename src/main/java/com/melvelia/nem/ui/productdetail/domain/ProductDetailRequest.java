/*
 * Carries the product and customer ids, plus a permanent-secret-status flag, for a product detail
 * request, and round-trips them through a Parcel. The public constructor sets only the ids. The
 * flag starts false until setPermanentSecretStatus is called.
 */
package com.melvelia.nem.ui.productdetail.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductDetailRequest implements Parcelable {
    private String productId;
    private String customerId;
    private boolean permanentSecretStatus;

    public ProductDetailRequest(String productId, String customerId) {
        this.productId = productId;
        this.customerId = customerId;
    }

    public String getProductId() {
        return productId;
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Reads productId, customerId and then the flag byte, the same order writeToParcel writes
     * them; any non-zero byte means true.
     */
    protected ProductDetailRequest(Parcel in) {
        productId = in.readString();
        customerId = in.readString();
        permanentSecretStatus = in.readByte() != 0;
    }

    public boolean isPermanentSecretStatus() {
        return permanentSecretStatus;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPermanentSecretStatus(boolean permanentSecretStatus) {
        this.permanentSecretStatus = permanentSecretStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(customerId);
        // The flag is stored as one byte, 1 or 0.
        dest.writeByte((byte) (permanentSecretStatus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a request from a Parcel through the protected constructor.
     */
    public static final Creator<ProductDetailRequest> CREATOR = new Creator<ProductDetailRequest>() {
        @Override
        public ProductDetailRequest createFromParcel(Parcel in) {
            return new ProductDetailRequest(in);
        }

        @Override
        public ProductDetailRequest[] newArray(int size) {
            return new ProductDetailRequest[size];
        }
    };
}
