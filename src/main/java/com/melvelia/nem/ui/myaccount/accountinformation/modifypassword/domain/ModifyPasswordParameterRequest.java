package com.melvelia.nem.ui.myaccount.accountinformation.modifypassword.domain;

import com.google.gson.annotations.SerializedName;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.EmailPasswordParameterRequest;

/**
 * Body of the account password change (PUT users/{userId}/change-password), built from the
 * password screen's request. Its JSON names are the ones the server's validator errors name for
 * this form (current, new, confirm).
 */
public class ModifyPasswordParameterRequest {

    @SerializedName("current")
    private final String currentPassword;
    @SerializedName("new")
    private final String newPassword;
    @SerializedName("confirm")
    private final String confirmPassword;

    public ModifyPasswordParameterRequest(EmailPasswordParameterRequest request) {
        this.currentPassword = request.getCurrentPassword();
        this.newPassword = request.getNewPassword();
        this.confirmPassword = request.getConfirmPassword();
    }
}
