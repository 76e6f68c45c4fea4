/*
 * Shared base for the PDF download creators. Each subclass supplies the URL and the file name, and
 * this class turns them into a DownloadManager request, which create bundles into a
 * DownloadCriteria with the registered listener. The request saves into a subfolder of the public
 * Downloads directory, sends the current bearer token and asks for a PDF. Call registerCallback
 * before create, because create copies the listener at that moment.
 */
package com.melvelia.nem.network.download;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;

import com.melvelia.nem.R;
import com.melvelia.nem.application.MelveliaApp;
import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.utils.XLogger;

public abstract class AbsDownloadCreaterImpl implements DownloadCreater {

    private DownloadListener mDownloadListener;
    /**
     * The leading slash supplies the separator when this is appended to the Downloads directory
     * name, giving a subfolder of it.
     */
    public static final String NEM_FOLDER_NAME = "/Melvelia et moi";

    protected String getDescription() {
        return getFileName();
    }

    protected DownloadManager.Request createRequest() {
        Uri uri = Uri.parse(getDownloadUrl());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(getFileName());
        request.setDescription(getFileName());
        try {
            // The folder is created first. If storage access throws, only the error is logged and
            // the request goes on without a set destination.
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS +
                    NEM_FOLDER_NAME).mkdirs();
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS +
                            NEM_FOLDER_NAME,
                    getFileName());
        } catch (Exception e) {
            XLogger.e(new Exception(MelveliaApp.getApp().getString(R.string.txt_exception_cannot_save_file_to_storage)));
        }

        // The token is read when the request is built, so a request built before a token refresh
        // keeps the old token.
        String authorizationHeader = "Bearer " + AuthRepository.getInstance().getToken();
        request.addRequestHeader("Authorization", authorizationHeader);
        request.addRequestHeader("Accept", "application/pdf");
        request.setMimeType("application/pdf");
        return request;
    }

    @Override
    public void registerCallback(DownloadListener callback) {
        mDownloadListener = callback;
    }

    @Override
    public DownloadCriteria create() {
        DownloadManager.Request request = createRequest();
        String fileName = getFileName();
        String description = getDescription();
        String downloadUrl = getDownloadUrl();
        return new DownloadCriteria(
                request,
                downloadUrl,
                fileName,
                description,
                getCallback());
    }

    @Override
    public DownloadListener getCallback() {
        return mDownloadListener;
    }

    protected abstract String getFileName();
}
