/*
 * Row data for the product list, fixed at construction except des, which setDes can replace later.
 * The constructor takes seven values and sets every field except number.
 */
package com.melvelia.nem.ui.productlist;

import com.melvelia.nem.R;

/**
 * One row of the product list: the product's id, label, type, icon and state.
 */
public class ProductViewModel {

    private final String id;
    private final String clientLabel;
    private final String type;
    private final int icon;
    /**
     * des is the one field with a setter, so a row's des text can change after the row is built.
     */
    private String des;
    private final boolean active;
    private final String userid;
    private String number;

    public ProductViewModel(String id, String clientLabel, String type, int icon, String des, boolean active, String userid) {
        this.id = id;
        this.clientLabel = clientLabel;
        this.type = type;
        this.icon = icon;
        this.des = des;
        this.active = active;
        this.userid = userid;
    }

    public String getId() {
        return id;
    }

    public String getClientLabel() {
        return clientLabel;
    }

    public String getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Every row returns the same right-arrow drawable whatever the product, so this value is not
     * stored per instance.
     */
    public int getIconRight() {
        return R.drawable.ic_arrow_right_24dp;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isActive() {
        return active;
    }

    public String getUserid() {
        return userid;
    }

    public String getNumber() {
        return number;
    }
}
