/*
 * Contract for building a download request and holding the listener that follows it.
 */
package com.melvelia.nem.network.download;

public interface DownloadCreater {
    String getDownloadUrl();

    DownloadCriteria create();

    void registerCallback(DownloadListener callback);
    DownloadListener getCallback();
}
