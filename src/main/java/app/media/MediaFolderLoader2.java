/*
 * Builds a list of video albums from the shared external video store. One query returns every
 * video newest first, and rows are grouped into one AlbumFolder per bucket id. Each video is also
 * added to a synthetic all-videos folder with id -1, which comes first in the result, followed by
 * the bucket folders. When no usable video is found the list is empty.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.R;

/**
 * 视频文件夹加载管理器，用于获取系统中的视频文件夹信息。
 */
public class MediaFolderLoader2 {



    /**
     * 获取包含视频的文件夹信息。
     *
     * @return 视频文件夹列表
     */
    public static ArrayList<AlbumFolder> loadVideoFolders(Context context) {
        ArrayList<AlbumFolder> result = new ArrayList<>();

        // This order fixes the cursor indices 0 to 8 read in the loop; adding or reordering a
        // column means updating every getX index below.
        final String[] columns = new String[] {
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.BUCKET_ID,
                MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DATE_TAKEN,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Video.VideoColumns.WIDTH,
                MediaStore.Video.VideoColumns.HEIGHT,
                MediaStore.Video.VideoColumns.ORIENTATION
        };

        // Sorting by DATE_TAKEN descending is what makes every folder's media list newest first,
        // since items are appended in cursor order.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Video.VideoColumns.DATE_TAKEN + " desc");

        // 使用 HashMap 暂存文件夹信息，Key 为 bucketId，Value 为对应的 AlbumFolder
        Map<Long, AlbumFolder> folderMap = new HashMap<>();
        // Its path stays empty unless a camera bucket is met or the DCIM fallback below succeeds.
        AlbumFolder allMediaFolder = new AlbumFolder(-1L, context.getString(R.string.all_videos));

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // 视频 ID
                long mediaId = cursor.getLong(0);
                // 视频路径
                String path = cursor.getString(1);
                // 文件夹 ID
                long bucketId = cursor.getLong(2);
                // 文件夹名称
                String bucketName = cursor.getString(3);
                // 拍摄时间
                String date = cursor.getString(4);
                // 视频时长
                long duration = cursor.getLong(5);
                // 视频宽度
                int width = cursor.getInt(6);
                // 视频高度
                int height = cursor.getInt(7);
                // 视频方向
                int orientation = cursor.getInt(8);

                // 检查视频路径、拍摄时间和文件夹名称是否合法
                if (path == null || date == null || bucketName == null) {
                    // Rows missing a path, a date or a bucket name are dropped entirely, from both
                    // their bucket and the all-videos folder.
                    continue;
                }

                AlbumFolder folder = folderMap.get(bucketId);
                if (folder == null) {
                    // 文件夹路径
                    int i = path.lastIndexOf("/");
                    if (i == -1) {
                        // No folder is created for a path without a slash, so a later row of the
                        // same bucket can still create it.
                        continue;
                    }
                    // Directory part of the file path, e.g.
                    // /storage/emulated/0/DCIM/Camera/clip.mp4 gives
                    // /storage/emulated/0/DCIM/Camera; a folder's path comes from the first valid
                    // row of its bucket.
                    String cover = path.substring(0, i);
                    folder = new AlbumFolder(bucketId, bucketName, cover);
                    folderMap.put(bucketId, folder);
                    if (folder.isCameraFolder()) {
                        // Set only when a folder is first created, so if several buckets count as
                        // camera folders, the last one created wins.
                        allMediaFolder.setPath(cover);
                    }
                }

                MediaItem2 media = new MediaItem2();
                try {
                    media.setId(mediaId);
                    media.setPath(path);
                    media.setThumbPath(path);
                    media.setDate(date);
                    media.setDuration(duration);
                    media.setWidth(width);
                    media.setHeight(height);
                    media.setOrientation(orientation);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A setter failure skips just this video; a folder created above for it stays
                    // in the map, possibly with no media.
                    continue;
                }

                folder.addMedia(media);
                // The same MediaItem2 instance goes into both lists, so a change to it shows in
                // both folders.
                allMediaFolder.addMedia(media);
            }
            cursor.close();

            // “所有视频”文件夹包含视频时才返回结果
            if (allMediaFolder.getMediaList().size() > 0) {
                if (TextUtils.isEmpty(allMediaFolder.getPath())) {
                    File cameraFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                    // mkdirs may create DCIM/Camera on disk; if both checks fail, the all-videos
                    // path stays empty.
                    if (cameraFolder.exists() || cameraFolder.mkdirs()) {
                        allMediaFolder.setPath(cameraFolder.getPath());
                    }
                }
                result.add(allMediaFolder); // 将“所有视频”文件夹添加到结果列表中
                // HashMap iteration order is unspecified, so the bucket folders after the first
                // entry follow no fixed order.
                for (Long id : folderMap.keySet()) {
                    result.add(folderMap.get(id)); // 将其他文件夹添加到结果列表中
                }
            }
        }

        return result;
    }

}
