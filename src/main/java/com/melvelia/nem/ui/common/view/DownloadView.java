/*
 * Compound view with a download button and a progress bar. It fetches the file described by a
 * DownloadCreater through the shared MelveliaDownloadManager, or opens it as a PDF when a stored
 * copy exists. initialize must run before the button is tapped: it supplies the creater and the
 * hosting fragment, registers this view's listener on the creater, and reattaches that listener if
 * the manager already reports the URL as downloading. A tap does nothing when the URL is null or
 * empty. Otherwise it reattaches to a running download, or opens a stored file, or checks
 * write-storage permission with this view as the waiting item, and downloads at once when
 * permission is held. Listener callbacks switch between the button and the progress bar.
 */
package com.melvelia.nem.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.melvelia.nem.R;
import com.melvelia.nem.network.download.DownloadCreater;
import com.melvelia.nem.network.download.DownloadListener;
import com.melvelia.nem.network.download.DownloadStatus;
import com.melvelia.nem.network.download.FileUtils;
import com.melvelia.nem.network.download.ListDownloadedFileCacheImpl;
import com.melvelia.nem.network.download.MelveliaDownloadManager;
import com.melvelia.nem.ui.common.AbsActivity;
import com.melvelia.nem.ui.common.DialogBuilder;
import com.melvelia.nem.ui.common.IWaitingForPermissionItem;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.homepage.menu.LogoutCommand;
import com.melvelia.nem.ui.login.LoginActivity;
import com.melvelia.nem.utils.PermissionUtil;
import com.melvelia.nem.utils.StringUtil;
import com.melvelia.nem.utils.ViewUtils;

import java.util.HashMap;

public class DownloadView extends RelativeLayout implements IWaitingForPermissionItem {
    /**
     * Hosting fragment from initialize; its context is used for the stored-file check and its
     * activity for the expired-session dialog.
     */
    protected AbsFragment mAbsFragment;

    /**
     * One listener per view, so the instance registered with the creater is the same one handed to
     * the manager when reattaching.
     */
    private final DownloadListener mDownloadListener;

    private final View.OnClickListener onDownloadClick;

    /**
     * Set only by initialize; the click handler and updateListenerIfNeeded both read its URL.
     */
    protected DownloadCreater mDownloadCreater;

    private ImageButton mBtnDownload;

    private ProgressBar mDownloadProgressBar;

    /**
     * Shared manager obtained in createView; downloads and listener reattachment both go through
     * it.
     */
    private MelveliaDownloadManager mMelveliaDownloadManager;

    public DownloadView(Context context) {
        super(context);
        this.mDownloadListener = new DownloadListenerImpl();
        this.onDownloadClick = new View.OnClickListener() {
            public void onClick(View view) {
                // An empty URL makes the tap a no-op, so no permission prompt or download starts.
                if (!StringUtil.isNullOrEmpty(DownloadView.this.mDownloadCreater.getDownloadUrl()))
                    if (!DownloadView.this.updateListenerIfNeeded()) {
                        // An already stored file is opened from its cached path instead of being
                        // downloaded again.
                        if (FileUtils.isDownloadingFileExistInSdcard(DownloadView.this.mDownloadCreater.getDownloadUrl(), DownloadView.this.mAbsFragment.getContext().getApplicationContext())) {
                            FileUtils.openPDFFile(DownloadView.this.getContext(), DownloadView.this.getDownloadedFilePath());
                            return;
                        }
                        // When permission is missing, this view is passed as the waiting item, and
                        // onWriteToSdcardPermissionAvailable later performs the download.
                        if (PermissionUtil.checkHasWriteStoragePermission(DownloadView.this.mAbsFragment, DownloadView.this))
                            DownloadView.this.download();
                    }
            }
        };
        createView();
    }

