/*
 * A product extended with a file number, an id and a list of phone numbers, which Gson reads from
 * capitalised JSON keys.
 */
package com.melvelia.nem.ui.login.domain.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PhoneLine extends StandardProduct {
  @SerializedName("Dossier")
  @Expose
  private int fileNumber;
  @SerializedName("Id")
  @Expose
  private int id;
  @SerializedName("Telephones")
  @Expose
  private List<String> phoneNumbers = new ArrayList<>();

  public int getFileNumber() {
    return fileNumber;
  }

  public int getId() {
    return id;
  }

  public List<String> getPhoneNumbers() {
    return phoneNumbers;
  }

  public void addPhoneNumber(String phoneNumber) {
    phoneNumbers.add(phoneNumber);
  }
}
