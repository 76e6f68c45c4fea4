/*
 * Abstracts the two splash data sources, static data and version, so callers work the same with
 * the network or the resource-backed implementation.
 */
package com.melvelia.nem.ui.splash.domain;

import com.melvelia.nem.ui.splash.domain.data.StaticResponse;
import com.melvelia.nem.ui.splash.domain.data.Version;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface GetDataStaticRepository {
  Response<StaticResponse> getStaticData() throws UseCaseException;
  Response<Version> getVersion() throws UseCaseException;
}
