/*
 * Wraps one call-forward update as a use case. The constructor captures the repository, the two
 * ids and the CallForward, and executeBackgroundWork hands them to the repository's updateSetting,
 * returning its bodiless Retrofit response. getMethod reports PUT and isOpenNewScreen reports
 * false to the AbsUseCase base.
 */
package com.melvelia.nem.ui.productdetail.voip.forwardsetting.domain;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.CallForward;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class UpdateVoIPCallForwardSettingUseCase extends AbsUseCase<Response<Void>> {

    private final UpdateVoIPCallForwardSettingRepository mRepository;
    private final String mUserId;
    private final String mProductId;

    private final CallForward mCallForward;

    public UpdateVoIPCallForwardSettingUseCase(UpdateVoIPCallForwardSettingRepository repository, String tokenId
            , String paulId, CallForward callForward) {
        mRepository = repository;
        mCallForward = callForward;
        // tokenId is stored as mUserId and paulId as mProductId, and executeBackgroundWork passes
        // them back in that same order.
        mUserId = tokenId;
        mProductId = paulId;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        return mRepository.updateSetting(mUserId, mProductId, mCallForward);
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    @Override
    public boolean isOpenNewScreen() {
        return false;
    }
}
