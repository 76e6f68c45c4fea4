/*
 * Contract that turns a GetAccountInformationRequest into a Retrofit Response carrying a User, and
 * may throw UseCaseException.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.domain;

import com.melvelia.nem.ui.login.domain.data.User;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface GetAccountInformationRepository {

    Response<User> getAccountInformation(GetAccountInformationRequest request) throws UseCaseException;
}
