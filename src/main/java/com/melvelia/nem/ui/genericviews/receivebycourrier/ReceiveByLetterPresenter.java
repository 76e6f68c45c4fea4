/*
 * Runs the letter-based ADSL purchase only after the view's validation passes, and turns HTTP 400
 * server replies into per-field errors on the view. Subclasses send the actual request in
 * executePurchaseADSLByLetter and may pass its failures to handleServerValidator. The boolean it
 * returns says whether the view consumed the error.
 */
package com.melvelia.nem.ui.genericviews.receivebycourrier;

import com.melvelia.nem.network.http.errorhandling.ApiCallException;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.common.view.address.validators.ServerValidatorHelper;
import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;
import com.melvelia.nem.utils.validation.FieldValidationException;

import java.net.HttpURLConnection;
import java.util.List;

public abstract class ReceiveByLetterPresenter extends AbsPresenter<ReceiveByLetterContract.View> implements ReceiveByLetterContract.Presenter {
    protected ReceiveByLetterPresenter(ReceiveByLetterContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void buyADSLByLetter(ReceiveByLetterParam param) {
        // If validate returns false, the purchase is skipped and nothing reaches the subclass.
        if (mView.validate()) {
            executePurchaseADSLByLetter(param);
        }
    }



    public abstract void executePurchaseADSLByLetter(ReceiveByLetterParam param);

    /**
     * Returns true only when the error is an ApiCallException with code 400, its body yields at
     * least one field exception, and the view reports handling them; a 500 error or an IOException
     * gives false.
     */
    protected boolean handleServerValidator(Throwable e) {
        boolean handlerValidatorException = false;
        if (isHavingServerValidator(e)) {
            ApiCallException apiCallException = (ApiCallException) e;
            String errStr = apiCallException.getErrBody();
            handlerValidatorException = handleServerValidatorError(errStr);
        }

        return handlerValidatorException;
    }

    private static boolean isHavingServerValidator(Throwable e) {
        return (e instanceof ApiCallException) && ((ApiCallException) e).getErrorCode() == HttpURLConnection.HTTP_BAD_REQUEST;
    }

    private boolean handleServerValidatorError(String errStr) {
        List<FieldValidationException> validatorExceptions = ServerValidatorHelper.getFieldExceptions(errStr);

        // An empty list skips the view call and leaves the result false.
        boolean handlerValidatorException = false;

        //If there are validator exceptions
        if (!validatorExceptions.isEmpty()) {
            handlerValidatorException = mView.handlerValidationException(validatorExceptions);
        }

        return handlerValidatorException;
    }
}
