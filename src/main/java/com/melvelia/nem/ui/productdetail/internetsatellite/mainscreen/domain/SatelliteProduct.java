/*
 * Extends the login Product model with satellite data read from JSON through Gson's
 * @SerializedName keys: update time, consumption, configuration, subscription lists, an external
 * link, state, a churn coupon PDF, catalog type, migration form and cycle start date. It is
 * Parcelable so it can be passed between screens. The Parcel constructor first lets Product read
 * its own fields, then reads this class's fields in the order writeToParcel writes them after
 * super.writeToParcel. GetSatelliteProductUseCase returns it from SatelliteRepository, wrapped in
 * a Retrofit Response.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.ui.login.domain.data.Product;
import com.melvelia.nem.ui.productdetail.emails.domain.data.ExternalLink;

public class SatelliteProduct extends Product implements Parcelable {

    /**
     * This is the catalog type value that isVegaProduct compares against, ignoring case.
     */
    public static final String PRODUCT_VEGA = "VEGA";

    /**
     * The keys match the field names; the annotations pin them, so renaming a Java field does not
     * change which JSON key is read.
     */
    @SerializedName("updatedAt")
    private String updatedAt;
    @SerializedName("consumptions")
    private SatelliteConsumption consumptions;
    @SerializedName("configurations")
    private SatelliteConfiguration configurations;
    @SerializedName("subscriptions")
    private SatelliteSubscription subscriptions;
    @SerializedName("externalLink")
    private ExternalLink externalLink;
    @SerializedName("state")
    private String state;
    @SerializedName("churnCouponPdf")
    private String churnCouponPdf;
    @SerializedName("catalogType")
    private String catalogType;
    @SerializedName("migrationForm")
    private String migrationForm;
    @SerializedName("cycleStartDate")
    private String cycleStartDate;

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public SatelliteConsumption getConsumptions() {
        return consumptions;
    }

    public void setConsumptions(SatelliteConsumption consumptions) {
        this.consumptions = consumptions;
    }

    public SatelliteConfiguration getConfigurations() {
        return configurations;
    }

    public void setConfigurations(SatelliteConfiguration configurations) {
        this.configurations = configurations;
    }

    public SatelliteSubscription getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(SatelliteSubscription subscriptions) {
        this.subscriptions = subscriptions;
    }

    public ExternalLink getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(ExternalLink externalLink) {
        this.externalLink = externalLink;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCatalogType() {
        return catalogType;
    }

    public void setCatalogType(String catalogType) {
        this.catalogType = catalogType;
    }

    /**
     * Calling equalsIgnoreCase on the constant makes a null catalogType give false instead of
     * throwing; "vega" or "Vega" give true, and "VEGA-2" gives false.
     */
    public boolean isVegaProduct(){
        return PRODUCT_VEGA.equalsIgnoreCase(catalogType);
    }

    public String getChurnCouponPdf() {
        return churnCouponPdf;
    }

    public void setChurnCouponPdf(String churnCouponPdf) {
        this.churnCouponPdf = churnCouponPdf;
    }

    public String getMigrationForm() {
        return migrationForm;
    }

    public void setMigrationForm(String migrationForm) {
        this.migrationForm = migrationForm;
    }

    public String getCycleStartDate() {
        return cycleStartDate;
    }

    public void setCycleStartDate(String cycleStartDate) {
        this.cycleStartDate = cycleStartDate;
    }

    /**
     * super(in) must come first because super.writeToParcel wrote Product's fields first; the
     * remaining reads then follow the write order one to one, mixing strings and nested
     * parcelables.
     */
    protected SatelliteProduct(Parcel in) {
        super(in);
        updatedAt = in.readString();
        consumptions = in.readParcelable(SatelliteConsumption.class.getClassLoader());
        configurations = in.readParcelable(SatelliteConfiguration.class.getClassLoader());
        subscriptions = in.readParcelable(SatelliteSubscription.class.getClassLoader());
        externalLink = in.readParcelable(ExternalLink.class.getClassLoader());
        state = in.readString();
        churnCouponPdf = in.readString();
        catalogType = in.readString();
        migrationForm = in.readString();
        cycleStartDate = in.readString();
    }

    /**
     * It is declared here so that unparcelling builds a SatelliteProduct through the Parcel
     * constructor.
     */
    public static final Creator<SatelliteProduct> CREATOR = new Creator<SatelliteProduct>() {
        @Override
        public SatelliteProduct createFromParcel(Parcel in) {
            return new SatelliteProduct(in);
        }

        @Override
        public SatelliteProduct[] newArray(int size) {
            return new SatelliteProduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields are written first, matching the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(updatedAt);
        dest.writeParcelable(consumptions, flags);
        dest.writeParcelable(configurations, flags);
        dest.writeParcelable(subscriptions, flags);
        dest.writeParcelable(externalLink, flags);
        dest.writeString(state);
        dest.writeString(churnCouponPdf);
        dest.writeString(catalogType);
        dest.writeString(migrationForm);
        dest.writeString(cycleStartDate);
    }

    /**
     * This public no-argument constructor serves creation outside parcelling, such as JSON
     * parsing; this class's fields start null.
     */
    public SatelliteProduct() {
    }
}
