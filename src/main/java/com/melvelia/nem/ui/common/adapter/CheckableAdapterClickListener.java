/*
 * Callback receiving a clicked row's view and its position.
 */
package com.melvelia.nem.ui.common.adapter;

import android.view.View;

public interface CheckableAdapterClickListener {

    void onItemClicked(View view, int position);

}
