/*
 * Loads a VoIP product's emergency city and passes it to the view. Each request builds a fresh use
 * case and repository, runs them through the inherited use case handler, and forwards the response
 * body on success.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.voip.emergencycity.domain.EmergencyRepositoryImpl
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity
import com.melvelia.nem.usecase.Response
import com.melvelia.nem.usecase.UseCase

class VoIPEmergencyCityPresenter(view: VoIPEmergencyCityContract.View, absFragment: AbsFragment) : AbsPresenter<VoIPEmergencyCityContract.View>(view, absFragment),
                                                                                                    VoIPEmergencyCityContract.Presenter {

    override fun getEmergencyCity(request: ProductDetailRequest) {

        // The listener's type must match the use case result, Response<EmergencyCity>.
        mUseCaseHandler.newUseCaseCall(VoipEmergencyCityUseCase(mRepository = EmergencyRepositoryImpl(),
                                                                mRequest = request)).execute(object : Response.Listener<retrofit2.Response<EmergencyCity>> {

            override fun onSuccess(response: retrofit2.Response<EmergencyCity>?) {
                // Retrofit's body() is null for a non-2xx status, and the response itself may be
                // null, so the view can receive null.
                mView.showEmergencyCity(response?.body())
            }
        })
    }
}
