/*
 * Loads a product's call history by running a GetCallHistoryUsecase through the inherited use-case
 * handler, then passes the response body to the view. A new repository and use case are built for
 * every request.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports;

import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports.domain.GetCallHistoryUsecase;

public class VoipCallHistoryPresenter extends AbsPresenter<VoIPCallHistoryConsumptionReportContract.View>
        implements VoIPCallHistoryConsumptionReportContract.Presenter {
    public VoipCallHistoryPresenter(VoIPCallHistoryConsumptionReportContract.View view,
                                    VoIPCallHistoryConsumptionReportFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getCallHistory(ProductDetailRequest productDetailRequest) {
        mUseCaseHandler
                .newUseCaseCall(new GetCallHistoryUsecase(new GetCallHistoryRepositoryImpl(),
                        productDetailRequest))
                .execute(response -> {
                            // The view may be gone by the time the response arrives, and the
                            // update is skipped then. Retrofit's body() is null for an
                            // unsuccessful response, and if such a response reaches this point the
                            // null is passed on as is.
                            if (mView != null) {
                                mView.showHistory(response.body());
                            }
        });
    }
}
