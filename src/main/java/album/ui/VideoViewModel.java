/*
 * Holds the folder list, the current folder and the selected items for a video or image picker.
 * The constructor gives both LiveData holders non-null starting values, so getters are usable at
 * once. loadFolder queries on the io scheduler and hands results to onVideosLoaded on the main
 * thread. applyFolders then copies the folder matching selectedFolderId into the current folder
 * object and restores selection flags. The current folder is one object that is changed in place
 * with copyFrom and re-posted, so observers always receive the same instance.
 */
package album.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.media.ImageFolder;
import app.media.MediaItem;

import app.media.ImageFolders;
import app.media.MediaFolderLoader;

import com.example.album.res.Strings;

import io.reactivex.rxjava3.core.Observable;

public class VideoViewModel extends com.rxjava.rxlife.ScopeViewModel {

    /**
     * -1 until a folder is chosen or set, so applyFolders keeps the current folder as it is.
     */
    private long selectedFolderId = -1;
    private final ArrayList<ImageFolder> folders = new ArrayList<>();
    private final MutableLiveData<ImageFolder> folderLiveData;
    private final MutableLiveData<ArrayList<MediaItem>> selectedVideosLiveData;

    public VideoViewModel(Application application) {
        super(application);
        folderLiveData = new MutableLiveData<>();
        folderLiveData.setValue(new ImageFolder());

        selectedVideosLiveData = new MutableLiveData<>();
        selectedVideosLiveData.setValue(new ArrayList<>());
    }

    private List queryVideos(int flag) {
        // A flag of 1 loads folders with both videos and images; any other value loads image
        // folders only.
        if (flag == 1) {
            return MediaFolderLoader.loadVideoAndImageFolders(getApplication());
        } else {
            return ImageFolders.loadImageFolders(getApplication());
        }
    }

    private void onVideosLoaded(List list) {
        if (list.isEmpty()) {
            String hint = getApplication().getString(Strings.noMedia);
            ViewUtils.showToast(getApplication(), hint);
        }
        applyFolders(list);
    }

    private void onLoadError(Throwable t) {
        String hint = getApplication().getString(Strings.loadFailed) + t;
        ViewUtils.showToast(getApplication(), hint);
        applyFolders(Collections.emptyList());
    }

    private void markSelected(ImageFolder current) {
        ArrayList<MediaItem> items = current.getItems();
        ArrayList<MediaItem> selectedVideos = getSelectedVideos();

        if (selectedVideos.size() == 0) return;

        for (MediaItem item : items) {
            if (selectedVideos.contains(item)) {
                item.setSelected(true);
            }
        }
    }

    /**
     * Appends the loaded folders to the list and copies the first one whose id equals
     * selectedFolderId into the current folder. If none matches, the current folder keeps its
     * contents but still gets its selection marks and is posted.
     */
    private void applyFolders(List<ImageFolder> folders) {
        ImageFolder current = getCurrentFolder();
        this.folders.addAll(folders);
        for (ImageFolder folder : folders) {
            // find selected folder
            if (folder.getId() == selectedFolderId) {
                // Copying into the existing object keeps references held by observers valid.
                current.copyFrom(folder);
                break;
            }
        }
        markSelected(current);
        folderLiveData.postValue(current);
    }

    public void selectFolder(ImageFolder folder) {
        ImageFolder current = getCurrentFolder();
        current.copyFrom(folder);
        // Recorded so a later applyFolders keeps this folder selected.
        this.selectedFolderId = folder.getId();
        folderLiveData.postValue(current);
    }

    public void setSelectedFolderId(long selectedFolderId) {
        this.selectedFolderId = selectedFolderId;
    }

    public void loadFolder(int flag) {
        Observable.fromCallable(() -> queryVideos(flag))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .to(com.rxjava.rxlife.RxLife.toMain(this))
                .subscribe(this::onVideosLoaded, this::onLoadError);
    }

    public ArrayList<ImageFolder> getFolders() {
        return folders;
    }

    public MutableLiveData<ImageFolder> getFolderLiveData() {
        return folderLiveData;
    }

    public long getSelectedFolderId() {
        return selectedFolderId;
    }

    public ImageFolder getCurrentFolder() {
        return folderLiveData.getValue();
    }

    public MediaItem getVideo(int index) {
        return getCurrentVideos().get(index);
    }

    public ArrayList<MediaItem> getCurrentVideos() {
        return getCurrentFolder().getItems();
    }

    public MutableLiveData<ArrayList<MediaItem>> getSelectedVideosLiveData() {
        return selectedVideosLiveData;
    }

    public ArrayList<MediaItem> getSelectedVideos() {
        return selectedVideosLiveData.getValue();
    }

    public void toggleVideo(int index) {
        MediaItem item = getVideo(index);
        toggleSelection(item);
    }

    /**
     * Flips the item's flag, then removes the item from the selection when it is now unselected
     * and present, or adds it when it is now selected. The same list is posted again so observers
     * re-read it.
     */
    public void toggleSelection(MediaItem item) {
        ArrayList<MediaItem> selectedVideos = getSelectedVideos();
        item.setSelected(!item.isSelected());
        boolean selected = item.isSelected();
        if (selectedVideos.contains(item) && !selected) {
            selectedVideos.remove(item);
        } else if (selected) {
            selectedVideos.add(item);
        }
        selectedVideosLiveData.postValue(selectedVideos);
    }

    /**
     * Adds a new, already selected item at the front of the matching folders and then refreshes
     * the current folder from the list. With folders [All, Camera, Docs], where Camera is a video
     * folder and All is current, the item goes into All and Camera. If Camera, id 5, is current,
     * it goes into All and the folder with id 5.
     */
    public void addVideo(String path) {
        MediaItem item = new MediaItem(path);
        item.setSelected(true);
        getSelectedVideos().add(item);

        ImageFolder currentFolder = getCurrentFolder();
        // With no folders loaded the method stops here, after adding the item to the selection but
        // without posting either LiveData.
        if (folders.isEmpty()) return;
        for (ImageFolder folder : folders) {
            if (folder.isAll()) {
                // item belongs to all media folder
                folder.addItem(0, item);
                continue;
            } else if (currentFolder.isAll()) {
                // When the current folder is the all-media one, only the first video folder after
                // it gets the item.
                if (!folder.isVideoFolder()) {
                    continue;
                }
                folder.addItem(0, item);
            } else if (folder.getId() == currentFolder.getId()) {
                folder.addItem(0, item);
            } else {
                continue;
            }
            // Reached after one non-all folder has taken the item, so at most one such folder is
            // changed.
            break;
        }

        // refresh the current folder from the updated list
        for (ImageFolder folder : folders) {
            // Copies the updated folder into the current folder object, so the grid shows the
            // inserted item.
            if (folder.getId() == currentFolder.getId()) {
                currentFolder.copyFrom(folder);
                break;
            }
        }

        folderLiveData.postValue(currentFolder);
        // notify UI
        selectedVideosLiveData.postValue(getSelectedVideos());
    }
}
