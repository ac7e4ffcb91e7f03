/*
 * Queues a file download into the activity's app-specific Downloads folder, then waits for
 * DownloadManager's completion broadcast. When that broadcast names the queued id, it starts a
 * viewer for the file as an Android package. downloadAPK must run before any broadcast arrives,
 * because the receiver reads the manager and the id that downloadAPK stores.
 */
package com.caltarix.market.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads an apk with Android's DownloadManager, then opens the package installer on it.
 */
public class DownloadUtils {

    private final Activity mActivity;
    private DownloadManager mDownloadManager;
    /**
     * A second downloadAPK overwrites this id, so only the last queued download opens the
     * installer.
     */
    private long mDownloadId;

    public DownloadUtils(Activity activity) {
        mActivity = activity;
    }

    public void downloadAPK(String url, String fileName, String title) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDestinationInExternalFilesDir(mActivity, Environment.DIRECTORY_DOWNLOADS, fileName);
        mDownloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        mDownloadId = mDownloadManager.enqueue(request);
        mActivity.getApplicationContext().registerReceiver(mReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast for any other id is ignored, and so is one with no id, which reads as
            // -1.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != mDownloadId) {
                return;
            }
            context.unregisterReceiver(this);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(mDownloadManager.getUriForDownloadedFile(mDownloadId),
                    "application/vnd.android.package-archive");
            // NEW_TASK lets this start from a context that may not be an activity; the read grant
            // lets the installer open the manager's content URI.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(install);
        }
    };
}
