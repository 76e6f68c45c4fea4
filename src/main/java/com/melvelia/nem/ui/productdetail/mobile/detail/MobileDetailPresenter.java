/*
 * Loads mobile detail for the screen. getMobileDetail builds a GetMobileInfoUseCase from a new
 * APIMobileDetailRepository and the two ids, then runs it through the use-case handler inherited
 * from AbsPresenter. The response body is passed to the view's showMobileDetail.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.GetMobileInfoUseCase;

class MobileDetailPresenter extends AbsPresenter<MobileDetailContract.View> implements MobileDetailContract.Presenter {

  MobileDetailPresenter(MobileDetailContract.View view, AbsFragment fragment) {
    super(view, fragment);
  }

  @Override
  public void getMobileDetail(String mobileId, String contractId) {
    mUseCaseHandler.newUseCaseCall(new GetMobileInfoUseCase(new APIMobileDetailRepository(), mobileId, contractId))
        .execute(response -> mView.showMobileDetail(response.body()));
  }

  @Override
  public void showMobileNameScreen() {

  }
}
