/*
 * Click handler that asks the fragment's presenter to open the subscription screen for one
 * satellite product. It passes the product id, a localized title and the
 * satelliteExtraActivationDay value from the static data provider.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen

import android.content.Context
import android.view.View
import com.melvelia.nem.R
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.SatelliteProduct
import com.melvelia.nem.ui.splash.domain.StaticDataProvider

/**
 * OfferHistoryClickListener
 *
 * Opens the actual subscription screen listing the satellite orders over the last 30 days
 */
internal class OfferHistoryClickListener(
    private val context: Context,
    private val fragment: SatelliteMainScreenFragment,
    private val satellite: SatelliteProduct
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The presenter is read when the click happens rather than at construction; the product id
        // is converted to text, and the last argument is left empty.
        fragment.presenter.showActualSubscriptionScreen(
            satellite.productId.toString(),
            fragment.getString(R.string.satellite_orders_over_30_days),
            StaticDataProvider.getInstance(context).satelliteExtraActivationDay, ""
        )
    }
}
