/*
 * Data model that extends Product with dates, a contact, an external link, a configuration,
 * subscriptions and document fields. Gson fills each field from the JSON key named in its
 * SerializedName. All dates stay as raw strings, and nothing here parses or checks any value.
 */
package com.melvelia.nem.ui.productdetail.domain;

import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.ui.login.domain.data.Identity;
import com.melvelia.nem.ui.login.domain.data.Product;
import com.melvelia.nem.ui.productdetail.emails.domain.data.ExternalLink;

public class InternetProduct extends Product {

  @SerializedName("creationDate")
  private String creationDate;
  @SerializedName("firstInvoiceDate")
  private String firstInvoiceDate;
  @SerializedName("contact")
  private Identity contact;
  @SerializedName("externalLink")
  private ExternalLink externalLink;
  @SerializedName("cancellationDate")
  private String cancellationDate;
  @SerializedName("configuration")
  private Configuration configuration;
  @SerializedName("subscriptions")
  private Subscriptions subscriptions;
  @SerializedName("supportPhone")
  private String supportPhone;
  @SerializedName("migrationForm")
  private String migrationForm;
  @SerializedName("churnCouponPdf")
  private String churnCouponPdf;

  public String getCreationDate() {
    return creationDate;
  }

  public void setCreationDate(String creationDate) {
    this.creationDate = creationDate;
  }

  public String getFirstInvoiceDate() {
    return firstInvoiceDate;
  }

  public void setFirstInvoiceDate(String firstInvoiceDate) {
    this.firstInvoiceDate = firstInvoiceDate;
  }

  public Identity getContact() {
    return contact;
  }

  public void setContact(Identity contact) {
    this.contact = contact;
  }

  public ExternalLink getExternalLink() {
    return externalLink;
  }

  public void setExternalLink(ExternalLink externalLink) {
    this.externalLink = externalLink;
  }

  public String getCancellationDate() {
    return cancellationDate;
  }

  public void setCancellationDate(String cancellationDate) {
    this.cancellationDate = cancellationDate;
  }

  public Configuration getConfiguration() {
    return configuration;
  }

  public void setConfiguration(Configuration configuration) {
    this.configuration = configuration;
  }

  public String getSupportPhone() {
    return supportPhone;
  }

  public void setSupportPhone(String supportPhone) {
    this.supportPhone = supportPhone;
  }

  public Subscriptions getSubscriptions() {
    return subscriptions;
  }

  public void setSubscriptions(Subscriptions subscriptions) {
    this.subscriptions = subscriptions;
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
}
