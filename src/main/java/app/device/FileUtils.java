/*
 * File helpers for the app's caches: they pick a cache directory, measure and format folder sizes,
 * and delete single files or whole trees. renameAndDelete moves its target to an
 * underscore-prefixed name in the same folder before deleting it.
 */
package app.device;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class FileUtils {

    public static void deleteRecursively(File file) {
        // Children are deleted first because File.delete() only removes empty directories.
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }


    public static File getCacheFile(Context context, String subdir) {
        // Uses the first external cache dir when MediaInfo reports external storage available, and
        // a null entry falls back to the internal cache. The returned subdirectory is not created
        // here.
        File externalCacheDir = MediaInfo.isExternalStorageAvailable() ? ContextCompat.getExternalCacheDirs(context)[0] : null;
        File cacheDir = externalCacheDir == null ? context.getCacheDir() : externalCacheDir;
        return new File(cacheDir.getAbsolutePath() + File.separator + subdir);
    }


    public static String formatSize(long size) {
        NumberFormat nf = new DecimalFormat("###.##");
        String fileSize = "";
        // Below 1 MB the size is shown in KB, otherwise in M, with up to two decimals: 512000
        // gives "500KB" and 1572864 gives "1.5M".
        if ((float) size / (1024f * 1024f) < 1) {
            fileSize += (nf.format((float) size / (1024f)) + "KB");
        } else {
            fileSize += (nf.format((float) size / (1024f * 1024f)) + "M");
        }
        return fileSize;
    }


    public static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        long size = 0;

        File[] fileList = file.listFiles();
        // listFiles() is null for a non-directory or an unreadable folder, so those count as 0.
        if (fileList == null) {
            return 0;
        }

        for (int i = 0; i < fileList.length; i++) {
            size += (fileList[i].isDirectory() ? getFolderSize(fileList[i]) : fileList[i].length());
        }
        return size;
    }


    public static void renameAndDelete(File file) {

        File lofRename = new File(file.getParent() + File.separator + "_" + file.getName());
        file.renameTo(lofRename);
        deleteRecursively(lofRename);
    }

}
