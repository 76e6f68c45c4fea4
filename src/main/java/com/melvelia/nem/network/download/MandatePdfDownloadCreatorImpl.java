/*
 * Creates the download for one mandate PDF. The mandate is fetched by id and saved under the
 * mandate name given by the caller.
 */
package com.melvelia.nem.network.download;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.network.http.WsUrls;

public class MandatePdfDownloadCreatorImpl extends AbsDownloadCreaterImpl {

    private final String mMandateId;
    private final String mMandateName;

    public MandatePdfDownloadCreatorImpl(String mandateId, String mandateName) {
        mMandateId = mandateId;
        mMandateName = mandateName;
    }

    @Override
    public String getDownloadUrl() {
        StringBuilder builder = new StringBuilder(WsUrls.buildUrl());
        String userId = AuthRepository.getInstance().getUserId();
        // With user 12 and mandate 5, this appends users/12/mandates/5 directly after the base
        // URL.
        builder.append("users/").append(userId).append("/mandates/").append(mMandateId);
        return builder.toString();
    }


    @Override
    protected String getFileName() {
        // The mandate name is used verbatim, so any characters it contains end up in the stored
        // file name.
        return mMandateName + ".pdf";
    }
}
