package com.melvelia.nem.ui.productdetail.adsl.purchasebyletter.domain;

import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

/**
 * Callers get the raw response because the body is Void and only the status carries information.
 */
public interface PurchaseADSLByLetterRepository {

    /**
     * To buy ADSL, the customer may receive his activation code by letter.
     * This request returns an empty response body.
     * @param body contains the userId, subscriptionId
     * @return response type
     */
    Response<Void> buyADSLByLetter(ReceiveByLetterParam body) throws UseCaseException;
}
