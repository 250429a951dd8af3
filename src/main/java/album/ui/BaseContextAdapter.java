/*
 * Inflates one folder row per item of a list held by reference, so the caller's edits show once it
 * notifies. Each bind reads the item at its position. The click handler is fixed when a row is
 * created and reads the row's current position at click time. setPosition only stores the checked
 * row, and the check moves on the next bind.
 */
package album.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.res.Ids;
import com.example.album.res.Layouts;
import com.example.album.res.Strings;

import java.util.List;

import app.media.BaseMediaItem;

/**
 * Folder list of the picker: one row per folder with its cover, name and item count, and a check
 * mark on the selected row.
 */
public class BaseContextAdapter<T extends BaseMediaItem> extends RecyclerView.Adapter<BaseContextAdapter.ViewHolder> {

    protected final Context context;
    protected final List<T> mItems;
    /** The row with the check mark; -1 for none. */
    protected int selectedPosition = -1;
    private ItemClickListener<T> itemClickListener;

    public BaseContextAdapter(Context context, List<T> items) {
        this.context = context;
        this.mItems = items;
    }

    /**
     * Does not notify, so the old and new rows must be rebound for the check to move.
     */
    public void setPosition(int position) {
        selectedPosition = position;
    }

    /** Set before the rows are created; it is attached when a row is created. */
    public void setItemClickListener(ItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(Layouts.folderItem, parent, false));
        // Checked once per row: a listener set after rows exist never reaches them.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // Read at click time, so a row shifted by inserts still reports its current item.
                // NO_POSITION means the row is being removed or not yet laid out, and the click is
                // dropped.
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(parent, view, mItems.get(position), position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = mItems.get(position);
        holder.name.setText(item.getName());
        holder.count.setText(context.getString(Strings.folderCount, item.getCount()));
        // Example: a selectedPosition of 2 shows the mark only on row 2, and the default -1
        // matches no row.
        holder.check.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        ImageLoader.load(item.getCoverPath(), holder.thumb);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView name;
        final TextView count;
        final View check;
        final ImageView thumb;

        ViewHolder(View root) {
            super(root);
            name = root.findViewById(Ids.name);
            count = root.findViewById(Ids.count);
            check = root.findViewById(Ids.check);
            thumb = root.findViewById(Ids.thumb);
        }
    }
}
