/*
 * Drives the fixed-IP screen. getBuyAFixIPInfo runs a BuyAFixIPUseCase backed by the network
 * repository and hands the response body to the view. The two receive methods push the email or
 * letter purchase-form fragment for the given product.
 */
package com.melvelia.nem.ui.productdetail.adsl.buyafixip;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain.BuyAFixIPInfoRequest;
import com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain.BuyAFixIPUseCase;
import com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain.data.BuyAFixIPInfo;
import com.melvelia.nem.ui.productdetail.adsl.purchasebyemail.PurchaseByEmailFragment;
import com.melvelia.nem.ui.productdetail.adsl.purchasebyletter.PurchaseADSLByLetterFragment;
import com.melvelia.nem.usecase.Response;

class BuyAFixIPPresenter extends AbsPresenter<BuyAFixIPView> {

    /**
     * Holds the last body delivered on success, which may be null.
     */
    private BuyAFixIPInfo fixIPInfo;

    BuyAFixIPPresenter(BuyAFixIPView view, AbsFragment fragment) {
        super(view, fragment);
    }

    void getBuyAFixIPInfo(String userId, String productId) {
        BuyAFixIPInfoRequest fixIPInfoRequest = new BuyAFixIPInfoRequest(userId, productId);

        // A new repository and a new use case are built for every call. Only a success listener is
        // passed here.
        mUseCaseHandler.newUseCaseCall(
                new BuyAFixIPUseCase(new APIGetIPPriceRepository(), fixIPInfoRequest))
                .execute(new Response.Listener<retrofit2.Response<BuyAFixIPInfo>>() {
            @Override
            public void onSuccess(retrofit2.Response<BuyAFixIPInfo> result) {
                // Retrofit gives a null body for an unsuccessful HTTP response, and the view
                // ignores that case.
                fixIPInfo = result.body();
                mView.showBuyAFixIPInfo(fixIPInfo);
            }
        });

    }


    void receivePurchaseFormViaEmail(String productId) {
        new HomeFragmentTransaction(mActivity).add(PurchaseByEmailFragment.newInstance(productId));
    }


    void receivePurchaseFormViaLetter(String productId) {
        new HomeFragmentTransaction(mActivity).add(PurchaseADSLByLetterFragment.newInstance(productId));

    }
}