    /**
     * Same setup as the one-argument constructor, for inflation from XML with attributes.
     */
    public DownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mDownloadListener = new DownloadListenerImpl();
        this.onDownloadClick = new View.OnClickListener() {
            public void onClick(View view) {
                if (!StringUtil.isNullOrEmpty(DownloadView.this.mDownloadCreater.getDownloadUrl()))
                    if (!DownloadView.this.updateListenerIfNeeded()) {
                        if (FileUtils.isDownloadingFileExistInSdcard(DownloadView.this.mDownloadCreater.getDownloadUrl(), DownloadView.this.mAbsFragment.getContext().getApplicationContext())) {
                            FileUtils.openPDFFile(DownloadView.this.getContext(), DownloadView.this.getDownloadedFilePath());
                            return;
                        }
                        if (PermissionUtil.checkHasWriteStoragePermission(DownloadView.this.mAbsFragment, DownloadView.this))
                            DownloadView.this.download();
                    }
            }
        };
        createView();
    }

    /**
     * Reads the cached URL-to-path map and looks up this URL; returns null when the cache gives no
     * map or has no entry for the URL.
     */
    private String getDownloadedFilePath(String downloadUrl) {
        HashMap<String, String> map = (HashMap) new ListDownloadedFileCacheImpl(getContext().getApplicationContext()).getListDownloadedFile();
        return (map != null) ? map.get(downloadUrl) : null;
    }

    /**
     * Drives the button and progress-bar state from download events; every terminal event hides
     * the progress bar again.
     */
    private class DownloadListenerImpl implements DownloadListener {

        public void onDownloadComplete(DownloadStatus status) {
            ViewUtils.setupDownloadViewStatus(false, DownloadView.this.mBtnDownload, DownloadView.this.mDownloadProgressBar);
            // Only a reason equal to ERR_TOKEN_EXPIRED, ignoring case, shows the session-expired
            // dialog; any other completion just restores the button.
            if (status.getReason() != null && status.getReason().equalsIgnoreCase("ERR_TOKEN_EXPIRED"))
                DialogBuilder.newAlertDialogBuilderWithOkButton(DownloadView.this.mAbsFragment.getActivity(), (dialog, which) -> {
                    // Pressing OK logs out unless the host activity is already the login screen.
                    if (!(DownloadView.this.mAbsFragment.getActivity() instanceof LoginActivity))
                        (new LogoutCommand((AbsActivity) DownloadView.this.mAbsFragment.getActivity())).onMenuItemClicked();
                }).setMessage(DownloadView.this.mAbsFragment.getActivity().getString(R.string.MESSAGE_error_session_expired)).show();
        }

        public void onDownloadIdle() {
            ViewUtils.setupDownloadViewStatus(false, DownloadView.this.mBtnDownload, DownloadView.this.mDownloadProgressBar);
        }

        public void onDownloadStart() {
            ViewUtils.setupDownloadViewStatus(true, DownloadView.this.mBtnDownload, DownloadView.this.mDownloadProgressBar);
        }

        public void onNetworkError() {
            ViewUtils.setupDownloadViewStatus(false, DownloadView.this.mBtnDownload, DownloadView.this.mDownloadProgressBar);
        }

        /**
         * Queuing leaves the view unchanged; the visible state switches only on onDownloadStart.
         */
        public void onPutInQueue(long downloadId) {
        }

        public boolean showCompleteNotification() {
            return true;
        }
    }

    /**
     * Does not check permission itself; the click path and the permission callback check or obtain
     * it before calling here.
     */
    public void download() {
        this.mMelveliaDownloadManager.download(this.mDownloadCreater);
    }

    /**
     * Inflates download_view into this layout, which is why the button and progress bar are found
     * as children. Both constructors call it after the click listener exists, so the listener can
     * be attached here.
     */
    private void createView() {
        inflate(getContext(), R.layout.download_view, this);
        this.mMelveliaDownloadManager = MelveliaDownloadManager.Companion.getInstance();
        this.mDownloadProgressBar = (ProgressBar) findViewById(R.id.pg_download);
        ImageButton imageButton = (ImageButton) findViewById(R.id.btn_download_form);
        this.mBtnDownload = imageButton;
        imageButton.setOnClickListener(this.onDownloadClick);
    }

    private String getDownloadedFilePath() {
        return getDownloadedFilePath(this.mDownloadCreater.getDownloadUrl());
    }

    /**
     * Registers the listener before checking the manager, so a download still running from an
     * earlier view shows progress right away.
     */
    public void initialize(DownloadCreater downloadCreater, AbsFragment absFragment) {
        this.mDownloadCreater = downloadCreater;
        this.mAbsFragment = absFragment;
        downloadCreater.registerCallback(this.mDownloadListener);
        updateListenerIfNeeded();
    }

    public void onWriteToSdcardPermissionAvailable() {
        download();
    }

    /**
     * Protected so subclasses can supply another listener; only updateListenerIfNeeded goes
     * through this, while initialize registers the field directly.
     */
    protected DownloadListener getDownloadListener() {
        return this.mDownloadListener;
    }

    /**
     * Returns true when the manager has a download in progress for the current URL and has
     * switched its reports to the listener given here.
     */
    protected boolean updateListenerIfNeeded() {
        return this.mMelveliaDownloadManager.updateListenerIfFileIsBeingDownloaded(this.mDownloadCreater.getDownloadUrl(), getDownloadListener());
    }
}
