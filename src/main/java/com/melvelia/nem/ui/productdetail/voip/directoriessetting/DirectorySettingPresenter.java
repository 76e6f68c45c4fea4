/*
 * Wires the directory-setting screen to two use cases. Loading runs GetDirectorySettingUseCase and
 * hands the response body to the view; saving runs UpdateDirectorySettingUseCase and then returns
 * to the previous screen. Each call builds a new APIDirectorySettingRepository and runs through
 * the inherited use-case handler, whose callback reaches the view.
 */
package com.melvelia.nem.ui.productdetail.voip.directoriessetting;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.directoriessetting.domain.GetDirectorySettingUseCase;
import com.melvelia.nem.ui.productdetail.voip.directoriessetting.domain.UpdateDirectorySettingUseCase;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Directory;

public class DirectorySettingPresenter extends AbsPresenter<DirectorySettingContract.View> implements DirectorySettingContract.Presenter {

    DirectorySettingPresenter(DirectorySettingContract.View view, AbsFragment screenNavigator) {
        super(view, screenNavigator);
    }

    @Override
    public void getDirectorySetting(ProductDetailRequest request) {
        // The request's customer id is passed as the use case's user id, and response.body() is
        // handed to the view unchanged.
        mUseCaseHandler.newUseCaseCall(
                new GetDirectorySettingUseCase(request.getCustomerId(), request.getProductId(), new APIDirectorySettingRepository()))
                .execute(response -> mView.showDirectorySetting(response.body()));
    }

    @Override
    public void saveDirectorySetting(ProductDetailRequest request, Directory directory) {
        // The save response is ignored, and the view receives the same Directory object that was
        // sent.
        mUseCaseHandler.newUseCaseCall(
                new UpdateDirectorySettingUseCase(request.getCustomerId(), request.getProductId(), directory, new APIDirectorySettingRepository()))
                .execute(response -> mView.backToPreviousScreen(directory));
    }
}
