/*
 * Runs the new-measure request as a use case and notifies the view on success. Each
 * requestNewMeasure call builds a fresh use case from a new repository, the user id from
 * AuthRepository and the given subscription. It stores the resulting call and executes it, and
 * cancelRequest cancels the stored call.
 */
package com.melvelia.nem.ui.productdetail.satkit.requestnewmeasure;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.satkit.requestnewmeasure.domain.RequestNewMeasureUseCase;
import com.melvelia.nem.usecase.UseCaseCall;

import retrofit2.Response;

class RequestNewMeasurePresenter extends AbsPresenter<RequestNewMeasureContract.View>
        implements RequestNewMeasureContract.Presenter {

    /**
     * Holds only the most recent call, so each new request replaces the one cancelRequest can
     * reach.
     */
    private UseCaseCall<Response<Void>> mUseCaseCall;

    RequestNewMeasurePresenter(RequestNewMeasureContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void requestNewMeasure(String subscriptionId) {
        mUseCaseCall = mUseCaseHandler.newUseCaseCall(new RequestNewMeasureUseCase(
                new APIRequestNewMeasureRepository(),
                AuthRepository.getInstance().getUserId(),
                subscriptionId));

        mUseCaseCall.execute(response -> mView.showSuccessAndBackToMainScreen());
    }

    @Override
    public void cancelRequest() {
        // Still null if no request was made, for example when the fragment stops before any tap.
        if (mUseCaseCall != null) {
            mUseCaseCall.cancel();
        }
    }
}
