/*
 * Loads a subscription's extra-data offers and turns them into row models for the view.
 * getGigaConsumptions builds a request with the signed-in user's id and runs GetGigaInfoUseCase
 * with the network repository through the use-case handler. The response body is then passed to
 * handleGigaPlusResponse, which stores the response and the row models. The per-position calls
 * showSubscribeScreen and getDescription read that stored state, so they depend on a successful
 * load first.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.Subscription;
import com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.PreviewPurchaseFragment;
import com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.PreviewPurchaseParameter;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoRequest;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoUseCase;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GigaExtraInfoResponse;

import java.util.ArrayList;
import java.util.List;

class SubscribeGigaPlusPresenter extends AbsPresenter<SubscribeGigaPlusContract.View>
        implements SubscribeGigaPlusContract.Presenter {

    /**
     * Latest non-null response; it is passed whole to the purchase preview together with the
     * chosen position.
     */
    private GigaExtraInfoResponse gigaInfoResponse;
    private List<SubscribeGigaPlusViewModel> modelViews;


    SubscribeGigaPlusPresenter(SubscribeGigaPlusContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getGigaConsumptions(String subscriptionId, String type) {
        GetGigaInfoRequest getGigaInfoRequest = new GetGigaInfoRequest(AuthRepository.getInstance().getUserId(), subscriptionId, type);
        mUseCaseHandler.newUseCaseCall(new GetGigaInfoUseCase(
                new APIGetGigaInfoRespository(),
                getGigaInfoRequest))
                .execute(next -> handleGigaPlusResponse(next.body()));
    }


    /**
     * A null body leaves the earlier state and the view untouched. showSubscribes must run before
     * showPurchaseInfo because the fragment creates the purchase-info text view while building the
     * list header.
     */
    private void handleGigaPlusResponse(GigaExtraInfoResponse gigaInfoResponse) {
        if (gigaInfoResponse != null) {
            this.gigaInfoResponse = gigaInfoResponse;
            modelViews = convertSubscriptions(gigaInfoResponse.getExtras());
            mView.showSubscribes(modelViews);
            mView.showPurchaseInfo(gigaInfoResponse.getPurchaseInformation());

        }
    }

    /**
     * Creates one row model per extra, in the same order, so a row position also indexes the
     * response's extras list.
     */
    private List<SubscribeGigaPlusViewModel> convertSubscriptions(List<Subscription> extras) {
        List<SubscribeGigaPlusViewModel> viewModels = new ArrayList<>();
        for (Subscription subscription : extras) {
            SubscribeGigaPlusViewModel subscribeGigaPlusViewModel = new SubscribeGigaPlusViewModel(mActivity, subscription);
            viewModels.add(subscribeGigaPlusViewModel);
        }
        return viewModels;
    }


    @Override
    public void showSubscribeScreen(String subscriptionName, String subscriptionId, int pos) {

        // The preview gets the whole response plus the position rather than a single extra. The
        // option name passed alongside comes from the row model at pos.
        PreviewPurchaseParameter parameter = new PreviewPurchaseParameter(gigaInfoResponse, pos);
        parameter.setName(subscriptionName);
        parameter.setSubscriptionId(subscriptionId);
        PreviewPurchaseFragment previewPurchaseFragment = PreviewPurchaseFragment
                .newInstance(parameter, modelViews.get(pos).getGigaOption());
        new HomeFragmentTransaction(mActivity).add(previewPurchaseFragment);
    }

    @Override
    public String getDescription(int position) {
        // Any position outside 0..size-1, or a call before offers have loaded, returns an empty
        // string. For example, with three rows, both 3 and -1 give "".
        if (modelViews == null || modelViews.isEmpty() || modelViews.size() <= position || position <= -1){
            return "";
        } else{
            return modelViews.get(position).getDescription();
        }
    }
}
