/*
 * Fetches and updates a VoIP line's directory setting through a Retrofit interface obtained from
 * ApisManager. Each method builds the call for the given account and line and hands it to
 * HttpUtils.makeCall, which returns the Response or throws UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.voip.directoriessetting;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.voip.directoriessetting.domain.DirectorySettingRepository;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Directory;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APIDirectorySettingRepository implements DirectorySettingRepository {
	/**
	 * Created once in the constructor and reused for both the read and the update call.
	 */
	private final UpdateDirectorySettingAPI mApi;

	APIDirectorySettingRepository() {
		mApi = ApisManager.getApi(UpdateDirectorySettingAPI.class);
	}

	@Override
	public Response<Void> updateDirectorySetting(String accountId, String lineId, Directory directory)
			throws UseCaseException {

		return HttpUtils.makeCall(mApi.updateDirectorySetting(accountId, lineId, directory));
	}

	@Override
	public Response<Directory> getDirectorySetting(String accountId, String lineId) throws UseCaseException {
		return HttpUtils.makeCall(mApi.getDirectorySetting(accountId, lineId));
	}
}
