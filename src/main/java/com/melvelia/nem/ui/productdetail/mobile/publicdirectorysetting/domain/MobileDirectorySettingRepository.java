/*
 * Contract for reading and writing one contract's directory setting for a user, keyed by user id
 * and contract reference, each returning the HTTP response.
 */
package com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain;

import com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain.data.PublicDirectorySettingValue;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface MobileDirectorySettingRepository {
    Response<PublicDirectorySettingValue> getMobileDirectorySetting(String userId, String refContract) throws UseCaseException;

    Response<Void> saveMobileDirectorySetting(String userId, String refContract, PublicDirectorySettingValue publicDirectorySettingValue) throws UseCaseException;
}
