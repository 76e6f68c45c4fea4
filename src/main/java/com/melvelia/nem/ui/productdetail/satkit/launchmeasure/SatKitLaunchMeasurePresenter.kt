/*
 * Loads satellite equipment for a user and product and passes it to the view. getSatKit builds the
 * use case with a new API repository each call and runs it through the inherited use case handler.
 * The view is updated only when the response has a body.
 */
package com.melvelia.nem.ui.productdetail.satkit.launchmeasure

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.APIGetSatKitMainRepository
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.GetSatKitMainProductUseCase
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.SatelliteEquipment
import com.melvelia.nem.usecase.Response

class SatKitLaunchMeasurePresenter(view: SatKitLaunchMeasureContract.View, fragment: AbsFragment) :
    AbsPresenter<SatKitLaunchMeasureContract.View>(view, fragment), SatKitLaunchMeasureContract.Presenter {
    override fun getSatKit(userId: String, productId: String) {
        mUseCaseHandler.newUseCaseCall(
            GetSatKitMainProductUseCase(
                APIGetSatKitMainRepository(),
                userId,
                productId
            )
        ).execute(object : Response.Listener<retrofit2.Response<SatelliteEquipment>> {
            override fun onSuccess(response: retrofit2.Response<SatelliteEquipment>) {
                // A response without a body leaves the view unchanged, and the listener reacts
                // only to success.
                if (response.body() != null) {
                    mView.updateSatKit(response.body()!!)
                }
            }
        })
    }
}
