/*
 * Asks the system media scanner to index files. scanFiles stores the paths and MIME type and opens
 * a connection, and the listener scans them once connected. The pending fields link these two
 * steps, so a second call before the connection completes replaces the first call's paths.
 */
package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner {
    /**
     * MediaScanner连接
     */
    private MediaScannerConnection scanner;
    /**
     * 待扫描类型
     */
    private String pendingMimeType;
    /**
     * 待扫描路径
     */
    private String[] pendingPaths;

    public MediaScanner(Context context) {
        // scanner is always null in a new instance, so each MediaScanner creates its own
        // connection.
        if (null == scanner) {
            scanner = new MediaScannerConnection(context, new MediaScanListener());
        }
    }


    /**
     * 连接MediaScanner, 在连接回调中扫描文件
     *
     * @param path     路径
     * @param mimeType 类型
     */
    public void scanFile(String path, String mimeType) {
        scanFiles(new String[]{path}, mimeType);
    }

    public void scanFiles(String[] paths, String mimeType) {
        pendingPaths = paths;
        pendingMimeType = mimeType;
        scanner.connect();
    }

    public void disconnect() {
        scanner.disconnect();
    }

    class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
        @Override
        public void onMediaScannerConnected() {
            if (pendingPaths != null) {
                for (String path : pendingPaths) {
                    scanner.scanFile(path, pendingMimeType);
                }
            }
            // Clearing the pending fields means a later connection scans nothing unless scanFiles
            // sets new paths.
            pendingMimeType = null;
            pendingPaths = null;
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            // The connection is dropped on each completion callback, the first one included.
            scanner.disconnect();
        }
    }
}
