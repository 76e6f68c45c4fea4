/*
 * Loads the user's account details from the network repository through a use case, then passes the
 * response body to the view's displayAccountInfo.
 */
package com.melvelia.nem.ui.myaccount.accountinformation;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.myaccount.accountinformation.domain.GetAccountInformationRequest;
import com.melvelia.nem.ui.myaccount.accountinformation.domain.GetAccountInformationUseCase;

public class AccountInformationPresenter
        extends AbsPresenter<AccountInformationContract.View> implements AccountInformationContract.Presenter {

    AccountInformationPresenter(AccountInformationContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    /**
     * A new request and repository are built on every call, so each call to this method issues its
     * own HTTP request for the given userId.
     */
    @Override
    public void getAccountInformation(String userId) {
        GetAccountInformationRequest request = new GetAccountInformationRequest(userId);
        APIGetAccountInformationRepository repository = new APIGetAccountInformationRepository();
        mUseCaseHandler.newUseCaseCall(new GetAccountInformationUseCase(repository, request))
                .execute(response -> {
                    mView.displayAccountInfo(response.body());
                });
    }
}
