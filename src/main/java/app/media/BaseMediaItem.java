package app.media;

/**
 * A folder of media shown in the folder list: its id, name, item count and cover picture.
 */
public abstract class BaseMediaItem {
    protected long id;
    protected String name;

    protected BaseMediaItem() {
    }

    protected BaseMediaItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public abstract int getCount();

    public abstract String getCoverPath();
}
