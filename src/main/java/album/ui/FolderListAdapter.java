/*
 * Binds album folders into list rows showing the folder name, a formatted item count, a cover
 * thumbnail and a check mark on the row at selectedPosition. The item list, context and
 * selectedPosition come from BaseContextAdapter.
 */
package album.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.album.res.Strings;

import java.util.ArrayList;

import app.media.AlbumFolder;

class FolderListAdapter extends BaseContextAdapter<AlbumFolder> {

    FolderListAdapter(Context context, ArrayList<AlbumFolder> folders) {
        super(context, folders);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AlbumFolder item = mItems.get(position);
        holder.name.setText(item.getName());
        // The count is passed as a format argument to the string resource.
        String countStr = context.getString(Strings.folderCount, item.getCount());
        holder.count.setText(countStr);
        // Only the row whose position equals selectedPosition shows the check mark. Every other
        // row hides it, which also clears it on recycled rows.
        holder.check.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        ImageLoader.load(item.getCoverPath(), holder.thumb);
    }
}
