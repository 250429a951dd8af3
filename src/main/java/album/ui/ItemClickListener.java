/*
 * Gets a row tap with the parent, the tapped view, the item and its position.
 */
package album.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface ItemClickListener<T> {

  void onItemClick(@NonNull ViewGroup parent, @NonNull View view, @NonNull T item, int position);

}
