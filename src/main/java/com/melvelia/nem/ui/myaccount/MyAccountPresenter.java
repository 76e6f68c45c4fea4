/*
 * Loads the account menu entries for the view by running a use case backed by the raw-resource
 * repository, then passes the response body to showInformation.
 */
package com.melvelia.nem.ui.myaccount;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.myaccount.domain.GetAccountInformationUseCase;

class MyAccountPresenter extends AbsPresenter<MyAccountContract.View> implements MyAccountContract.Presenter {


    MyAccountPresenter(MyAccountContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getInformation() {

        FakeAPIGetAccountInformationRepository fakeApiRepository = new FakeAPIGetAccountInformationRepository(mActivity);

        // get account information
        GetAccountInformationUseCase getAccountInformationUseCase
                = new GetAccountInformationUseCase(fakeApiRepository, "");

        // The callback skips a null response. A non-null response passes its body, which
        // showInformation accepts even when null. The repository built above does not read the
        // userId it is given.
        mUseCaseHandler.newUseCaseCall(getAccountInformationUseCase)
                .execute(response -> {
                    if (response != null) {
                        mView.showInformation(response.body());
                    }
                });
    }
}
