package app.media;

import java.util.ArrayList;

/**
 * A media bucket, or one of the albums of all pictures (id -1), all videos (id -2) or all media
 * (id -1). Its items are loaded page by page, so the count and cover are set by the loader.
 */
public class Album extends BaseMediaItem {
    private static final int BUCKET = 0;
    private static final int ALL_IMAGES = 1;
    private static final int VIDEOS = 2;
    private static final int ALL_MEDIA = 3;

    private int type = BUCKET;
    private int count;
    private String coverPath;
    private final ArrayList<MediaItem> mediaList = new ArrayList<>();

    public Album(long bucketId, String name) {
        super(bucketId, name);
    }

    private Album(long bucketId, String name, int type) {
        super(bucketId, name);
        this.type = type;
    }

    public static Album createAllImageAlbum(String name) {
        return new Album(-1, name, ALL_IMAGES);
    }

    public static Album createVideoAlbum(String name) {
        return new Album(-2, name, VIDEOS);
    }

    public static Album createAllMediaAlbum(String name) {
        return new Album(-1, name, ALL_MEDIA);
    }

    public static Album ofImages(String name) {
        return createAllImageAlbum(name);
    }

    public static Album ofVideos(String name) {
        return createVideoAlbum(name);
    }

    public static Album ofAll(String name) {
        return createAllMediaAlbum(name);
    }

    public long getBucketId() {
        return id;
    }

    /** True for the albums that are not one bucket: all pictures, all videos, all media. */
    public boolean isAllAlbum() {
        return type != BUCKET;
    }

    public boolean isVideoAlbum() {
        return type == VIDEOS;
    }

    public ArrayList<MediaItem> getMediaList() {
        return mediaList;
    }

    public ArrayList<MediaItem> getItems() {
        return mediaList;
    }

    public void addMedia(MediaItem item) {
        mediaList.add(item);
    }

    public void addItem(int index, MediaItem item) {
        mediaList.add(index, item);
    }

    /**
     * Takes the other album's values and items. The list stays the same object, so an adapter
     * built on it sees the new items.
     */
    public void copyFrom(Album other) {
        id = other.id;
        name = other.name;
        type = other.type;
        count = other.count;
        coverPath = other.coverPath;
        if (other.mediaList != mediaList) {
            mediaList.clear();
            mediaList.addAll(other.mediaList);
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
