/*
 * Creates the download for one month's call record PDF of a phone subscription. The month and year
 * come from a Previous value.
 */
package com.melvelia.nem.network.download;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.network.http.WsUrls;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Previous;

public class VoIPConsumptionPdfCreatorImpl extends AbsDownloadCreaterImpl {

    private Previous mPrevious;
    private String mSubscriptionId;

    public VoIPConsumptionPdfCreatorImpl(Previous previous, String subscriptionId) {
        this.mPrevious = previous;
        this.mSubscriptionId = subscriptionId;
    }

    @Override
    public String getDownloadUrl() {
        StringBuilder builder = new StringBuilder(WsUrls.buildUrl());
        String userId = AuthRepository.getInstance().getUserId();
        // Month and year are appended as the Previous getters return them. With user 12 and
        // subscription 9, the path is users/12/voips/9/calls?month=…&year=… after the base URL.
        builder.append("users/").append(userId).append("/voips/").append(mSubscriptionId)
                .append("/calls?month=").append(mPrevious.getMonth()).append("&year=").append(mPrevious.getYear());
        return builder.toString();
    }

    @Override
    protected String getFileName() {
        // The name holds only month then year, so the same month for two different subscriptions
        // gives the same file name.
        return "facture_ligne_voip_" + mPrevious.getMonth() + "_" + mPrevious.getYear()+".pdf";
    }
}
