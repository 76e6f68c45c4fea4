/*
 * Fetches offer migration data and hands it to the view. getMobileOfferDetail wraps the API-backed
 * repository in GetMobileOfferDetailUseCase and runs it through the inherited use case handler.
 * The result goes to showOffers, which stores the body, tags the current and new offers with their
 * types and calls the view.
 */
package com.melvelia.nem.ui.productdetail.mobile.offerdetail

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.GetMobileOfferDetailUseCase
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.OfferMigrationResponse

import retrofit2.Response

class MobileOfferDetailPresenter(view: MobileOfferDetailContract.View, fragment: AbsFragment)
    : AbsPresenter<MobileOfferDetailContract.View>(view, fragment), MobileOfferDetailContract.Presenter {

    private lateinit var mOfferResponse: OfferMigrationResponse

    override fun getMobileOfferDetail(userId: String, refContract: String) {
        var mUseCaseHandlerCall = mUseCaseHandler.newUseCaseCall(GetMobileOfferDetailUseCase(
                APIGetMobileOfferDetailRepository(), userId, refContract
        ))
        mUseCaseHandlerCall.execute { response -> showOffers(response) }
    }

    private fun showOffers(offerResponse: Response<OfferMigrationResponse>?) {
        // A null response or empty body ends here without updating the view; past this point
        // currentOffer must be non-null.
        if (offerResponse?.body() == null) return
        this.mOfferResponse = offerResponse!!.body()!!
        // offer types: 1 = current offer, 2 = new offer
        mOfferResponse.currentOffer!!.offerType = 1
        mOfferResponse.newOffer?.offerType = 2
        mView.showMobileOfferDetail(mOfferResponse)
    }
}
