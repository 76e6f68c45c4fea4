/*
 * Pairs a presenter that loads satellite equipment by user and product id with a view that
 * receives it.
 */
package com.melvelia.nem.ui.productdetail.satkit.launchmeasure

import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.SatelliteEquipment

class SatKitLaunchMeasureContract {
    interface View {
        fun updateSatKit(satKit: SatelliteEquipment)
    }

    interface Presenter {
        fun getSatKit(userId: String, productId: String)
    }
}
