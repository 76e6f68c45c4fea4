package com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the mailbox password change. The user id and email id fill the URL path, so they are
 * transient and stay out of the JSON; the JSON names are the ones the server's validator errors
 * name (currentPassword, newPassword, repeatNewPassword).
 */
public class EmailPasswordParameterRequest {

    private transient String userId;
    private transient String emailId;

    @SerializedName("currentPassword")
    private String currentPassword;
    @SerializedName("newPassword")
    private String newPassword;
    @SerializedName("repeatNewPassword")
    private String confirmPassword;

    public EmailPasswordParameterRequest() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
