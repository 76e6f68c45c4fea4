/*
 * Static helpers for downloaded PDFs. They derive a file name from a URL and open a PDF in another
 * app through a FileProvider URI. They also check whether a remote file has a recorded local copy
 * and delete a directory tree. Local copies are found through the map kept by
 * ListDownloadedFileCacheImpl, keyed by remote URL.
 */
package com.melvelia.nem.network.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.melvelia.nem.R;
import com.melvelia.nem.utils.StringUtil;
import com.melvelia.nem.utils.XLogger;

import java.io.File;
import java.util.HashMap;

public class FileUtils {

    private FileUtils(){

    }

    public static String getFileName(String url) {
        File file = new File(url);
        return file.getName();
    }


    public static void openPDFFile(Context context, String filePath) {
        // An http or https URL is mapped to the Downloads folder plus its file name. Any other
        // value is used as a local path unchanged.
        String localFilePath = convertRemotePathToLocalPath(filePath);
        File file = new File(localFilePath);
        if (file.exists()) {
            Intent target = new Intent(Intent.ACTION_VIEW);
            // The authority must match a FileProvider declared for the app whose paths cover this
            // file, otherwise getUriForFile throws.
            Uri fileUri = FileProvider.getUriForFile(context, "com.melvelia.nem.provider", file);
            target.setDataAndType(fileUri, "application/pdf");
            // Read permission lets the viewing app open the content URI, and NO_HISTORY keeps that
            // viewer out of the back stack once the user leaves it.
            target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            target.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                context.startActivity(target);
            } catch (Exception e) {
                Toast.makeText(context, context.getString(R.string.download_no_handle_application), Toast.LENGTH_SHORT)
                        .show();
                XLogger.e(e);
            }

        } else {
            // A file missing at the computed path gives a long toast instead.
            Toast.makeText(context, context.getString(R.string.download_filepath_incorrect), Toast.LENGTH_LONG).show();
        }
    }

    private static String convertRemotePathToLocalPath(String remotePath) {
        String localFilePath = remotePath;
        // The prefix check matches both http and https.
        if (remotePath.startsWith("http")) {
            localFilePath = getDefaultDownloadFolder() + File.separator + getFileName(remotePath);
        }
        return localFilePath;
    }

    private static String getDefaultDownloadFolder() {
        // The returned path already ends in a separator, and the folder is created only if it does
        // not exist yet.
        String pathName = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + File.separator;
        File folder = new File(pathName);
        if (!folder.exists()) {
            folder.mkdir();
        }
        return pathName;
    }

    public static boolean isDownloadingFileExistInSdcard(String remotePath, Context context) {
        String localPathFile = getDownloadedFilePath(remotePath, context);
        if (StringUtil.isNullOrEmpty(localPathFile)) {
            return false;
        }
        File file = new File(localPathFile);
        return file.exists();
    }

    /**
     * Returns null when the URL has no entry in the stored map.
     */
    public static String getDownloadedFilePath(String remotePath, Context context) {
        ListDownloadedFileCacheImpl cache = new ListDownloadedFileCacheImpl(context.getApplicationContext());
        HashMap<String, String> map = (HashMap<String, String>) cache.getListDownloadedFile();
        if (map != null) {
            return map.get(remotePath);
        }
        return null;
    }



    /**
     * Works depth first, emptying each subdirectory before it is deleted, because a directory can
     * only be deleted once it is empty. Finally it removes the argument itself, whether a
     * directory or a plain file.
     */
    public static void deleteAllFileInDirectory(File directory) {
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteAllFileInDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        directory.delete();
    }
}
