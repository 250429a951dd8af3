package app.media;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.io.File;

/**
 * One picture or video: a local file found by the media loaders, or a remote image for the
 * viewer. [path] is what is shown; [url] is the full image, which the viewer may download. They
 * start equal; setOriginal points url at the original image.
 */
public class MediaItem implements Parcelable {
    private long id;
    private String path;
    private String url;
    private String thumbUrl;
    private long dateModified;
    private long size;
    private long duration;
    private int width;
    private int height;
    private int orientation;
    private String mimeType;
    private boolean selected;
    private boolean downloading;

    public MediaItem(String url) {
        this.path = url;
        this.url = url;
    }

    public MediaItem(long id, String path, long dateModified) {
        this.id = id;
        this.path = path;
        this.url = path;
        this.dateModified = dateModified;
    }

    protected MediaItem(Parcel in) {
        id = in.readLong();
        path = in.readString();
        url = in.readString();
        thumbUrl = in.readString();
        dateModified = in.readLong();
        size = in.readLong();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        orientation = in.readInt();
        mimeType = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(url);
        dest.writeString(thumbUrl);
        dest.writeLong(dateModified);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(orientation);
        dest.writeString(mimeType);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    /** The original image's url, downloaded when the user asks for it. */
    public String getOriginal() {
        return url;
    }

    public void setOriginal(String original) {
        this.url = original;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbnailUrl() {
        return thumbUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbUrl = thumbnailUrl;
    }

    /**
     * The media store entry for a loaded file; otherwise the file or the url itself.
     */
    public Uri getUri() {
        if (id > 0) {
            return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);
        }
        return path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
    }

    /** The last path segment, e.g. "a.mp4" for "/sdcard/DCIM/a.mp4". */
    public String getFileName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public long getDateModified() {
        return dateModified;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getFileSize() {
        return size;
    }

    public void setFileSize(long fileSize) {
        this.size = fileSize;
    }

    /** Duration in milliseconds; 0 for pictures. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    public boolean isImage() {
        return !isVideo();
    }

    /** Videos carry a play badge in the full-screen pager. */
    public boolean hasBadge() {
        return isVideo();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    /** Items are the same file when their paths are equal, so a reloaded item matches a selected one. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaItem)) return false;
        String other = ((MediaItem) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
