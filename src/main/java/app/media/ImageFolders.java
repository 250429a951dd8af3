/*
 * Scans every image in MediaStore, newest modification first, and groups the images into folders
 * by bucket id. It returns a leading all-images album (id -1) followed by one folder per bucket.
 * Each item is shared between its folder and the all-images album, which also records a camera
 * directory path. A null cursor yields an empty list.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import va.R;

public class ImageFolders {

    public static List<ImageFolder> loadImageFolders(Context context) {
        List<ImageFolder> res = new ArrayList<>();
        String[] PROJECTION = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.ORIENTATION,
                MediaStore.Images.Media.MIME_TYPE,
        };
        ContentResolver contentResolver = context.getContentResolver();
        /*查询数据*/
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
        // LinkedHashMap keeps buckets in the order they are first met, and rows arrive newest
        // first, so the folder holding the newest image comes first.
        Map<Long, ImageFolder> folderMap = new LinkedHashMap<Long, ImageFolder>();
        ImageFolder defaultAlbum = new ImageFolder(-1, context.getString(R.string.f_default));
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                // 原图路径
                String imagePath = cursor.getString(1);
                // 原图时间
                long dateAdded = cursor.getLong(2);
                //文件夹id
                long bucketId = cursor.getLong(3);
                // 文件夹名称
                String bucketName = cursor.getString(4);
                int width = cursor.getInt(5);
                int height = cursor.getInt(6);
                long size = cursor.getLong(7);
                int orientation = cursor.getInt(8);
                String mimeType = cursor.getString(9);
                // Rows without a path or bucket name are dropped entirely, including from the
                // all-images album.
                if (TextUtils.isEmpty(imagePath) || TextUtils.isEmpty(bucketName)) {
                    continue;
                }
                ImageFolder imageFolder = folderMap.get(bucketId);
                if (imageFolder == null) {
                    // The folder path comes from the first row of each bucket, e.g.
                    // /sdcard/DCIM/Camera/a.jpg gives /sdcard/DCIM/Camera. A path with no slash
                    // skips the row and leaves the bucket unregistered, so a later row can still
                    // create it.
                    int pathEndIdx = imagePath.lastIndexOf("/");
                    if (pathEndIdx == -1) {
                        // 过滤路径不存在的
                        continue;
                    }
                    String parentPath = imagePath.substring(0, pathEndIdx);
                    imageFolder = new ImageFolder(bucketId, bucketName, parentPath);
                    folderMap.put(bucketId, imageFolder);
                    // Each new bucket judged a camera folder overwrites the camera path, so the
                    // last one met wins.
                    if (imageFolder.isCameraFolder()) {
                        defaultAlbum.setCameraPath(parentPath);
                    }
                }
                // The third argument is the DATE_MODIFIED column, whatever the local's name says.
                MediaItem mediaItem = new MediaItem(id, imagePath, dateAdded);
                // The same MediaItem object goes into both its folder and the all-images album, so
                // the setters called after adding are seen in both.
                imageFolder.addMedia(mediaItem);
                mediaItem.setSize(size);
                mediaItem.setWidth(width);
                mediaItem.setHeight(height);
                mediaItem.setOrientation(orientation);
                mediaItem.setMimeType(mimeType);
                defaultAlbum.addMedia(mediaItem);
            }
            cursor.close();
            // If no camera bucket was found, DCIM/Camera on public storage is used and created if
            // needed. If creation fails, the camera path stays empty.
            if (TextUtils.isEmpty(defaultAlbum.getCameraPath())) {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                if (file.exists() || file.mkdirs()) {
                    defaultAlbum.setCameraPath(file.getPath());
                }
            }
            res.add(defaultAlbum);
            res.addAll(folderMap.values());
        }
        return res;
    }
}
