/*
 * Loads one mandate's detail for the view. Each request wraps a new backend repository in a new
 * GetMandateDetailUseCase and runs it through the inherited use case handler. A non-null response
 * body is passed to showMandateDetail.
 */
package com.melvelia.nem.ui.myaccount.mandate.mandatedetail;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.myaccount.mandate.domain.data.Mandate;
import com.melvelia.nem.ui.myaccount.mandate.mandatedetail.domain.GetMandateDetailUseCase;

/**
 * Presenter to handler get mandate detail
 */

class MandateDetailPresenter extends AbsPresenter<MandateDetailContract.View> implements MandateDetailContract.Presenter {

    MandateDetailPresenter(MandateDetailContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getMandateDetail(String userId, String mandateId) {

        mUseCaseHandler.newUseCaseCall(
                new GetMandateDetailUseCase(new APIGetMandateDetailRepository(),
                        userId,
                        mandateId)).execute(response -> {
                    Mandate mandate = response.body();
                    // A response with no body shows nothing, so the view keeps its root layout
                    // hidden.
                    if (mandate != null) {
                        mView.showMandateDetail(mandate);
                    }
                });
    }
}
