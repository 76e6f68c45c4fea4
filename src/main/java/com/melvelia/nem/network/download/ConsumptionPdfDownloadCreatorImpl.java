/*
 * Creates the download for one consumption PDF, identified by the id given at construction.
 */
package com.melvelia.nem.network.download;

import com.melvelia.nem.application.MelveliaApp;
import com.melvelia.nem.helper.ProductIdHelper;
import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.network.http.WsUrls;
import com.melvelia.nem.ui.productlist.ProductsSerialisationCache;

public class ConsumptionPdfDownloadCreatorImpl extends AbsDownloadCreaterImpl {

    private String consumptionId;

    public ConsumptionPdfDownloadCreatorImpl(String consumptionId) {
        this.consumptionId = consumptionId;
    }

    @Override
    public String getDownloadUrl() {
        StringBuilder builder = new StringBuilder(WsUrls.buildUrl());
        String userId = AuthRepository.getInstance().getUserId();
        // The product id is looked up by name in the cached product list each time the URL is
        // built. With user 12, product 34 and consumption 56, the path appended directly after the
        // base URL ends in 12/…/34/consumptions/56.
        ProductIdHelper productIdHelper = new ProductIdHelper(new ProductsSerialisationCache(MelveliaApp.getApp()));
        String productId = productIdHelper.getIdByName("NETGEM");
        builder.append("users/").append(userId).append("/netgems/").append(productId).append("/consumptions/").append(consumptionId);
        return builder.toString();
    }

    @Override
    protected String getFileName() {
        // Only the id goes into the name, so downloading the same consumption twice reuses the
        // same file name.
        return "Consomation_" + consumptionId + ".pdf";
    }
}
