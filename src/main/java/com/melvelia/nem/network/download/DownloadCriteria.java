package com.melvelia.nem.network.download;

import android.app.DownloadManager;

/**
 * What a DownloadCreater hands to MelveliaDownloadManager: the DownloadManager request, the URL it
 * downloads (the key the manager tracks it by), the file name and description, and the listener.
 */
public class DownloadCriteria {

    private final DownloadManager.Request downloadRequest;
    private final String downloadUrl;
    private final String fileName;
    private final String description;
    private final DownloadListener listener;

    public DownloadCriteria(DownloadManager.Request downloadRequest, String downloadUrl, String fileName,
                            String description, DownloadListener listener) {
        this.downloadRequest = downloadRequest;
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.description = description;
        this.listener = listener;
    }

    public DownloadManager.Request getDownloadRequest() {
        return downloadRequest;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDescription() {
        return description;
    }

    public DownloadListener getListener() {
        return listener;
    }
}
