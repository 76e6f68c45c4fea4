/*
 * Holds the three display strings for one mandate row: the formatted mandate name, the IBAN text,
 * and the owner name with non-breaking spaces. MandatePresenter builds these values and
 * MandateAdapter reads them through the getters.
 */
package com.melvelia.nem.ui.myaccount.mandate;

class MandateViewModel {
    private String mandateName;
    private String ibanInfo;
    private String name;

    public MandateViewModel(String mandateName, String ibanInfo, String name) {
        this.mandateName = mandateName;
        this.ibanInfo = ibanInfo;
        this.name = name;
    }

    public String getMandateName() {
        return mandateName;
    }

    public void setMandateName(String mandateName) {
        this.mandateName = mandateName;
    }

    public String getIbanInfo() {
        return ibanInfo;
    }

    public void setIbanInfo(String ibanInfo) {
        this.ibanInfo = ibanInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
