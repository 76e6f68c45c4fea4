/*
 * Contract for loading a user's account information items as a Retrofit response, reporting
 * failure through UseCaseException.
 */
package com.melvelia.nem.ui.myaccount.domain;

import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

public interface MyAccountInformationRepository {
    Response<List<MyAccountInformationItem>> getInformation(String userId)
            throws UseCaseException;
}
