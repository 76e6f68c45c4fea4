/*
 * Loads and updates the satellite kit for one user subscription and reports the results to the
 * view. Each call wraps a fresh APIGetSatKitMainRepository in a use case and runs it through
 * mUseCaseHandler. getSatKitInfo caches the returned equipment in mSatelliteEquipment and then
 * shows it. updateSatKitInfo only signals completion.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.GetSatKitMainProductUseCase
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.SatKitMainRepository
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.SatelliteEquipment
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.UpdateSatKitMainProductUseCase
import com.melvelia.nem.usecase.Response

class SatKitMainPresenter(view: SatKitMainContract.View, fragment : AbsFragment) : AbsPresenter<SatKitMainContract.View>(view, fragment), SatKitMainContract.Presenter{
    /**
     * Holds the last non-null equipment body. It stays null until a fetch returns a body.
     */
    private var mSatelliteEquipment : SatelliteEquipment? = null
    override fun getSatKitInfo(userId: String, subscriptionId: String, isCheckConnection: Boolean) {
        mUseCaseHandler
            .newUseCaseCall(
                GetSatKitMainProductUseCase(
                    APIGetSatKitMainRepository(),
                    userId,
                    subscriptionId
                )
            ).execute(object : Response.Listener<retrofit2.Response<SatelliteEquipment>>{
                override fun onSuccess(response: retrofit2.Response<SatelliteEquipment>) {
                    // Retrofit gives a null body for unsuccessful HTTP responses even inside
                    // onSuccess. In that case the view is not updated and the cached value is
                    // kept.
                    if (response.body() != null){
                        mSatelliteEquipment = response.body()
                        // The !! cannot fail here because the field was just set from a non-null
                        // body. isCheckConnection is passed through unchanged.
                        mView.showSatKitInfo(mSatelliteEquipment!!, isCheckConnection)
                    }
                }
            })
    }

    override fun updateSatKitInfo(userId: String, subscriptionId: String) {
        mUseCaseHandler
            .newUseCaseCall(
                UpdateSatKitMainProductUseCase(
                    APIGetSatKitMainRepository(),
                    userId,
                    subscriptionId
                )
            ).execute(object : Response.Listener<retrofit2.Response<Void>>{
                override fun onSuccess(response: retrofit2.Response<Void>) {
                    // The response body is Void, so only the fact that the call completed matters.
                    mView.updateSatKitSuccess()
                }
            })
    }

}
