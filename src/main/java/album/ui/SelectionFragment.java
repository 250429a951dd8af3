package album.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import model.ImageFolder;

public class SelectionFragment
  extends BottomSheetGridDialog<ImageFolder>
{

  private VideoViewModel viewModel;

  @Override
  public void onItemSelected(@NonNull ViewGroup parent, @NonNull View view, ImageFolder item, int position) {
    viewModel.selectFolder(item);

    c3();
  }

  @Override
  public BaseContextAdapter<ImageFolder> createAdapter() {
    return new BaseContextAdapter<>(p0(), items);
  }

  @Override
  public void y1(Bundle savedInstanceState) {
    super.y1(savedInstanceState);

    viewModel = new ViewModelProvider(A2())
      .get(VideoViewModel.class);

    // Folders are appended to whatever items already holds each time y1 runs.
    items.addAll(viewModel.getFolders());

    long selectedId = viewModel.getSelectedFolderId();

    // The selected folder is found by id. If none matches, initialPosition keeps its prior value.
    for (ImageFolder folder: items) {
      if (folder.getId() == selectedId) {
        // indexOf matches by equals, so it returns the first equal folder in the list.
        initialPosition = items.indexOf(folder);

        break;
      }
    }
  }

}
