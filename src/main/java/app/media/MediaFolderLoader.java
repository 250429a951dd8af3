/*
 * Loads every image and video from MediaStore's Files table in one query, newest modification
 * first, and builds full folder models in memory. The result is an all-media album (id -1), a
 * video album (id -2), then one folder per bucket in order of its newest item. Each MediaItem is
 * shared among its bucket folder, the all-media album and, for videos, the video album. The
 * all-media album also carries a camera directory path, taken from the buckets or defaulted to
 * DCIM/Camera.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import va.R;

public class MediaFolderLoader {
    public static List<ImageFolder> loadVideoAndImageFolders(Context context) {
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // The order must match the selection: the first ? takes the image type and the second the
        // video type.
        String[] selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";

        List<ImageFolder> res = new ArrayList<>();
        String[] PROJECTION = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DURATION,
                MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT,
                MediaStore.Images.Media.ORIENTATION,
                MediaStore.Images.Media.MIME_TYPE,
        };
        ContentResolver contentResolver = context.getContentResolver();
        /*查询数据*/
        Cursor cursor = contentResolver.query(contentUri, PROJECTION, "media_type=? AND (mime_type!='image/gif' AND mime_type!='image/*') OR media_type=?", selectionArgs, sortOrder);
        Map<Long, ImageFolder> folderMap = new LinkedHashMap<Long, ImageFolder>();
        ImageFolder defaultAlbum = new ImageFolder(-1, context.getString(R.string.f_media_all));
        ImageFolder videoAlbum = new ImageFolder(-2, context.getString(R.string.f_video));
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                // 原图路径
                String imagePath = cursor.getString(1);
                long bucketId = cursor.getLong(2);
                // 文件夹名称
                String bucketName = cursor.getString(3);
                // 原图时间
                long dateModified = cursor.getLong(4);
                long duration = cursor.getLong(5);
                int width = cursor.getInt(6);
                int height = cursor.getInt(7);
                int orientation = cursor.getInt(8);
                String mimeType = cursor.getString(9);
                if (TextUtils.isEmpty(imagePath) || TextUtils.isEmpty(bucketName)) {
                    continue;
                }
                ImageFolder imageFolder = folderMap.get(bucketId);
                if (imageFolder == null) {
                    // The folder path is the first row's path up to its last slash. A row without
                    // a slash is skipped, and its bucket stays unregistered until a later row has
                    // one.
                    int pathEndIdx = imagePath.lastIndexOf("/");
                    if (pathEndIdx == -1) {
                        // 过滤路径不存在的
                        continue;
                    }
                    String parentPath = imagePath.substring(0, pathEndIdx);
                    imageFolder = new ImageFolder(bucketId, bucketName, parentPath);
                    folderMap.put(bucketId, imageFolder);
                    // Each new camera bucket overwrites the camera path, so the last one met wins.
                    if (imageFolder.isCameraFolder()) {
                        defaultAlbum.setCameraPath(parentPath);
                    }
                }
                MediaItem mediaItem = new MediaItem(id, imagePath, dateModified);
                mediaItem.setDuration(duration);
                mediaItem.setWidth(width);
                mediaItem.setHeight(height);
                mediaItem.setOrientation(orientation);
                mediaItem.setMimeType(mimeType);
                imageFolder.addMedia(mediaItem);
                // Videos also go into the video album, and every kept row goes into the all-media
                // album.
                if (mediaItem.isVideo()) {
                    videoAlbum.addMedia(mediaItem);
                }
                defaultAlbum.addMedia(mediaItem);
            }
            cursor.close();
            // Without a camera bucket, DCIM/Camera on public storage is used and created if
            // missing. If creation fails, the path stays empty.
            if (TextUtils.isEmpty(defaultAlbum.getCameraPath())) {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                if (file.exists() || file.mkdirs()) {
                    defaultAlbum.setCameraPath(file.getPath());
                }
            }
            res.add(defaultAlbum);
            // Unlike MediaFileLoader.loadFolders, this always lists the video album, even when it
            // holds no videos.
            res.add(videoAlbum);
            res.addAll(folderMap.values());
        }
        return res;
    }
}
