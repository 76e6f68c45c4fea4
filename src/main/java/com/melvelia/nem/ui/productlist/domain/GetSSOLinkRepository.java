/*
 * Contract for fetching an SSO link as a Retrofit Response, either for a user, key and product id
 * or for a user and a site; both calls may throw UseCaseException.
 */
package com.melvelia.nem.ui.productlist.domain;

import com.melvelia.nem.ui.productlist.domain.data.SSOResponse;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface GetSSOLinkRepository {

    Response<SSOResponse> getSSOLink(String userId, String SSOKey, String productId) throws UseCaseException;

    Response<SSOResponse> getSSOLinkWithPage(String userId, String site) throws UseCaseException;
}
