package app.media;

import java.util.ArrayList;

/**
 * A folder of videos found by MediaFolderLoader2.
 */
public class AlbumFolder extends BaseMediaItem {
    private String path;
    private final ArrayList<MediaItem2> mediaList = new ArrayList<>();

    public AlbumFolder() {
    }

    public AlbumFolder(long id, String name) {
        super(id, name);
    }

    public AlbumFolder(long id, String name, String path) {
        super(id, name);
        this.path = path;
    }

    /** The folder's directory; for the folder of all videos, where a new video is saved. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCameraFolder() {
        return path != null && path.endsWith("/DCIM/Camera");
    }

    public ArrayList<MediaItem2> getMediaList() {
        return mediaList;
    }

    public ArrayList<MediaItem2> getItems() {
        return mediaList;
    }

    public ArrayList<MediaItem2> getVideos() {
        return mediaList;
    }

    public void addMedia(MediaItem2 item) {
        mediaList.add(item);
    }

    /**
     * Takes the other folder's values and items. The list stays the same object, so an adapter
     * built on it sees the new items.
     */
    public void copyFrom(AlbumFolder other) {
        id = other.id;
        name = other.name;
        path = other.path;
        if (other.mediaList != mediaList) {
            mediaList.clear();
            mediaList.addAll(other.mediaList);
        }
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public String getCoverPath() {
        return mediaList.isEmpty() ? null : mediaList.get(0).getPath();
    }
}
