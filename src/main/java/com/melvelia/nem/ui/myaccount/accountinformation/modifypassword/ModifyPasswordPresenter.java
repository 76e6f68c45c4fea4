/*
 * Reuses the email-password screen's presenter logic for the account password change and overrides
 * only the step that sends the request. That step runs UpdateEmailPasswordUseCase backed by
 * APIModifyPasswordRepository.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.modifypassword;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.EmailPasswordContract;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.EmailPasswordPresenter;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.EmailPasswordParameterRequest;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.UpdateEmailPasswordUseCase;

class ModifyPasswordPresenter extends EmailPasswordPresenter {

    ModifyPasswordPresenter(EmailPasswordContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    protected void executeTransaction(EmailPasswordParameterRequest request) {
        // A new repository is built on each call. Success shows the confirmation and leaves the
        // screen, while any error goes to the inherited password validation handler and the result
        // item is ignored.
        mUseCaseHandler.newUseCaseCall(new UpdateEmailPasswordUseCase(
                new APIModifyPasswordRepository(), request))
                .errorListener((e, resultItem) -> handleUpdatePasswordValidator(e))
                .execute(response -> mView
                        .showSuccessMessageAndBackToPreviousScreen());
    }

}
