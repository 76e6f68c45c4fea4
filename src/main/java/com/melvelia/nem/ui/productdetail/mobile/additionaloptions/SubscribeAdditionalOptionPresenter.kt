/*
 * Presenter that runs two use cases through the inherited use-case handler and forwards results to
 * the view. getEffectiveDate loads a MobileOptionResponse and passes it to showInfo.
 * subscribeAdditionalOption sends the chosen options and then calls subscribeSuccess. Each call
 * builds a new APIMobileDetailRepository instead of sharing one.
 */
package com.melvelia.nem.ui.productdetail.mobile.additionaloptions

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.mobile.additionaloptions.domain.AdditionalOptionRequest
import com.melvelia.nem.ui.productdetail.mobile.additionaloptions.domain.SubsribeAdditionalOptionUsecase
import com.melvelia.nem.ui.productdetail.mobile.detail.APIMobileDetailRepository
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse
import com.melvelia.nem.ui.productdetail.mobile.migrationchooseanoffer.domain.GetMobileOfferUseCase
import com.melvelia.nem.usecase.Response

class SubscribeAdditionalOptionPresenter(view: SubscribeAdditionalOptionContract.View, fragment: AbsFragment)
    : AbsPresenter<SubscribeAdditionalOptionContract.View>(view, fragment), SubscribeAdditionalOptionContract.Presenter {

    override fun getEffectiveDate(userid: String, ref: String) {
        mUseCaseHandler
                .newUseCaseCall(GetMobileOfferUseCase(APIMobileDetailRepository(), userid, ref))
                .execute(object : Response.Listener<retrofit2.Response<MobileOptionResponse>> {
                    override fun onSuccess(response: retrofit2.Response<MobileOptionResponse>) {
                        // If the body is null, showInfo is never called and the view keeps its
                        // current state.
                        response.body()?.let { mView.showInfo(it) }
                    }
                })
    }


    /**
     * The customer and product ids in productDetailRequest identify the user and contract the
     * options are applied to.
     */
    override fun subscribeAdditionalOption(productDetailRequest: ProductDetailRequest, additionalOptionRequest: AdditionalOptionRequest) {
        mUseCaseHandler
                .newUseCaseCall(SubsribeAdditionalOptionUsecase(productDetailRequest, APIMobileDetailRepository(), additionalOptionRequest))
                .execute(object : Response.Listener<retrofit2.Response<Void>> {
                    // Only success is handled here, and success does not depend on a body, since
                    // Void responses have none.
                    override fun onSuccess(response: retrofit2.Response<Void>) {
                        mView.subscribeSuccess()
                    }
                })
    }

}
