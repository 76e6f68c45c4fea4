/*
 * Drives the linked-offer flow. getMobileLinkedOffer fetches offers through a use case and shows
 * them. migrateLine sends a migration for a given offer response and then sends the view to the
 * main mobile screen. Both run through the inherited use case handler with a fresh
 * APIMobileDetailRepository. getMobileLinkedOffer keeps the last non-null body in
 * mobileOptionResponse, while migrateLine works only from its argument.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.GetMobileLinkedOfferUseCase
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.MigrateMobileLineUseCase
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse
import com.melvelia.nem.usecase.Response

class MobileLinkedOfferPresenter (view: MobileLinkedOfferContract.View,
                                  fragment: AbsFragment) : AbsPresenter<MobileLinkedOfferContract.View>(view, fragment),
                                        MobileLinkedOfferContract.Presenter {

    /**
     * Set only when a fetch returns a non-null body. It stays null until then and is never
     * cleared.
     */
    private var mobileOptionResponse : MobileOptionResponse? = null

    override fun getMobileLinkedOffer(userId: String, contractId: String) {
        mUseCaseHandler.newUseCaseCall(GetMobileLinkedOfferUseCase(APIMobileDetailRepository(),
                userId, contractId))
                .execute(object : Response.Listener<retrofit2.Response<MobileOptionResponse>>{
                    override fun onSuccess(response: retrofit2.Response<MobileOptionResponse>) {
                            // A null body leaves both the stored field and the view untouched, so
                            // the screen keeps whatever it showed before.
                            if(response.body() != null){
                                mobileOptionResponse = response.body()!!
                                mView.displayMobileLinkedOffer(response.body()!!)
                            }
                    }
                })
    }

    /**
     * The parameter shadows the field of the same name, so this method reads the caller's object,
     * not the stored one.
     */
    override fun migrateLine(userId: String, contractId: String, mobileOptionResponse: MobileOptionResponse) {
        // Migration needs an option code, so when options is null or empty nothing is sent and the
        // view is not notified.
        if(mobileOptionResponse.options != null && mobileOptionResponse.options.isNotEmpty()) {
            mUseCaseHandler.newUseCaseCall(MigrateMobileLineUseCase(APIMobileDetailRepository(),
                    userId, contractId, mobileOptionResponse.offerCode, mobileOptionResponse.options[0].optionCode))
                    .execute(object : Response.Listener<retrofit2.Response<Void>> {
                        override fun onSuccess(response: retrofit2.Response<Void>) {
                            mView.goToMobileMainScreen()
                        }
                    })
        }
    }
}
