/*
 * Declares the data source behind the email antivirus use cases: one read and one update of the
 * antivirus config, each keyed by an AntivirusRequestParameter and returning the raw Retrofit
 * response.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.antivirus.domain;

import com.melvelia.nem.ui.productdetail.emails.domain.data.Antivirus;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface EmailAntivirusRepository {

    Response<Antivirus> getEmailAntivirusConfig(AntivirusRequestParameter antivirusRequestParameter) throws UseCaseException;

    Response<Void> updateEmailAntivirusConfig(AntivirusRequestParameter antivirusRequestParameter) throws UseCaseException;
}
