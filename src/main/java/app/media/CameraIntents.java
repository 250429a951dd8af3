/*
 * Builds intents and Uris for capturing a photo into a given file and for opening a video file in
 * another app. Below Android N the file is passed as a plain file Uri. From N on, capture targets
 * get a new MediaStore image row, and viewed videos get a FileProvider content Uri. Each capture
 * call inserts its own row.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class CameraIntents {
    public static Intent createImageCaptureIntent(Context context, File output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri uri = Uri.fromFile(output);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            Uri uri = null;
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, output.getAbsolutePath());
            // From Android Q the row goes under the Pictures relative path. On N to P the parent
            // directory must exist first, and failing to create it raises
            // IllegalArgumentException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            } else {
                File dir = output.getParentFile();
                if (dir != null && !dir.exists()) {
                    boolean mkdir = dir.mkdirs();
                    if (!mkdir) {
                        throw new IllegalArgumentException("" + dir.getAbsolutePath() + " fail");
                    }
                }
            }
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, output.getName());
            // The content Uri of the inserted row becomes the camera's output target.
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        return intent;
    }

    /**
     * Runs the same insert as the capture intent and returns only the Uri, for callers that build
     * their own intent.
     */
    public static Uri createImageUri(Context context, File output) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(output);
        }
        Uri uri;
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(MediaStore.Images.Media.DATA, output.getAbsolutePath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            File dir = output.getParentFile();
            if (dir != null && !dir.exists()) {
                boolean mkdir = dir.mkdirs();
                if (!mkdir) {
                    throw new IllegalArgumentException("" + dir.getAbsolutePath() + " fail");
                }
            }
        }
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, output.getName());
        uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        return uri;
    }

    public static Intent createVideoViewIntent(Context context, File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        // From N on, the viewer gets a content Uri with a read grant. Its authority is the package
        // name plus ".fileprovider", which must match a FileProvider the app declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //通过FileProvider创建一个content类型的Uri
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
            // setFlags replaces any flags rather than adding to them, so each branch sets exactly
            // one flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(uri, "video/*");
        return intent;
    }

}
