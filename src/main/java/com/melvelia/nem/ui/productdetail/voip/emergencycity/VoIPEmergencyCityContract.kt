/*
 * Pairs the presenter's emergency-city request with the view callback, which receives a nullable
 * city that the view must handle.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity

class VoIPEmergencyCityContract {

    interface Presenter {

        fun getEmergencyCity(request: ProductDetailRequest)
    }

    interface View {

        fun showEmergencyCity(emergencyCity: EmergencyCity?)
    }
}
