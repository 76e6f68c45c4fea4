/*
 * Shows dialogs for the activity passed at construction: OK-only message alerts built through
 * DialogBuilder, two-button confirmations, and a contact popup whose contents depend on
 * CallAvailabilityData. Each dialog here except the contact popup ignores touches outside it, and
 * the confirmations also ignore the back key. In the contact popup, each action dismisses the
 * dialog first. It then pushes a fragment through HomeFragmentTransaction, opens a page or message
 * form depending on login, or hands the number to the dialer through call. The planning and
 * send-message actions cast the activity to FragmentActivity.
 */
package com.melvelia.nem.ui.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.melvelia.nem.R;
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper;
import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.common.DialogBuilder;
import com.melvelia.nem.ui.contactus.sendmessage.ContactUsSendMessageFragment;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.contactcustomer.CallAvailabilityData;
import com.melvelia.nem.ui.productdetail.contactcustomer.CallAvailabilityFragment;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.utils.StringUtil;

import java.util.Date;

public class SimpleAlertDialog {

    private Activity activity;

    public SimpleAlertDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only outside touches are blocked here. Whether back cancels the dialog and when callback
     * runs are left to DialogBuilder.
     */
    public void showDialog(String message, DialogInterface.OnClickListener callback) {
        AlertDialog dialog = DialogBuilder.newAlertDialogBuilderWithOkButton(activity, callback)
                .setMessage(message)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showDialog(String message) {
        AlertDialog dialog = DialogBuilder.newAlertDialogBuilderWithOkButton(activity)
                .setMessage(message)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showDialog(String message, DialogInterface.OnClickListener callback, String title) {
        AlertDialog dialog = DialogBuilder.newAlertDialogBuilderWithOkButton(activity, callback)
                .setMessage(message)
                .setTitle(title)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The positive button dismisses the dialog and then calls callback with the same dialog and
     * button id. The negative button only dismisses. The returned dialog is already showing, so
     * callers can keep it to close it themselves.
     */
    public Dialog showConfirmDialog(String title, String message, int cancelBtnTitleId,
                                    int okBtnTitleId,
                                    DialogInterface.OnClickListener callback) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setPositiveButton(okBtnTitleId, (dialog1, which) -> {
                    dialog1.dismiss();
                    callback.onClick(dialog1, which);
                })
                .setNegativeButton(cancelBtnTitleId, (dialog12, which) -> dialog12.dismiss())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Uses the shared cancel and OK strings as button labels and drops the returned dialog.
     */
    public void showConfirmDialog(String title, String message, DialogInterface.OnClickListener callback) {
        showConfirmDialog(
                title,
                message,
                R.string.COMMON_cancel,
                R.string.COMMON_ok,
                callback
        );
    }

    /**
     * Both buttons dismiss first and then call their listener. Neither listener is null-checked,
     * so both must be supplied.
     */
    public Dialog showConfirmDialogWithCallBack(String title, String message, int cancelBtnTitleId,
                                                int okBtnTitleId,
                                                DialogInterface.OnClickListener callback,
                                                DialogInterface.OnClickListener cancel) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setPositiveButton(okBtnTitleId, (dialog1, which) -> {
                    dialog1.dismiss();
                    callback.onClick(dialog1, which);
                })
                .setNegativeButton(cancelBtnTitleId, (dialog12, which) -> {
                    dialog12.dismiss();
                    cancel.onClick(dialog12, which);
                })
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * The dialog is shown before its views are filled in. The text and visibility changes below
     * run straight after on the same thread. canPlaning is unboxed at its check, so it must not be
     * null.
     */
    public void showContactUsPopup(String phone, Date date, Boolean canPlaning) {
        CallAvailabilityData callAvailabilityData = new CallAvailabilityData(activity, date);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.contact_customer_availability_dialog, null);
        builder.setView(view);
        Dialog dialogContactUs = builder.create();
        dialogContactUs.setCanceledOnTouchOutside(true);
        dialogContactUs.setCancelable(true);
        dialogContactUs.show();

        TextView txtTitle = view.findViewById(R.id.txt_title);
        TextView txtMessage = view.findViewById(R.id.txt_message);
        View txtPlanning = view.findViewById(R.id.txt_planning);
        View sendMessage = view.findViewById(R.id.txt_send_message);
        TextView txtCallTop = view.findViewById(R.id.txt_call_top);
        TextView txtCallBottom = view.findViewById(R.id.txt_call_bottom);
        View layCallTop = view.findViewById(R.id.lay_call_top);
        View layCallBottom = view.findViewById(R.id.lay_call_bottom);


        // The bottom label copies the already formatted text, so both call rows always show the
        // same number.
        txtCallTop.setText(String.format(activity.getString(R.string.call_number_format), phone));
        txtCallBottom.setText(txtCallTop.getText());

        String title;
        String message = "";

        // Branch order decides the result. Priority "other" is checked before the holiday flag,
        // and a holiday overrides high, medium and low. For example, priority "HIGH" on a holiday
        // takes the holiday branch, so only the top call row is hidden and the bottom row stays
        // visible.
        if ("other".equalsIgnoreCase(callAvailabilityData.getPriority())) {
            layCallTop.setVisibility(View.GONE);
            layCallBottom.setVisibility(View.GONE);
            title = activity.getString(R.string.contact_us_no_availability_title);
            message = activity.getString(R.string.contact_us_no_availability_message);
        } else if (callAvailabilityData.isHoliday()) {
            layCallTop.setVisibility(View.GONE);
            title = activity.getString(R.string.contact_us_holiday_title);
            message = activity.getString(R.string.contact_us_holiday_message);
        } else if ("high".equalsIgnoreCase(callAvailabilityData.getPriority())) {
            layCallTop.setVisibility(View.GONE);
            layCallBottom.setVisibility(View.GONE);
            title = activity.getString(R.string.contact_us_high_priority_title);
            message = activity.getString(R.string.contact_us_high_priority_message);
        } else if ("medium".equalsIgnoreCase(callAvailabilityData.getPriority())) {
            layCallTop.setVisibility(View.GONE);
            title = activity.getString(R.string.contact_us_medium_priority_title);
            message = activity.getString(R.string.contact_us_medium_priority_message);
            // The extra line is added only when the isTablet resource is false, joined by a
            // newline.
            if (!activity.getResources().getBoolean(R.bool.isTablet)) {
                message += "\n" + activity.getString(R.string.contact_us_medium_priority_message_sub);
            }
        } else if ("low".equalsIgnoreCase(callAvailabilityData.getPriority())) {
            // Low priority keeps only the top call row and always hides planning, whatever
            // canPlaning says. On tablets the message stays empty.
            layCallBottom.setVisibility(View.GONE);
            txtPlanning.setVisibility(View.GONE);
            title = activity.getString(R.string.contact_us_low_priority_title);
            if (!activity.getResources().getBoolean(R.bool.isTablet)) {
                message = activity.getString(R.string.contact_us_low_priority_message);
            }
        } else {
            layCallTop.setVisibility(View.GONE);
            layCallBottom.setVisibility(View.GONE);
            title = activity.getString(R.string.contact_us_no_availability_title);
            message = activity.getString(R.string.contact_us_no_availability_message);
        }

        txtTitle.setText(title);
        // An empty message hides the message view. This happens only for low priority on a tablet.
        if (StringUtil.isNullOrEmpty(message)) {
            txtMessage.setVisibility(View.GONE);
        } else {
            txtMessage.setText(message);
        }
        // This can only hide the planning view. It never shows one that the low-priority branch
        // already hid.
        if (!canPlaning) {
            txtPlanning.setVisibility(View.GONE);
        }

        txtPlanning.setOnClickListener(v -> {
            dialogContactUs.dismiss();
            // The cast throws ClassCastException unless the activity is a FragmentActivity.
            HomeFragmentTransaction transaction = new HomeFragmentTransaction((FragmentActivity) activity);
            transaction.add(CallAvailabilityFragment.Companion.newInstance());
        });

        sendMessage.setOnClickListener(v -> {
            dialogContactUs.dismiss();
            // Logged-in users get the in-app message fragment. Others are sent to the contact URL
            // from StaticDataProvider, opened through CustomTabActivityHelper.
            if (AuthRepository.getInstance().isUserLoggedIn()) {
                HomeFragmentTransaction transaction = new HomeFragmentTransaction((FragmentActivity) activity);
                transaction.add(ContactUsSendMessageFragment.Companion.newInstance());
            } else {
                CustomTabActivityHelper.loadUrl(activity, StaticDataProvider.Companion.getInstance(activity).getContactUsUrl(), false);
            }
        });

        // Both call rows dial the same phone after closing the popup.
        layCallTop.setOnClickListener(v -> {
            dialogContactUs.dismiss();
            call(phone);
        });

        layCallBottom.setOnClickListener(v -> {
            dialogContactUs.dismiss();
            call(phone);
        });
    }

    /**
     * Planning is allowed by default.
     */
    public void showContactUsPopup(String phone, Date date) {
        showContactUsPopup(phone, date, true);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so the
     * CALL_PHONE permission is not needed.
     */
    private void call(String phone) {

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        Intent chooser = Intent.createChooser(intent, activity.getString(R.string.app_name));

        // The check runs on the plain intent, so nothing is started when no app handles tel:
        // links. Without it, startActivity could throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(chooser);
        }
    }
}
