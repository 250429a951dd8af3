/*
 * Shows a BottomSheetGridDialog of the ImageFolder entries held by VideoViewModel. Tapping a
 * folder passes it to selectFolder and closes the sheet. onCreate sets initialPosition to the
 * folder whose id matches the view model's selected id.
 */
package album.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.media.ImageFolder;

public class SelectionFragment
  extends BottomSheetGridDialog<ImageFolder>
{

  private VideoViewModel viewModel;

  @Override
  public void onItemClick(@NonNull ViewGroup parent, @NonNull View view, ImageFolder item, int position) {
    viewModel.selectFolder(item);

    dismiss();
  }

  @Override
  public BaseContextAdapter<ImageFolder> createAdapter() {
    return new BaseContextAdapter<>(getActivity(), items);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Scoping to requireActivity shares one VideoViewModel instance with the activity and its
    // other fragments.
    viewModel = new ViewModelProvider(requireActivity())
      .get(VideoViewModel.class);

    // Folders are appended to whatever items already holds each time onCreate runs.
    items.addAll(viewModel.getFolders());

    long selectedId = viewModel.getSelectedFolderId();

    // Only the first match sets initialPosition, and with no match it keeps its prior value.
    for (ImageFolder folder: items) {
      if (folder.getId() == selectedId) {
        initialPosition = items.indexOf(folder);

        break;
      }
    }
  }

}
