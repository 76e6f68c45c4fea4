/*
 * Declares the data-layer operation that sends a CallForward setting for a token id and product
 * id, returning the raw Retrofit response or throwing UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.voip.forwardsetting.domain;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.CallForward;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface UpdateVoIPCallForwardSettingRepository {

    Response<Void> updateSetting(String tokenId, String paulId, CallForward callForward) throws UseCaseException;
}
