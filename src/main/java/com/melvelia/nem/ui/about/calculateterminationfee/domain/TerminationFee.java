/*
 * Holds one termination-fee result as six strings with plain getters and setters;
 * ValidateTerminationFeeUseCase returns it inside a Retrofit Response. Amounts, durations and
 * month counts are kept as text, so nothing here parses or checks them, and a field that is never
 * set stays null.
 */
package com.melvelia.nem.ui.about.calculateterminationfee.domain;

public class TerminationFee {
  private String contractDuration;
  private String nbMonthsLeft ;
  private String offerName ;
  private String penaltyPrice;
  private String terminationPrice ;
  private String totalPrice ;

  public String getContractDuration() {
    return contractDuration;
  }

  public void setContractDuration(String contractDuration) {
    this.contractDuration = contractDuration;
  }

  public String getNbMonthsLeft() {
    return nbMonthsLeft;
  }

  public void setNbMonthsLeft(String nbMonthsLeft) {
    this.nbMonthsLeft = nbMonthsLeft;
  }

  public String getOfferName() {
    return offerName;
  }

  public void setOfferName(String offerName) {
    this.offerName = offerName;
  }

  public String getTerminationPrice() {
    return terminationPrice;
  }

  public void setTerminationPrice(String terminationPrice) {
    this.terminationPrice = terminationPrice;
  }

  public String getPenaltyPrice() {
    return penaltyPrice;
  }

  public void setPenaltyPrice(String penaltyPrice) {
    this.penaltyPrice = penaltyPrice;
  }

  public String getTotalPrice() {
    return totalPrice;
  }

  public void setTotalPrice(String totalPrice) {
    this.totalPrice = totalPrice;
  }
}
