/*
 * Read-only access by position to a sized sequence of items.
 */
package com.melvelia.nem.ui.common.adapter;

public interface ItemDataProvider<T> {

    int getSize();

    T getItem(int position);

}
