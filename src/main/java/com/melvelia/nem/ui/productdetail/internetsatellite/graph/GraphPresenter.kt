/*
 * Requests satellite consumption data and hands the returned string to the view. Each
 * getConsumption call builds a fresh repository and use case, runs them through the inherited
 * mUseCaseHandler, and on success passes the response body to the view's showContent.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.graph

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.internetsatellite.graph.domain.GetInternetSatConsumptionUsecase
import com.melvelia.nem.ui.productdetail.internetsatellite.graph.domain.IConsumptionChartView
import com.melvelia.nem.ui.productdetail.internetsatellite.graph.domain.InternetSatConsumptionRepositoryImpl
import com.melvelia.nem.usecase.Response

class GraphPresenter(view: IConsumptionChartView, fragment: AbsFragment) :
    AbsPresenter<IConsumptionChartView>(view, fragment) {

  fun getConsumption(request: ProductDetailRequest) {
    mUseCaseHandler.newUseCaseCall(
        GetInternetSatConsumptionUsecase(InternetSatConsumptionRepositoryImpl(), request))
        .execute(object : Response.Listener<retrofit2.Response<String>> {
          override fun onSuccess(response: retrofit2.Response<String>) {
            // The body string goes straight to the view, which in
            // WebviewDrawConsumptionChartActivity is loaded into the WebView as HTML.
            mView.showContent(response.body()!!)
          }
        })
  }
}
