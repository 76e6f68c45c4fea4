/*
 * Holds outgoing call settings for several number categories: each is a String value paired with
 * an active flag, plus two extra String fields tied to the paid numbers. The getters and setters
 * read and write the fields with no checks, so any String may be null. Equality and hashing use
 * different fields. equals compares only the active flags, while hashCode is built only from the
 * String values.
 */
package com.melvelia.nem.ui.productdetail.voip.outgoingcallsetting;

import java.util.Objects;

class OutGoingCallSettingViewModel {

    private String franceMobile;

    private boolean franceMobileActive;

    private String freeNumber;

    private boolean freeNumberActive;

    private String paidNumber;

    private boolean paidNumberActive;

    /**
     * Second paid-number entry. It has its own active flag, paidNumberActive2.
     */
    private String paidNumber2;

    private boolean paidNumberActive2;

    private String internationalNumber;

    private boolean internationalNumberActive;

    /**
     * Has no active flag of its own, and neither this nor paidNumberSub2 affects equals.
     */
    private String paidNumberSub;

    private String paidNumberSub2;

    public String getFranceMobile() {
        return franceMobile;
    }

    public void setFranceMobile(String franceMobile) {
        this.franceMobile = franceMobile;
    }

    public boolean isFranceMobileActive() {
        return franceMobileActive;
    }

    public void setFranceMobileActive(boolean franceMobileActive) {
        this.franceMobileActive = franceMobileActive;
    }

    public String getFreeNumber() {
        return freeNumber;
    }

    public void setFreeNumber(String freeNumber) {
        this.freeNumber = freeNumber;
    }

    public boolean isFreeNumberActive() {
        return freeNumberActive;
    }

    public void setFreeNumberActive(boolean freeNumberActive) {
        this.freeNumberActive = freeNumberActive;
    }

    public String getPaidNumber() {
        return paidNumber;
    }

    public void setPaidNumber(String paidNumber) {
        this.paidNumber = paidNumber;
    }

    public boolean isPaidNumberActive() {
        return paidNumberActive;
    }

    public void setPaidNumberActive(boolean paidNumberActive) {
        this.paidNumberActive = paidNumberActive;
    }

    public String getPaidNumber2() {
        return paidNumber2;
    }

    public void setPaidNumber2(String paidNumber2) {
        this.paidNumber2 = paidNumber2;
    }

    public boolean isPaidNumberActive2() {
        return paidNumberActive2;
    }

    public void setPaidNumberActive2(boolean paidNumberActive2) {
        this.paidNumberActive2 = paidNumberActive2;
    }

    public String getInternationalNumber() {
        return internationalNumber;
    }

    public void setInternationalNumber(String internationalNumber) {
        this.internationalNumber = internationalNumber;
    }

    public boolean isInternationalNumberActive() {
        return internationalNumberActive;
    }

    public void setInternationalNumberActive(boolean internationalNumberActive) {
        this.internationalNumberActive = internationalNumberActive;
    }

    public String getPaidNumberSub() {
        return paidNumberSub;
    }

    public void setPaidNumberSub(String paidNumberSub) {
        this.paidNumberSub = paidNumberSub;
    }

    public String getPaidNumberSub2() {
        return paidNumberSub2;
    }

    public void setPaidNumberSub2(String paidNumberSub2) {
        this.paidNumberSub2 = paidNumberSub2;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument is never equal. It returns false before getClass is called on it.
        if (o == null) {
            return false;
        }
        // Exact class match is required, so an instance of a subclass is never equal to an
        // instance of this class.
        if (getClass() != o.getClass()) {
            return false;
        }
        final OutGoingCallSettingViewModel other = (OutGoingCallSettingViewModel) o;
        // Only the five flags are compared. For example, two instances that both have just
        // franceMobileActive true are equal even if franceMobile is "A" in one and "B" in the
        // other.
        return other.isFranceMobileActive() == isFranceMobileActive() &&
                other.isFreeNumberActive() == isFreeNumberActive() &&
                other.isPaidNumberActive() == isPaidNumberActive() &&
                other.isPaidNumberActive2() == isPaidNumberActive2() &&
                other.isInternationalNumberActive() == isInternationalNumberActive();
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null elements and depends on argument order. The active flags do
        // not contribute, so toggling a flag leaves the hash unchanged.
        return Objects.hash(franceMobile, freeNumber, paidNumber, paidNumberSub, paidNumber2, paidNumberSub2, internationalNumber);
    }
}
