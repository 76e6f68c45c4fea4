/*
 * Body of the add-blocked-caller PUT: it holds one caller id as a mutable string, whereas
 * DeleteBlockedNumberRequest carries a list of ids.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers.domain.data;

public class AddBlockedNumberRequest {
    private String blockedCallersId;

    public AddBlockedNumberRequest(String blockedCallersId) {
        this.blockedCallersId = blockedCallersId;
    }

    public String getBlockedCallersId() {
        return blockedCallersId;
    }

    public void setBlockedCallersId(String blockedCallersId) {
        this.blockedCallersId = blockedCallersId;
    }
}
