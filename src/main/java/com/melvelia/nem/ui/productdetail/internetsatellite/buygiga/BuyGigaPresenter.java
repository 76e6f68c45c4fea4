/*
 * Fetches giga extra info for the signed-in user and a subscription, hands it to the view, and
 * later opens the purchase preview from it. getGigaInfo runs GetGigaInfoUseCase through the
 * inherited use case handler and caches the response body in gigaExtraInfoResponse.
 * showPreviewOrderScreen builds its PreviewPurchaseParameter from that cached value, so the
 * preview reflects the most recent reply.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.buygiga;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.PreviewPurchaseFragment;
import com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.PreviewPurchaseParameter;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.APIGetGigaInfoRespository;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoRequest;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoUseCase;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GigaExtraInfoResponse;

public class BuyGigaPresenter extends AbsPresenter<BuyGigaContract.View> implements BuyGigaContract.Presenter {
    /**
     * Null until the first info reply arrives; each later reply replaces it.
     */
    private GigaExtraInfoResponse gigaExtraInfoResponse;

    public BuyGigaPresenter(BuyGigaContract.View pView, AbsFragment pAbsFragment) {
        super(pView, pAbsFragment);
    }

    @Override
    public void getGigaInfo(String subscriptionId, String type) {
        // The request pairs the user id from AuthRepository with the caller's subscription id and
        // type.
        GetGigaInfoRequest getGigaInfoRequest = new GetGigaInfoRequest(
                AuthRepository.getInstance().getUserId(),
                subscriptionId, type
        );

        final APIGetGigaInfoRespository gigaInfoRespository = new APIGetGigaInfoRespository();
        mUseCaseHandler.newUseCaseCall(new GetGigaInfoUseCase(gigaInfoRespository,
                getGigaInfoRequest))
                .execute((resp) -> {
                    gigaExtraInfoResponse = resp.body();
                    mView.showGigaInfo(gigaExtraInfoResponse);
                });
    }

    @Override
    public void showPreviewOrderScreen(String productName, String subscriptionId) {
        PreviewPurchaseParameter item = new PreviewPurchaseParameter(gigaExtraInfoResponse);
        item.setName(productName);
        item.setSubscriptionId(subscriptionId);
        // The preview is added through HomeFragmentTransaction, with an empty string as the second
        // argument to newInstance.
        PreviewPurchaseFragment fragment = PreviewPurchaseFragment.newInstance(item, "");
        new HomeFragmentTransaction(mActivity).add(fragment);
    }
}
