package app.event;

import com.evleto.live.model.PhotoItem;

import java.util.List;

/**
 * The edited album, published when the profile editor closes.
 */
public class EventEditAlbum {
    private List<PhotoItem> albumList;

    public List<PhotoItem> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<PhotoItem> albumList) {
        this.albumList = albumList;
    }
}
