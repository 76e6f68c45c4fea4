/*
 * Holds configuration values that Gson maps from the keys named in @SerializedName: URLs, globals,
 * lists of KeyValueItem for things such as civility, profile and payment types, a country list,
 * and nested objects for social network, VoIP, store, version and contact details. The object also
 * travels between Android components as a Parcelable: writeToParcel flattens it and the protected
 * constructor, reached through CREATOR, rebuilds it. Both must handle the same fields in the same
 * order, and that order differs from the declaration order. The accessors hand out the stored
 * objects and lists directly, without copying.
 */
package com.melvelia.nem.ui.splash.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Constants implements Serializable, Parcelable {

  @Expose
  @SerializedName("url")
  private Url url;

  @SerializedName("spam")
  private Spam spam;

  @Expose
  @SerializedName("globals")
  private Globals globals;

  @Expose
  @SerializedName("satelliteExtra")
  private List<KeyValueItem> satelliteExtra;

  @Expose
  @SerializedName("protectionLevel")
  private List<KeyValueItem> protectionLevel;

  @Expose
  @SerializedName("netgemDecoderState")
  private List<KeyValueItem> netgemDecoderState;

  @Expose
  @SerializedName("civility")
  private List<KeyValueItem> civility;

  @Expose
  @SerializedName("profileType")
  private List<KeyValueItem> profileType;

  @Expose
  @SerializedName("paymentType")
  private List<KeyValueItem> paymentType;

  @Expose
  @SerializedName("countries")
  private List<Country> countries;

  @Expose
  @SerializedName("state")
  private List<KeyValueItem> state;

  /**
   * The JSON key is "sso". The field name sSO produces the accessor names getsSO and setsSO.
   */
  @Expose
  @SerializedName("sso")
  private List<KeyValueItem> sSO;

  @Expose
  @SerializedName("socialNetwork")
  private SocialNetwork socialNetwork;

  @Expose
  @SerializedName("voip")
  private Voip voip;

  @Expose
  @SerializedName("mobileStore")
  private MobileStore mobileStore;

  @Expose
  @SerializedName("version")
  private Version version;

  @Expose
  @SerializedName("contactus")
  private ContactUs contactUs;

  /**
   * A Parcel stores no field names, only a sequence of values. Inserting, removing or moving one
   * write without the matching read shifts every later value. For example, writing url before
   * civility would make the constructor read url's bytes as the civility list.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeTypedList writes -1 for a null list, which createTypedArrayList reads back as null. An
    // empty list comes back empty. Elements are written without class names, which is why the
    // reader needs each element type's CREATOR.
    dest.writeTypedList(civility);
    dest.writeTypedList(profileType);
    dest.writeTypedList(paymentType);
    dest.writeTypedList(satelliteExtra);
    // writeParcelable stores the class name before the contents and writes a null marker for null,
    // so a null nested object comes back as null.
    dest.writeParcelable(url, flags);
    dest.writeTypedList(netgemDecoderState);
    dest.writeTypedList(countries);
    dest.writeParcelable(globals, flags);
    dest.writeParcelable(voip, flags);
    dest.writeTypedList(sSO);
    dest.writeParcelable(mobileStore, flags);
    dest.writeParcelable(spam, flags);
    dest.writeParcelable(socialNetwork, flags);
    dest.writeParcelable(version, flags);
    dest.writeTypedList(state);
    dest.writeParcelable(contactUs, flags);
    dest.writeTypedList(protectionLevel);
  }

  @Override
  public int describeContents() {
    // Nothing here holds a file descriptor, so no content flags are reported.
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel wrote. readParcelable resolves the stored class name
   * with the declared type's class loader, and lists use KeyValueItem.CREATOR or Country.CREATOR.
   */
  protected Constants(Parcel in) {
    civility = in.createTypedArrayList(KeyValueItem.CREATOR);
    profileType = in.createTypedArrayList(KeyValueItem.CREATOR);
    paymentType = in.createTypedArrayList(KeyValueItem.CREATOR);
    satelliteExtra = in.createTypedArrayList(KeyValueItem.CREATOR);
    url = in.readParcelable(Url.class.getClassLoader());
    netgemDecoderState = in.createTypedArrayList(KeyValueItem.CREATOR);
    countries = in.createTypedArrayList(Country.CREATOR);
    globals = in.readParcelable(Globals.class.getClassLoader());
    voip = in.readParcelable(Voip.class.getClassLoader());
    sSO = in.createTypedArrayList(KeyValueItem.CREATOR);
    mobileStore = in.readParcelable(MobileStore.class.getClassLoader());
    spam = in.readParcelable(Spam.class.getClassLoader());
    socialNetwork = in.readParcelable(SocialNetwork.class.getClassLoader());
    version = in.readParcelable(Version.class.getClassLoader());
    state = in.createTypedArrayList(KeyValueItem.CREATOR);
    contactUs = in.readParcelable(ContactUs.class.getClassLoader());
    protectionLevel = in.createTypedArrayList(KeyValueItem.CREATOR);
  }

  /**
   * Parcel and Bundle use this to rebuild instances. newArray only allocates an array of nulls.
   */
  public static final Creator<Constants> CREATOR = new Creator<Constants>() {
    @Override
    public Constants createFromParcel(Parcel in) {
      return new Constants(in);
    }

    @Override
    public Constants[] newArray(int size) {
      return new Constants[size];
    }
  };

  /**
   * Creates an empty instance for Gson or other callers, with every field null until it is set.
   */
  public Constants() {
  }

  /**
   * Returns the stored list itself, so a caller that edits it changes this object's state.
   */
  public List<KeyValueItem> getCivility() {
    return civility;
  }

  public void setCivility(List<KeyValueItem> civility) {
    this.civility = civility;
  }

  public List<KeyValueItem> getProfileType() {
    return profileType;
  }

  public void setProfileType(List<KeyValueItem> profileType) {
    this.profileType = profileType;
  }

  public Url getUrl() {
    return url;
  }

  public void setUrl(Url url) {
    this.url = url;
  }

  public List<KeyValueItem> getNetgemDecoderState() {
    return netgemDecoderState;
  }

  public void setNetgemDecoderState(List<KeyValueItem> netgemDecoderState) {
    this.netgemDecoderState = netgemDecoderState;
  }

  public List<KeyValueItem> getPaymentType() {
    return paymentType;
  }

  public void setPaymentType(List<KeyValueItem> paymentType) {
    this.paymentType = paymentType;
  }

  public List<Country> getCountries() {
    return countries;
  }

  public void setCountries(List<Country> countries) {
    this.countries = countries;
  }

  public Spam getSpam() {
    return spam;
  }

  public void setSpam(Spam spam) {
    this.spam = spam;
  }

  public Globals getGlobals() {
    return globals;
  }

  public void setGlobals(Globals globals) {
    this.globals = globals;
  }

  public List<KeyValueItem> getsSO() {
    return sSO;
  }

  public void setsSO(List<KeyValueItem> sSO) {
    this.sSO = sSO;
  }

  public List<KeyValueItem> getSatelliteExtra() {
    return satelliteExtra;
  }

  public void setSatelliteExtra(List<KeyValueItem> satelliteExtra) {
    this.satelliteExtra = satelliteExtra;
  }

  public SocialNetwork getSocialNetwork() {
    return socialNetwork;
  }

  public void setSocialNetwork(SocialNetwork socialNetwork) {
    this.socialNetwork = socialNetwork;
  }

  public Voip getVoip() {
    return voip;
  }

  public void setVoip(Voip voip) {
    this.voip = voip;
  }

  public MobileStore getMobileStore() {
    return mobileStore;
  }

  public void setMobileStore(MobileStore mobileStore) {
    this.mobileStore = mobileStore;
  }

  /**
   * version and state have getters only. They are filled by Gson or by the Parcel constructor.
   */
  public Version getVersion() {
    return version;
  }

  public List<KeyValueItem> getState() {
    return state;
  }

  public ContactUs getContactUs() {
    return contactUs;
  }

  public void setContactUs(ContactUs contactUs) {
    this.contactUs = contactUs;
  }

}
