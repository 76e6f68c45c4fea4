/*
 * Holds a current amount, a maximum and a unit label, all set once by the constructor.
 */
package com.melvelia.nem.ui.common.view;

public class StorageItem {

    int current;
    int max;
    String unit;


    public StorageItem(int current, int max, String unit) {
        this.current = current;
        this.max = max;
        this.unit = unit;
    }
}
