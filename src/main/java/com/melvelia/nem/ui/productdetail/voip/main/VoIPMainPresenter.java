/*
 * Presents the VoIP main screen by running use cases through the inherited mUseCaseHandler and
 * passing their results to mView. Loading the detail sends the server's Date header along with the
 * body. Toggling the permanent secret updates the switch only after the request finishes: it keeps
 * the requested state on success and reverts to the opposite state on error.
 */
package com.melvelia.nem.ui.productdetail.voip.main;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.main.domain.GetVoIPMainUseCase;
import com.melvelia.nem.ui.productdetail.voip.main.domain.UpdateVoIPPermanentSecretUseCase;
import com.melvelia.nem.utils.DateTimeUtils;

import java.util.Date;

class VoIPMainPresenter extends AbsPresenter<VoIPMainContract.View> implements VoIPMainContract.Presenter {

    VoIPMainPresenter(VoIPMainContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getVoIPDetail(ProductDetailRequest request) {
        // Only the product and customer ids are copied into a fresh request, so the caller's
        // object is never handed to the use case.
        ProductDetailRequest productDetailRequest = new ProductDetailRequest(request.getProductId(), request.getCustomerId());
        mUseCaseHandler.newUseCaseCall(new GetVoIPMainUseCase(new VoIPProductRepositoryImpl(), productDetailRequest))
                .execute(voIPProductResponse -> {
                    // The Date header of the response is parsed and shown next to the body, so the
                    // view receives the server's time and not the device clock.
                    final Date date = DateTimeUtils.parseHeader(voIPProductResponse.headers().get("Date"));
                    mView.showVoIPDetail(voIPProductResponse.body(), date);
                });
    }

    @Override
    public void changePermanentSecret(ProductDetailRequest request, boolean isChecked) {
        // This changes the caller's request object, and the flag stays set on it after the call.
        request.setPermanentSecretStatus(isChecked);
        mUseCaseHandler.newUseCaseCall(new UpdateVoIPPermanentSecretUseCase(new VoIPProductRepositoryImpl(), request))
                .errorListener((error, useCase) -> {
                    // On failure the switch returns to its previous state, for example back to off
                    // when isChecked was true.
                    mView.updatePermanentSecretStatus(!isChecked);
                    return false;
                })
                .execute(response -> mView.updatePermanentSecretStatus(isChecked));
    }
}
