/*
 * Declares the data source that saves the forward-when-unavailable setting for one user's product,
 * returning the raw Retrofit response or throwing UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.voip.unavailableforwarding.domain;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.ForwardWhenUnavailable;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface UpdateVoIPCallForwardUnavailableRepository {
    Response<Void> updateSetting(String userId, String productId,
                                 ForwardWhenUnavailable forwardWhenUnavailable) throws UseCaseException;
}
