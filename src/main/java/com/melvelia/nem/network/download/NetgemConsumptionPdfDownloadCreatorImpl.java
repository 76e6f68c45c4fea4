/*
 * Creates the download for one month's consumption report of a given product, chosen through the
 * month and year query parameters.
 */
package com.melvelia.nem.network.download;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.network.http.WsUrls;

public class NetgemConsumptionPdfDownloadCreatorImpl extends AbsDownloadCreaterImpl {
    private final int mYear;
    private final int mMonth;
    private final String mProductId;

    public NetgemConsumptionPdfDownloadCreatorImpl(String productId, int year, int month) {
        mYear = year;
        mMonth = month;
        mProductId = productId;
    }

    @Override
    public String getDownloadUrl() {
        StringBuilder builder = new StringBuilder(WsUrls.buildUrl());
        String userId = AuthRepository.getInstance().getUserId();
        // The ints are appended without padding. With product 34 and month 3, the URL ends in
        // /34/consumptions?month=3&year= followed by the year.
        builder.append("users/").append(userId).append("/netgems/").append(mProductId).append("/consumptions?")
                .append("month=").append(mMonth).append("&").append("year=").append(mYear);
        return builder.toString();
    }

    @Override
    protected String getFileName() {
        // The name repeats year then unpadded month, so month 3 ends the name in _3.pdf and two
        // requests for the same month share a file name.
        return "Suivi_conso_TV_" + mYear + "_" + mMonth + ".pdf";
    }
}
