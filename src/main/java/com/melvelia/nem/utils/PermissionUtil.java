package com.melvelia.nem.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melvelia.nem.ui.common.AbsActivity;
import com.melvelia.nem.ui.common.IWaitingForPermissionItem;
import com.melvelia.nem.ui.common.fragment.AbsFragment;

/**
 * Util for checking some special permissions. Use to check permission and show dialog request if
 * don't have any permission.
 */

public class PermissionUtil {
    /**
     * Only static helpers, so the private constructor keeps it from being created.
     */
    private PermissionUtil() {
    }

    /**
     * These codes are matched in the permission result callbacks, so they must stay distinct.
     * Fragment requests only accept codes in the lower 16 bits.
     */
    public static final int REQUEST_WRITE_STORAGE = 899;
    public static final int REQUEST_READ_CONTACTS = 900;

    /**
     * @param fragment                 : The fragment requesting the permission
     * @param permissionItemForCallAfterGranted :     After granted, use with each function which need to hook afterGranted
     * @return boolean : indicate user app has: WRITE_EXTERNAL_STORAGE
     */
    public static boolean checkHasWriteStoragePermission(AbsFragment fragment,
                                                         IWaitingForPermissionItem permissionItemForCallAfterGranted) {

        // for the case app don't have permission at first time
        boolean granted = ContextCompat.checkSelfPermission(
                fragment.getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // Returns false at once while the system dialog is shown. Callers must not go on and rely
        // on the registered item to resume once the user grants.
        if (!granted) {
            // Fragment.requestPermissions sends the result to this fragment's
            // onRequestPermissionsResult, not the activity's. The fragment must be attached,
            // because getActivity() is used above.
            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
            // The item is registered only when permission is missing. When it is already granted,
            // the caller acts directly.
            if (permissionItemForCallAfterGranted != null) {
                fragment.registerItemToWaitingPermissionList(permissionItemForCallAfterGranted);
            }
        }
        return granted;
    }

    /**
     * @param activity                 : The activity requesting the permission
     * @param permissionItemForCallAfterGranted :     After granted, use with each function which need to hook afterGranted
     * @return boolean : indicate user app has: WRITE_EXTERNAL_STORAGE
     */
    public static boolean checkHasWriteStoragePermission(AbsActivity activity,
                                                         IWaitingForPermissionItem permissionItemForCallAfterGranted) {

        // for the case app don't have permission at first time
        boolean granted = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            // The result goes to the activity's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
            if (permissionItemForCallAfterGranted != null) {
                activity.registerItemToWaitingPermissionList(permissionItemForCallAfterGranted);
            }
        }
        return granted;
    }

    public static boolean checkHasWriteStoragePermission(AbsFragment fragment) {
        return checkHasWriteStoragePermission(fragment, null);
    }

    /**
     * No callback item is registered here. The caller handles REQUEST_READ_CONTACTS itself.
     */
    public static boolean checkAndRequestReadContactPermissionIfNeeded(AbsFragment frag) {
        // for the case app don't have permission at first time
        boolean granted = ContextCompat.checkSelfPermission(frag.getActivity(),
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            frag.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                    REQUEST_READ_CONTACTS);
        }
        return granted;
    }

    /**
     * Only checks; it never shows the request dialog.
     */
    public static boolean isReadContactPermissionGranted(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }
}
