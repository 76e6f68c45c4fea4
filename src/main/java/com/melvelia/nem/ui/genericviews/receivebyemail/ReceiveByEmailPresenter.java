/*
 * Validates the email of an activation request and only then hands it to the subclass's
 * executePutEmailActivation; a validation failure goes to handleFieldException instead. Subclasses
 * also own the running call and can cancel it through the null-tolerant helper.
 */
package com.melvelia.nem.ui.genericviews.receivebyemail;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.genericviews.inputemail.InputEmailPresenter;
import com.melvelia.nem.ui.genericviews.inputemail.InputEmailView;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailParam;
import com.melvelia.nem.usecase.UseCaseCall;
import com.melvelia.nem.utils.validation.CompositeFieldException;

import retrofit2.Response;

public abstract class ReceiveByEmailPresenter extends InputEmailPresenter {

    public ReceiveByEmailPresenter(InputEmailView view, AbsFragment fragment) {
        super(view, fragment);
    }

    public void putEmailActivation(ReceiveByEmailParam receiveByEmailParam) {
        try {
            // validateEmail throws CompositeFieldException on a bad address, which skips the
            // request entirely.
            validateEmail(receiveByEmailParam.getEmail());
            executePutEmailActivation(receiveByEmailParam);
        } catch (CompositeFieldException ex) {
            handleFieldException(ex);
        }
    }

    protected abstract void executePutEmailActivation(ReceiveByEmailParam receiveByEmailParam);

    protected abstract void cancelRequest();

    public void cancelRequest(UseCaseCall<Response<Void>> useCase) {
        // A null use case is ignored.
        if (useCase != null) {
            useCase.cancel();
        }
    }
}
