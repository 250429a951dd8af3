/*
 * Holds the state of a media picker: the album being shown, the list of all albums and the items
 * the user has selected. init must run first, because it creates both LiveData holders and the
 * loader that every other method reads. Loads run on the RxJava io scheduler and deliver on the
 * main thread through RxLife, scoped to this view model. loadCurrentAlbum feeds mergeAlbum, and
 * loadAllAlbums feeds onAlbumsLoaded or onLoadError. Selection changes mark the item itself and
 * update the shared selected list, which is then re-posted so observers refresh.
 */
package album.ui;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.media.Album;
import app.media.MediaItem;
import app.media.QueryConfig;

import app.media.MediaFileLoader;

import com.example.album.res.Strings;

import io.reactivex.rxjava3.core.Observable;

public class AlbumViewModel extends com.rxjava.rxlife.ScopeViewModel {
    private MutableLiveData<Album> albumLiveData;
    private MutableLiveData<ArrayList<MediaItem>> selectedItemsLiveData;
    private final ArrayList<Album> albums = new ArrayList<>();
    public boolean loading = false;

    public int mediaType;
    public QueryConfig queryConfig;
    private MediaFileLoader albumLoader;

    public AlbumViewModel(Application application) {
        super(application);
    }

    /**
     * Runs on the io thread and logs how long the folder query took.
     */
    private List queryAllAlbums() {
        long time = System.currentTimeMillis();
        List<Album> folders = albumLoader.loadFolders();
        Log.e("QRT", "startLoad allAlbum time=" + (System.currentTimeMillis() - time));
        return folders;
    }

    /**
     * An empty result still replaces the album list, after a hint toast.
     */
    private void onAlbumsLoaded(List list) {
        if (list.isEmpty()) {
            String hint = getApplication().getString(Strings.noMedia);
            ViewUtils.showToast(getApplication(), hint);
        }
        addAlbums(list);
    }

    private void onLoadError(Throwable t) {
        String hint = getApplication().getString(Strings.loadFailed) + t;
        ViewUtils.showToast(getApplication(), hint);
        // On failure the album list is emptied, so it never keeps results from an earlier load.
        addAlbums(Collections.emptyList());
    }

    private Album loadAlbum() {
        long time = System.currentTimeMillis();
        // Loads the album currently held in albumLiveData. The result is merged back by
        // mergeAlbum.
        Album result = albumLoader.loadAlbum(getCurrentAlbum(), 60);
        Log.e("QRT", "startLoad time=" + (System.currentTimeMillis() - time));
        return result;
    }

    private void onLoadAlbumError(Throwable t) {
        t.printStackTrace();
        String hint = getApplication().getString(Strings.loadFailed) + t;
        ViewUtils.showToast(getApplication(), hint);
    }

    private void loadAllAlbums() {
        Observable.fromCallable(this::queryAllAlbums)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .to(com.rxjava.rxlife.RxLife.toMain(this))
                .subscribe(this::onAlbumsLoaded, this::onLoadError);
    }

    /**
     * Restores the selected flag on freshly loaded items that equal already selected ones, so the
     * selection survives a reload. Nothing is done when the selection is empty.
     */
    private void markSelectedItems(Album imageFolder) {
        ArrayList<MediaItem> items = imageFolder.getItems();
        ArrayList<MediaItem> selectedItems = getSelectedItems();

        if (selectedItems.size() == 0) return;

        for (MediaItem item : items) {
            if (selectedItems.contains(item)) {
                item.setSelected(true);
            }
        }
    }

    /**
     * Replaces the list's contents with the given albums.
     */
    private void addAlbums(List<Album> albums) {
        this.albums.clear();
        this.albums.addAll(albums);
    }

    /**
     * Inserts a new, already selected item at the front of the current album and adds it to the
     * selection. postValue lets this be called off the main thread.
     */
    public void addItem(String path) {
        MediaItem item = new MediaItem(path);
        item.setSelected(true);
        getSelectedItems().add(item);
        Album album = getCurrentAlbum();
        // Index 0 puts the new item first in the grid.
        album.addItem(0, item);

        selectedItemsLiveData.postValue(getSelectedItems());
    }

    public void refresh() {
        loadCurrentAlbum();
        loadAllAlbums();
    }

    public boolean refreshCurrentAlbum() {
        loadCurrentAlbum();
        return true;
    }

    /**
     * Called on the main thread via RxLife, which setValue requires. If the loaded album has the
     * same name as the current one, its items are appended to it. Otherwise the current album
     * object takes over the loaded one's contents and another load starts. Either way observers
     * get the same instance.
     */
    public void mergeAlbum(Album second) {
        markSelectedItems(second);
        Album current = getCurrentAlbum();
        if (current.getName().equals(second.getName())) {
            current.getItems().addAll(second.getItems());
        } else {
            current.copyFrom(second);
            loadCurrentAlbum();
        }
        // The current album was changed in place, so it is set again to make observers re-read it.
        albumLiveData.setValue(current);
    }

    /**
     * Chooses the starting album from mediaType. For example, 1 gives an all-images album, 2 an
     * all-videos album, and any other value an album of all media.
     */
    public void init(int mediaType) {
        String allName;
        Album album;
        if (mediaType == 1) {
            allName = getApplication().getString(Strings.allImages);
            album = Album.ofImages(allName);
        } else if (mediaType == 2) {
            allName = getApplication().getString(Strings.allVideos);
            album = Album.ofVideos(allName);
        } else {
            allName = getApplication().getString(Strings.allMedia);
            album = Album.ofAll(allName);
        }

        // A fresh holder each call means observers registered before a second init keep watching
        // the old one.
        albumLiveData = new MutableLiveData<>(album);

        selectedItemsLiveData = new MutableLiveData<>(new ArrayList<>());
        albumLoader = new MediaFileLoader(getApplication(), mediaType);
    }

    /**
     * Results are merged with mergeAlbum on the main thread. Errors only show a toast.
     */
    public void loadCurrentAlbum() {
        Observable.fromCallable(this::loadAlbum)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .to(com.rxjava.rxlife.RxLife.toMain(this))
                .subscribe(this::mergeAlbum, this::onLoadAlbumError);
    }

    public ArrayList<Album> getAlbums() {
        return albums;
    }

    public MutableLiveData<Album> getAlbumLiveData() {
        return albumLiveData;
    }

    public Album getCurrentAlbum() {
        // Null until init has run.
        return albumLiveData.getValue();
    }

    public MediaItem getItem(int index) {
        return getCurrentItems().get(index);
    }

    public ArrayList<MediaItem> getCurrentItems() {
        return getCurrentAlbum().getItems();
    }

    public MutableLiveData<ArrayList<MediaItem>> getSelectedItemsLiveData() {
        return selectedItemsLiveData;
    }

    public ArrayList<MediaItem> getSelectedItems() {
        return selectedItemsLiveData.getValue();
    }

    public void toggleItem(int index) {
        MediaItem item = getItem(index);
        toggleSelection(item);
    }

    /**
     * Flips the item's flag and then mirrors it in the selected list: the item is removed when it
     * is now unselected and present, and added when it is now selected. The same list instance is
     * posted again so observers re-read it.
     */
    public void toggleSelection(MediaItem item) {
        ArrayList<MediaItem> selectedVideos = getSelectedItems();
        item.setSelected(!item.isSelected());
        boolean selected = item.isSelected();
        if (selectedVideos.contains(item) && !selected) {
            selectedVideos.remove(item);
        } else if (selected) {
            selectedVideos.add(item);
        }
        selectedItemsLiveData.postValue(selectedVideos);
    }
}
