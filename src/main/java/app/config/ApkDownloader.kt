package app.config

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import app.device.AppUtils
import java.io.File

/**
 * Downloads an apk through the system download manager, with [title] shown in its notification,
 * into the app's external Download directory, and hands the finished file to the installer.
 */
class ApkDownloader {

    fun download(context: Context?, url: String?, title: String, fileName: String) {
        val app = context?.applicationContext ?: return
        if (url.isNullOrEmpty()) return
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return
        // An older file of the same name would make the download manager pick another name.
        val file = File(dir, fileName).apply { if (exists()) delete() }

        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationUri(Uri.fromFile(file))
        val manager = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadId = manager.enqueue(request)

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
                app.unregisterReceiver(this)
                // installApk ignores a file that is missing, as after a failed download.
                AppUtils.installApk(app, file)
            }
        }
        ContextCompat.registerReceiver(
            app, receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
    }
}
