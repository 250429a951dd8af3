package app.media;

import java.util.ArrayList;

/**
 * A folder of pictures and videos. Id -1 is the folder of all media, -2 the folder of all videos.
 */
public class ImageFolder extends BaseMediaItem {
    private String path;
    private String cameraPath;
    private final ArrayList<MediaItem> items = new ArrayList<>();

    public ImageFolder() {
    }

    public ImageFolder(long id, String name) {
        super(id, name);
    }

    public ImageFolder(long id, String name, String path) {
        super(id, name);
        this.path = path;
    }

    /** The folder's directory. */
    public String getPath() {
        return path;
    }

    /** Where a new photo is saved; set on the folder of all media. */
    public String getCameraPath() {
        return cameraPath;
    }

    public void setCameraPath(String cameraPath) {
        this.cameraPath = cameraPath;
    }

    public boolean isAll() {
        return id == -1;
    }

    public boolean isVideoFolder() {
        return id == -2;
    }

    public boolean isCameraFolder() {
        return path != null && path.endsWith("/DCIM/Camera");
    }

    public ArrayList<MediaItem> getItems() {
        return items;
    }

    public ArrayList<MediaItem> getImages() {
        return items;
    }

    public void addMedia(MediaItem item) {
        items.add(item);
    }

    public void addItem(int index, MediaItem item) {
        items.add(index, item);
    }

    /**
     * Takes the other folder's values and items. The item list stays the same object, so an
     * adapter built on it sees the new items.
     */
    public void copyFrom(ImageFolder other) {
        id = other.id;
        name = other.name;
        path = other.path;
        cameraPath = other.cameraPath;
        if (other.items != items) {
            items.clear();
            items.addAll(other.items);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getCoverPath() {
        return items.isEmpty() ? null : items.get(0).getPath();
    }
}
