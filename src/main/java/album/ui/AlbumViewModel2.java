/*
 * Holds the album list, the album on screen and the chosen media items for an Android screen, as
 * LiveData a view can observe. fetchAlbums runs the folder loader on an RxJava io thread and
 * passes the result through RxLife.toMain to onAlbumsLoaded. onAlbumsLoaded fills albums, copies
 * the folder whose id equals selectedId into the active album and marks items that are already
 * selected. currentAlbum keeps one AlbumFolder instance for its whole life, because selectAlbum
 * and onAlbumsLoaded copy into it rather than replace it. toggleSelection flips one item and keeps
 * the selected list in step with the flag.
 */
package album.ui;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.media.MediaFolderLoader2;
import viewmodel.BaseViewModel;
import app.media.AlbumFolder;
import app.media.MediaItem2;
import io.reactivex.rxjava3.core.Observable;

public class AlbumViewModel2 extends BaseViewModel {

  private final ArrayList<AlbumFolder> albums;
  private final MutableLiveData<AlbumFolder> currentAlbum;
  private final MutableLiveData<ArrayList<MediaItem2>> selectedPhotos;
  /**
   * Starts at -1. When no loaded folder has this id, onAlbumsLoaded copies nothing and the active
   * album keeps its earlier contents.
   */
  private long selectedId = -1;

  public AlbumViewModel2(
    @NonNull Application app
  )
  {
    super(app);

    albums = new ArrayList<>();
    currentAlbum = new MutableLiveData<>();
    // Seeded with an empty AlbumFolder so getActiveAlbum, getPhotos and selectAlbum have an object
    // to read and copy into before any load finishes.
    currentAlbum.setValue(new AlbumFolder());

    selectedPhotos = new MutableLiveData<>();
    // Seeded with an empty list so toggleSelection and syncSelection can call size, contains and
    // add without a null check.
    selectedPhotos.setValue(new ArrayList<>());
  }

  private List<AlbumFolder> loadAlbums() {
    // Runs on the io scheduler when fetchAlbums subscribes, and its list goes unchanged to
    // onAlbumsLoaded.
    return MediaFolderLoader2.loadVideoFolders(getApplication());
  }

  private void onAlbumsLoaded(@NonNull List<AlbumFolder> folders) {
    // An empty result only shows a toast, and albums and currentAlbum stay as they were.
    if (folders.isEmpty()) {
      ViewUtils.showToast(getApplication(), getApplication().getString(res.Strings.noAlbums));
      return;
    }
    AlbumFolder albumFolder = getActiveAlbum();

    // Appends without clearing, so a second fetchAlbums adds every folder again.
    albums.addAll(folders);

    // Only the first folder whose id matches is copied.
    for (AlbumFolder folder: folders) {
      if (folder.getId() == selectedId) {
        albumFolder.copyFrom(folder);

        break;
      }
    }
    // Runs after the copy so the flags land on the items now in the active folder, before
    // observers receive it through postValue.
    syncSelection(albumFolder);
    currentAlbum.postValue(albumFolder);
  }

  public void fetchAlbums() {
    // fromCallable defers loadAlbums until subscription. A failure is only logged and leaves all
    // state unchanged.
    Observable.fromCallable(this::loadAlbums)
      .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
      .to(com.rxjava.rxlife.RxLife.toMain(this))
      .subscribe(this::onAlbumsLoaded,
        throwable -> Log.e("AlbumViewModel2", "Failed to load albums", throwable));
  }

  public ArrayList<AlbumFolder> getAlbums() {
    return albums;
  }

  public MutableLiveData<AlbumFolder> getCurrentAlbum() {
    return currentAlbum;
  }

  public long getSelectedId() {
    return selectedId;
  }

  public void setSelectedId(long selectedId) {
    this.selectedId = selectedId;
  }

  /**
   * Returns the shared instance held by currentAlbum, so changing the result changes what
   * observers see.
   */
  public AlbumFolder getActiveAlbum() {
    return currentAlbum.getValue();
  }

  public MutableLiveData<ArrayList<MediaItem2>> getSelectedPhotos() {
    return selectedPhotos;
  }

  public ArrayList<MediaItem2> getSelected() {
    return selectedPhotos.getValue();
  }

  public MediaItem2 getPhoto(int position) {
    return getPhotos().get(position);
  }

  public ArrayList<MediaItem2> getPhotos() {
    AlbumFolder albumFolder = getActiveAlbum();

    return albumFolder.getItems();
  }

  /**
   * Example: an unselected item at position 3 gets its flag set and is appended. A second call
   * clears the flag and removes it. The same list instance is then posted again so observers are
   * notified.
   */
  public void toggleSelection(int position) {
    MediaItem2 photo = getPhoto(position);
    ArrayList<MediaItem2> selected = getSelected();

    photo.setSelected(!photo.isSelected());

    boolean isPhotoSelected = photo.isSelected();

    if (selected.contains(photo) && !isPhotoSelected) {
      selected.remove(photo);
    } else if (isPhotoSelected) {
      selected.add(photo);
    }

    getSelectedPhotos().postValue(selected);
  }

  public void selectAlbum(AlbumFolder albumFolder) {
    AlbumFolder current = getActiveAlbum();
    // Copies into the existing instance, so references already taken from getActiveAlbum still
    // point at the shown album.
    current.copyFrom(albumFolder);

    selectedId = albumFolder.getId();

    currentAlbum.postValue(current);
  }

  private void syncSelection(AlbumFolder folder) {
    final ArrayList<MediaItem2> photos = folder.getItems();
    final ArrayList<MediaItem2> selected = getSelected();

    // With nothing selected there is nothing to mark. Otherwise flags are only set to true and
    // never cleared here.
    if (selected.size() == 0) {
      return;
    }
    for (MediaItem2 photo : photos) {
      if (selected.contains(photo)) {
        photo.setSelected(true);
      }
    }
  }

}
