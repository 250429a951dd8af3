/*
 * Holds one video's id, file path, thumbnail path, date text, duration, size, orientation and
 * selection flag, and can be written to and read back from a Parcel. Values are filled in through
 * the setters after the no-argument constructor. The parcel constructor reads the fields back in
 * the same order that writeToParcel writes them. Equality and hash use only the path, so two
 * objects for the same file count as one in lists and sets, whatever their other fields or
 * selection state.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video found by MediaFolderLoader2.
 */
public class MediaItem2 implements Parcelable {
    private long id;
    private String path;
    private String thumbPath;
    private String date;
    private long duration;
    private int width;
    private int height;
    private int orientation;
    private boolean selected;

    public MediaItem2() {
    }

    /**
     * The reads must match writeToParcel field for field and in the same order; a field added to
     * one and not the other, or at a different position, makes every later value come from the
     * wrong bytes.
     */
    protected MediaItem2(Parcel in) {
        id = in.readLong();
        path = in.readString();
        thumbPath = in.readString();
        date = in.readString();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        orientation = in.readInt();
        // selected is stored as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(thumbPath);
        dest.writeString(date);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(orientation);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem2> CREATOR = new Creator<MediaItem2>() {
        @Override
        public MediaItem2 createFromParcel(Parcel in) {
            return new MediaItem2(in);
        }

        @Override
        public MediaItem2[] newArray(int size) {
            return new MediaItem2[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /** Duration in milliseconds. */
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The same video when the paths are equal, so a reloaded item matches a selected one. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaItem2)) return false;
        String other = ((MediaItem2) o).path;
        // A null path equals only another null path, and hashCode gives 0 for it, so equal items
        // always have equal hashes.
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
