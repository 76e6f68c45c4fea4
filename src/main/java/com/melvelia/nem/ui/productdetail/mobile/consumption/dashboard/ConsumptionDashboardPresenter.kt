/*
 * Loads a mobile line's detail for the consumption dashboard and hands it to the view.
 * getMobileDetail builds a GetMobileInfoUseCase over a new APIMobileDetailRepository, runs it
 * through the handler inherited from AbsPresenter, and forwards the response body to
 * refreshConsumptionDetail.
 */
package com.melvelia.nem.ui.productdetail.mobile.consumption.dashboard

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.mobile.detail.APIMobileDetailRepository
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.GetMobileInfoUseCase
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileDetailProduct
import com.melvelia.nem.usecase.Response

class ConsumptionDashboardPresenter(view: ConsumptionDashboardContract.View,
                              fragment: AbsFragment) : AbsPresenter<ConsumptionDashboardContract.View>(view, fragment),
                                                                    ConsumptionDashboardContract.Presenter {

    override fun getMobileDetail(userId : String, productId : String){
        // A new repository is created on every call, so nothing is cached between requests.
        mUseCaseHandler.newUseCaseCall(GetMobileInfoUseCase(APIMobileDetailRepository(),
                userId,
                productId))
                .execute(object : Response.Listener<retrofit2.Response<MobileDetailProduct>>{
                    override fun onSuccess(response: retrofit2.Response<MobileDetailProduct>) {
                        // body() is passed on without a null check, so refreshConsumptionDetail
                        // must accept null.
                        mView.refreshConsumptionDetail(response.body())
                    }
                })
    }
}
