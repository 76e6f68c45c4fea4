/*
 * Callback with no arguments, fired when the checked selection changes.
 */
package com.melvelia.nem.ui.common.adapter;

public interface CheckableAdapterCheckedChangeListener {

    void onCheckedChange();

}
