/*
 * Bottom-sheet dialog listing the albums held by the activity's AlbumViewModel2. onCreate copies
 * the albums into the grid's items and picks the row whose id matches the selected one as the
 * initial position. Tapping a row passes that folder to selectAlbum on the shared view model and
 * closes the dialog.
 */
package album.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.media.AlbumFolder;

/**
 * Dialog to show the folder list
 */
public class FolderListFragment extends BottomSheetGridDialog<AlbumFolder> {
    private AlbumViewModel2 viewModel;

    @Override
    public void onItemClick(ViewGroup parent, View view, AlbumFolder item, int position) {
        // The view model is scoped to the activity, so the change outlives this dialog and reaches
        // the activity's observers.
        viewModel.selectAlbum(item);
        dismiss();
    }

    @Override
    public BaseContextAdapter<AlbumFolder> createAdapter() {
        return new FolderListAdapter(getActivity(), items);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Using requireActivity as the owner shares the activity's instance instead of creating
        // one for this fragment.
        viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity())
                .get(AlbumViewModel2.class);
        items.addAll(viewModel.getAlbums());

        long selectedId = viewModel.getSelectedId();
        // If no folder id matches, initialPosition keeps whatever value the base class gave it.
        for (AlbumFolder item : items) {
            if(item.getId() == selectedId){
                initialPosition = items.indexOf(item);
                break;
            }
        }
    }
}
