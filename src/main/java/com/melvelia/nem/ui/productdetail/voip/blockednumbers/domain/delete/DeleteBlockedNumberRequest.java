/*
 * Body of the blocked-callers DELETE, listing the ids to unblock; the constructor and the setter
 * store the given list reference without copying, so later edits to that list change this request.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.delete;

import java.util.List;

public class DeleteBlockedNumberRequest {
    private List<String> blockedCallersId;

    public DeleteBlockedNumberRequest(List<String> blockedCallersId) {
        this.blockedCallersId = blockedCallersId;
    }

    public List<String> getBlockedCallersId() {
        return blockedCallersId;
    }

    public void setBlockedCallersId(List<String> blockedCallersId) {
        this.blockedCallersId = blockedCallersId;
    }
}
