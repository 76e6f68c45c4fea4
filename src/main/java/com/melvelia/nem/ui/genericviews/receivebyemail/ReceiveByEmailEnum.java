/*
 * Maps each email-delivery flow to the string resources it shows: the toast text after success and
 * the submit button label, which is the same send string for all three constants.
 */
package com.melvelia.nem.ui.genericviews.receivebyemail;

import com.melvelia.nem.R;

public enum ReceiveByEmailEnum {
    ADSL(R.string.adsl_buy_ip_mail_success, R.string.COMMON_send)
    , KITSAT_CODE(R.string.satkit_activation_code_by_email_success_message, R.string.COMMON_send)
    ,IMPROVE_OFFER(R.string.satellite_improve_offer_email_success,R.string.COMMON_send);

    private int mSuccessString;
    private int mSubmitBtnText;

    ReceiveByEmailEnum(int successString, int submitBtnText) {
        mSuccessString = successString;
        mSubmitBtnText = submitBtnText;
    }

    public int getSuccessString() {
        return mSuccessString;
    }

    public int getSubmitBtnText() {
        return mSubmitBtnText;
    }
}
