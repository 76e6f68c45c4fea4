/*
 * Callbacks for a download's life cycle, from being queued with its id through start, idle,
 * network errors and completion.
 */
package com.melvelia.nem.network.download;

public interface DownloadListener {
    boolean showCompleteNotification();

    void onDownloadComplete(DownloadStatus downloadStatus);

    void onNetworkError();

    void onPutInQueue(long downloadId);

    void onDownloadStart();
    void onDownloadIdle();
}
