/*
 * Lets a screen handle a back press itself; returning true means the press was consumed.
 */
package com.melvelia.nem.ui.common;

public interface OnBackPressListener {

   boolean onBackPress();
}
