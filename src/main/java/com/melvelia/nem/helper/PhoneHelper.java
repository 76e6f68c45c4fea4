/*
 * Launches system apps from an activity. call opens the dialer prefilled with a tel: URI without
 * placing the call, and sendSms opens an SMS composer addressed to the number.
 */
package com.melvelia.nem.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PhoneHelper {
    private Activity activity;

    public PhoneHelper(Activity activity) {
        this.activity = activity;
    }

    public void call(String phoneNumber) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        activity.startActivity(callIntent);
    }

    public void sendSms(String phoneNumber) {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);

        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address", phoneNumber);
        smsIntent.setData(Uri.parse("smsto:" + phoneNumber));
        activity.startActivity(smsIntent);
    }
}
