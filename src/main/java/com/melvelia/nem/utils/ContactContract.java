package com.melvelia.nem.utils;

/**
 * One phone entry of the device contacts, as ContactUtils.getAllContacts reads it: display name,
 * number, phone type and its label.
 */
public class ContactContract {

    private final String name;
    private final String number;
    private int type;
    private String label;

    public ContactContract(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
