/*
 * Holds one booster entry's display fields as strings plus an exhaustion flag, with identity and
 * ordering both keyed on realDate alone. Because equals, hashCode and compareTo read only
 * realDate, two entries that differ in every other field still count as equal, so a set keeps just
 * one of them and a sort places them side by side.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga;

import java.util.Objects;

class GigaBoosterViewModel implements Comparable<GigaBoosterViewModel> {

    private String date;
    private String state;
    private String type;
    private String periodLabel;
    private String currentValue;
    private String maxValue;
    private boolean isExhaustion;
    /**
     * Starts as the empty string rather than null, so compareTo works on entries whose setter was
     * never called; an empty realDate sorts before any non-empty one.
     */
    private String realDate = "";
    private String activeUntil;
    private String usagePeriod;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public boolean isExhaustion() {
        return isExhaustion;
    }

    public void setExhaustion(boolean exhaustion) {
        isExhaustion = exhaustion;
    }

    public String getRealDate() {
        return realDate;
    }

    public void setRealDate(String realDate) {
        this.realDate = realDate;
    }

    @Override
    public int compareTo(GigaBoosterViewModel gigaBoosterViewModel) {
        // Plain lexicographic String order, not numeric or calendar order: "10" sorts before "9"
        // because '1' < '9', so realDate strings sort by time only when they share a fixed-width
        // layout with the largest unit first.
        return this.realDate.compareTo(gigaBoosterViewModel.getRealDate());
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }
        // Exact class match rather than instanceof, so a subclass instance never equals a base
        // instance.
        if (getClass() != obj.getClass()) {
            return false;
        }

        final GigaBoosterViewModel other = (GigaBoosterViewModel) obj;

        // Null-aware comparison of realDate, consistent with Objects.hash(realDate) below, so
        // equal entries share a hash code.
        return this.realDate == null ? other.realDate == null : realDate.equals(other.realDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(realDate);
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsagePeriod(String usagePeriod) {
        this.usagePeriod = usagePeriod;
    }

    public String getUsagePeriod() {
        return this.usagePeriod;
    }

    public String getActiveUntil() {
        return activeUntil;
    }

    public void setActiveUntil(String activeUntil) {
        this.activeUntil = activeUntil;
    }

    public String getPeriodLabel() {
        return periodLabel;
    }

    public void setPeriodLabel(String periodLabel) {
        this.periodLabel = periodLabel;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
