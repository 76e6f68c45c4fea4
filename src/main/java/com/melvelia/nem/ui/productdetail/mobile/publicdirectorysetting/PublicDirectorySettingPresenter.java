/*
 * Loads and saves the public directory setting for one contract and judges the user's edits before
 * a save. getSetting fetches the value through a get use case, keeps it as the baseline and hands
 * it to the view. saveSetting sends the edited value through a put use case and returns that same
 * value to the view on success. isDataChanged compares against the stored baseline, so it only
 * reports a change after getSetting has delivered a response.
 */
package com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain.GetMobileDirectorySettingUseCase;
import com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain.MobileDirectorySettingImpl;
import com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain.SaveMobileDirectorySettingUseCase;
import com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain.data.PublicDirectorySettingValue;
import com.melvelia.nem.utils.StringUtil;

class PublicDirectorySettingPresenter extends AbsPresenter<PublicDirectorySettingContract.View> implements PublicDirectorySettingContract.Presenter {

    /**
     * Baseline from the last getSetting response; stays null until one arrives.
     */
    private PublicDirectorySettingValue mValueFromServer;
    private String mRefContract;

    PublicDirectorySettingPresenter(PublicDirectorySettingContract.View view, AbsFragment fragment, String refContract) {
        super(view, fragment);
        this.mRefContract = refContract;
    }

    @Override
    public void getSetting() {
        GetMobileDirectorySettingUseCase gmdsuc = new GetMobileDirectorySettingUseCase(AuthRepository.getInstance().getUserId(),
                mRefContract, new MobileDirectorySettingImpl());
        // The baseline is stored before the view is updated, so any check the view runs while
        // showing the setting already sees it.
        mUseCaseHandler.newUseCaseCall(gmdsuc).execute(response -> {
            mValueFromServer = response.body();
            mView.showSetting(response.body());
        });
    }

    @Override
    public void saveSetting(PublicDirectorySettingValue data) {
        SaveMobileDirectorySettingUseCase smdsuc = new SaveMobileDirectorySettingUseCase(AuthRepository.getInstance().getUserId(), mRefContract,
                new MobileDirectorySettingImpl(), data);
        // The response body is ignored; the view receives the object that was submitted.
        mUseCaseHandler.newUseCaseCall(smdsuc).execute(response -> mView.postDataAndBack(data));
    }

    @Override
    public boolean isDataChanged(PublicDirectorySettingValue value) {
        // Returns false while no baseline has loaded, so edits made before the first response are
        // not reported as changes.
        return mValueFromServer != null && !mValueFromServer.equalTo(value);
    }

    @Override
    public boolean isValidData(PublicDirectorySettingValue value) {
        // A profession is required only when the directory and the profession flag are both on;
        // any other combination passes.
        if(value.getFlagActiveDirectory() && value.getFlagProfession())
            return !StringUtil.isNullOrEmpty(value.getProfession());

        return true;
    }
}
