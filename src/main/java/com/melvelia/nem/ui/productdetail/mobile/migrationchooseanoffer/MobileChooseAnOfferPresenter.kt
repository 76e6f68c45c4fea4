/*
 * Loads the offers a product can migrate to and removes the customer's current offer before
 * handing them to the view. The options call always runs, while the offer-detail call runs only
 * when no current offer code was given and then fills it in. Each success calls showOffers, which
 * waits until both the options response and the current offer are known, so the two calls can
 * finish in either order.
 */
package com.melvelia.nem.ui.productdetail.mobile.migrationchooseanoffer

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.mobile.detail.APIMobileDetailRepository
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse
import com.melvelia.nem.ui.productdetail.mobile.migrationchooseanoffer.domain.GetMobileOfferUseCase
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.APIGetMobileOfferDetailRepository
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.GetMobileOfferDetailUseCase
import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.OfferMigrationResponse

import retrofit2.Response

class MobileChooseAnOfferPresenter(view: MobileChooseAnOfferContract.View,
                                   fragment: AbsFragment,
                                   var currentOffer: String?)
    : AbsPresenter<MobileChooseAnOfferContract.View>(view, fragment), MobileChooseAnOfferContract.Presenter {

    /**
     * Stays null until the options call succeeds, and showOffers does nothing before then.
     */
    private var mobileOptionResponse: Response<MobileOptionResponse>? = null

    override fun getOffers(userId: String, offer: String) {
        val getMobileChooseAnOfferUseCase = GetMobileOfferUseCase(APIMobileDetailRepository(), userId, offer)

        mUseCaseHandler.newUseCaseCall(getMobileChooseAnOfferUseCase)
                .execute(object : com.melvelia.nem.usecase.Response.Listener<Response<MobileOptionResponse>> {
                    override fun onSuccess(response: Response<MobileOptionResponse>) {
                        mobileOptionResponse = response
                        showOffers()
                    }
                })
        // A null current offer means it is still unknown. The detail call replaces it with the
        // response's offer code, or with an empty string when that code is missing, so showOffers
        // is no longer blocked.
        if (currentOffer == null) {
            mUseCaseHandler.newUseCaseCall(GetMobileOfferDetailUseCase(APIGetMobileOfferDetailRepository(), userId, offer))
                    .execute(object : com.melvelia.nem.usecase.Response.Listener<Response<OfferMigrationResponse>> {
                        override fun onSuccess(response: Response<OfferMigrationResponse>) {
                            currentOffer = ""
                            currentOffer = response.body()?.currentOffer?.offerCode ?: ""
                            showOffers()
                        }
                    })
        }
    }

    private fun showOffers() {
        // Nothing is shown when the body is null or has no options.
        if (mobileOptionResponse == null || currentOffer == null) return
        val response = mobileOptionResponse!!.body()
        if (response != null) {
            val anOffers = response.options
            if (anOffers != null && !anOffers.isEmpty()) {
                // Codes are compared ignoring case: with current offer "abc", options coded "ABC"
                // and "XYZ" leave only "XYZ". The full body is passed along as well.
                mView.showOffers(mobileOptionResponse!!.body()!!, anOffers.filter { !currentOffer.equals(it.optionCode, true) })
            }
        }
    }
}
