/*
 * Lets a recycler item report which view type it is drawn with.
 */
package com.melvelia.nem.ui.common.adapter.recycleritem;

public interface BaseItemView {
    int getItemViewType();
}
