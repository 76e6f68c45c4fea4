/*
 * Data boundary for directory settings: calls return finished Retrofit responses and report
 * failures as UseCaseException, so use cases can run against any implementation.
 */
package com.melvelia.nem.ui.productdetail.voip.directoriessetting.domain;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Directory;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface DirectorySettingRepository {

    Response<Directory> getDirectorySetting(String customerId, String productId) throws UseCaseException;

    Response<Void> updateDirectorySetting(String customerId, String productId, Directory directory) throws UseCaseException;

}
