/*
 * Creates the download for the portability form PDF of one phone subscription.
 */
package com.melvelia.nem.network.download;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.network.http.WsUrls;

public class PortabilityPdfDownloadCreaterImpl extends AbsDownloadCreaterImpl {

    private String mSubscriptionId;

    public PortabilityPdfDownloadCreaterImpl(String subscriptionId) {
        this.mSubscriptionId = subscriptionId;
    }

    @Override
    public String getDownloadUrl() {
        StringBuilder builder = new StringBuilder(WsUrls.buildUrl());
        String userId = AuthRepository.getInstance().getUserId();
        // With user 12 and subscription 9, this appends users/12/voips/9/portabilityPdf directly
        // after the base URL.
        builder.append("users/").append(userId).append("/voips/").append(mSubscriptionId)
                .append("/portabilityPdf");
        return builder.toString();
    }

    @Override
    protected String getFileName() {
        // The name is fixed, so the form for every subscription lands at the same file name in the
        // download folder.
        return "Formulaire_portabilite_telephone_fixe.pdf";
    }
}
