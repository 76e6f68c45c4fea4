/*
 * Defines the view and presenter roles of the satellite kit main screen: the presenter loads or
 * updates by user and subscription, and the view receives a possibly null product or a success
 * notice.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain

import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.SatelliteEquipment
import com.melvelia.nem.usecase.Screen

class SatKitMainContract {
    interface View : Screen {
        fun showSatKitInfo(product: SatelliteEquipment?, isCheckConnection: Boolean)
        fun updateSatKitSuccess()
    }

    interface Presenter {
        fun getSatKitInfo(userId:String, subscriptionId: String, isCheckConnection: Boolean)
        fun updateSatKitInfo(userId: String, subscriptionId: String)
    }
}
