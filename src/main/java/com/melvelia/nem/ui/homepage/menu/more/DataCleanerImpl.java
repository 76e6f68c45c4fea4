/*
 * Implements DataCleaner by logging out and destroying the download manager, deleting auth data
 * and all cached products, then emptying the app's external files directory when write-storage
 * permission is granted. It is called from LogoutUseCase.executeBackgroundWork.
 */
package com.melvelia.nem.ui.homepage.menu.more;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.melvelia.nem.network.download.FileUtils;
import com.melvelia.nem.network.download.MelveliaDownloadManager;
import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.homepage.menu.more.domain.DataCleaner;
import com.melvelia.nem.ui.productlist.domain.ProductsCache;

public class DataCleanerImpl implements DataCleaner {

    private ProductsCache productsCache;
    private Context mContext;

    public DataCleanerImpl(ProductsCache productsCache, Context mContext) {
        this.productsCache = productsCache;
        this.mContext = mContext;

    }

    @Override
    public void cleanData() {
        // logout runs on the live instance before destroy releases it, so the order of these two
        // calls matters.
        MelveliaDownloadManager.Companion.getInstance().logout();

        MelveliaDownloadManager.Companion.destroy();

        AuthRepository.getInstance().deleteData();
        productsCache.deleteAll();
        try {
            // The file wipe is skipped without permission. Any exception from the check or the
            // deletion is caught here and does not leave cleanData.
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                FileUtils.deleteAllFileInDirectory(mContext.getExternalFilesDir(null));
            }
        } catch (Exception e) {

        }
    }

}
