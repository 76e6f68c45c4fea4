/*
 * Callback for code that waits until permission to write to external storage is available.
 */
package com.melvelia.nem.ui.common;

public interface IWaitingForPermissionItem {

    void onWriteToSdcardPermissionAvailable();
}
