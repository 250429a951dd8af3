/*
 * Queries MediaStore's Files table for images, videos or both, depending on the media type fixed
 * at construction. The results either list album summaries or fetch one page of an album's items.
 * loadFolders reads every matching row once to count items per bucket and pick covers. loadAlbum
 * reads the next page of one album, using the number of items the caller already holds as the
 * offset. Both queries sort newest modification first and skip zero-size files, so covers and
 * pages follow the same order.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import va.R;

public class MediaFileLoader {
    private final Context context;
    /**
     * 1 selects images only, 2 selects videos only, and any other value selects images and videos
     * together.
     */
    private final int mediaType;

    public MediaFileLoader(Context context, int mediaType) {
        this.context = context;
        this.mediaType = mediaType;
    }


    /**
     * Builds the Bundle form of a query used from Android R, where limit and offset go into
     * QUERY_ARG_SQL_LIMIT instead of the sort string. It returns null only when selection,
     * arguments and sort are all null. Otherwise the limit is always set, e.g. limit 30 and offset
     * 60 give "30 offset 60".
     */
    private Bundle buildQueryArgs(
            @Nullable String selection,
            @Nullable String[] selectionArgs, String sortOrder,
            int limit, int offset) {

        if (selection == null && selectionArgs == null && sortOrder == null) {
            return null;
        }
        Bundle queryArgs = new Bundle();
        if (selection != null) {
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
        }
        if (selectionArgs != null) {
            queryArgs.putStringArray(
                    ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
        }
        if (sortOrder != null) {
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
        }
        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_LIMIT, limit + " offset " + offset);
        return queryArgs;
    }

    /**
     * Returns a new Album with the same bucket id and name that holds only the next page of at
     * most defaultLoadCount items. The passed album is not changed, so the caller merges the page
     * itself. Rows skipped for a missing path or bucket name make a page shorter than the limit.
     */
    public Album loadAlbum(Album album, int defaultLoadCount) {
        // Items already loaded serve as the offset, e.g. with 40 loaded and a page size of 20, the
        // query skips 40 rows and asks for the next 20.
        int offset = album.getMediaList().size();
        String bucketName = album.getName();
        Album res = new Album(album.getBucketId(), bucketName);
        String[] PROJECTION = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DURATION,
                MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE,
        };
        ContentResolver contentResolver = context.getContentResolver();
        List<String> selectionArgs = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        // mediaType 1 wins over a video album. Otherwise, a video album restricts the page to
        // videos.
        if (this.mediaType == 1) {
            selection.append(MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?");
            selectionArgs.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        } else if (this.mediaType == 2 || album.isVideoAlbum()) {
            selection.append(MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?");
            selectionArgs.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        } else {
            // The parentheses keep the OR from absorbing the size and bucket conditions appended
            // below.
            selection.append("(" + MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?");
            selectionArgs.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
            selection.append(" OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?)");
            selectionArgs.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        selection.append(" and " + MediaStore.MediaColumns.SIZE + " > 0");
        // The all-media album spans every bucket, so only other albums add a bucket filter, and
        // its argument is appended last to match the last ?.
        if (!album.isAllAlbum()) {
            selection.append(" and " + MediaStore.Images.Media.BUCKET_ID + " = ?");
            selectionArgs.add(String.valueOf(album.getBucketId()));
        }
        String selectionStr = selection.toString();
        String[] selectionArgsArr = new String[selectionArgs.size()];
        selectionArgs.toArray(selectionArgsArr);
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
        Uri contentUri = MediaStore.Files.getContentUri("external");
        Cursor cursor = null;
        // From R the paging goes into the query Bundle. Before R, limit and offset are appended to
        // the sort string, e.g. "date_modified desc limit 20 offset 40".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bundle queryArgs = buildQueryArgs(selectionStr, selectionArgsArr, sortOrder, defaultLoadCount, offset);
            cursor = contentResolver.query(contentUri, PROJECTION, queryArgs, null);
        } else {
            cursor = contentResolver.query(contentUri, PROJECTION, selectionStr, selectionArgsArr, sortOrder + " limit " + defaultLoadCount + " offset " + offset);
        }
        /*查询数据*/
        if (cursor == null) {
            return res;
        }
        /*循环取出路径*/
        while (cursor.moveToNext()) {
            // Column indexes follow PROJECTION's order, so changing that array means changing
            // these reads.
            long id = cursor.getLong(0);
            // 原图路径
            String imagePath = cursor.getString(1);
            long bucketId = cursor.getLong(2);
            // 文件夹名称
            String rowBucketName = cursor.getString(3);
            // 原图时间
            long dateModified = cursor.getLong(4);
            long duration = cursor.getLong(5);
            int width = cursor.getInt(6);
            int height = cursor.getInt(7);
            String mimeType = cursor.getString(8);
            long size = cursor.getLong(9);
            if (TextUtils.isEmpty(imagePath) || TextUtils.isEmpty(rowBucketName)) {
                continue;
            }
            MediaItem mediaItem = new MediaItem(id, imagePath, dateModified);
            mediaItem.setSize(size);
            mediaItem.setDuration(duration);
            mediaItem.setWidth(width);
            mediaItem.setHeight(height);
            mediaItem.setMimeType(mimeType);
            res.addMedia(mediaItem);
        }
        cursor.close();
        return res;
    }

    /**
     * Returns summary albums: the type's default album first, then a video album in mixed mode,
     * then one album per bucket in order of its newest item. Only counts and cover paths are
     * filled; items are loaded later through loadAlbum. A null cursor yields an empty list,
     * without even the default album.
     */
    public List<Album> loadFolders() {
        List<String> selectionArgs = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        Album defaultAlbum;
        // Stays null unless images and videos are listed together, and only then are videos
        // counted separately.
        Album videoAlbum = null;
        if (this.mediaType == 1) {
            selection.append(MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?");
            selectionArgs.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
            defaultAlbum = Album.createAllImageAlbum(context.getString(R.string.f_default));
        } else if (this.mediaType == 2) {
            selection.append(MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?");
            selectionArgs.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
            defaultAlbum = Album.createVideoAlbum(context.getString(R.string.f_video));
        } else {
            selection.append("(" + MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?");
            selectionArgs.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
            selection.append(" OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?)");
            selectionArgs.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
            defaultAlbum = Album.createAllMediaAlbum(context.getString(R.string.f_media_all));
            videoAlbum = Album.createVideoAlbum(context.getString(R.string.f_video));
        }

        selection.append(" and " + MediaStore.MediaColumns.SIZE + " > 0");
        String selectionStr = selection.toString();
        String[] selectionArgsArr = new String[selectionArgs.size()];
        selectionArgs.toArray(selectionArgsArr);
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
        Uri contentUri = MediaStore.Files.getContentUri("external");

        /*扫描所有图片*/
        List<Album> res = new ArrayList<>();
        String[] PROJECTION = {
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.MIME_TYPE,
        };
        ContentResolver contentResolver = context.getContentResolver();
        // There is no limit here, because every matching row must be read once to get the counts.
        Cursor cursor = contentResolver.query(contentUri, PROJECTION, selectionStr, selectionArgsArr, sortOrder);
        Map<Long, Album> folderMap = new LinkedHashMap<Long, Album>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // 原图路径
                String imagePath = cursor.getString(0);
                // Despite its name, this holds the BUCKET_ID column, which is the key that folders
                // are grouped by.
                long id = cursor.getLong(1);
                String bucketName = cursor.getString(2);
                String mimeType = cursor.getString(3);
                if (TextUtils.isEmpty(imagePath) || TextUtils.isEmpty(bucketName)) {
                    continue;
                }
                Album folder = folderMap.get(id);
                if (folder == null) {
                    folder = new Album(id, bucketName);
                    // Rows arrive newest first, so the first row of each bucket becomes its cover.
                    folder.setCoverPath(imagePath);
                    folderMap.put(id, folder);
                }
                folder.setCount(folder.getCount() + 1);
                // A MIME type starting with "video" marks a video. It counts towards the video
                // album as well as its bucket and the default album.
                if (mimeType != null && mimeType.startsWith("video") && videoAlbum != null) {
                    videoAlbum.setCount(videoAlbum.getCount() + 1);
                    if (videoAlbum.getCoverPath() == null) {
                        videoAlbum.setCoverPath(imagePath);
                    }
                }
                defaultAlbum.setCount(defaultAlbum.getCount() + 1);
                if (defaultAlbum.getCoverPath() == null) {
                    defaultAlbum.setCoverPath(imagePath);
                }
            }
            cursor.close();
            res.add(defaultAlbum);
            if (videoAlbum != null) {
                res.add(videoAlbum);
            }
            res.addAll(folderMap.values());
        }
        return res;
    }
}
