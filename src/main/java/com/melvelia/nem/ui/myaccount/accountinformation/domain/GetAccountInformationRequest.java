/*
 * Carries the user id for an account information request; there is no setter, so the id stays as
 * given at construction.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.domain;

public class GetAccountInformationRequest {

    private String userId;

    public GetAccountInformationRequest(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
