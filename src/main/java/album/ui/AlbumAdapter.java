/*
 * Binds media items into grid cells, each with a thumbnail, a selection check icon and, for
 * videos, a duration label. onCreateViewHolder inflates a cell and, when selection is on, sends
 * check-icon taps through onSelectClick to the listener given by setClickListener, with the item's
 * position as the view tag. The payload overload of onBindViewHolder does all the binding. An
 * update that carries payloads only retints the selection state, while a full bind also sets the
 * duration and starts a Glide thumbnail load. setClickListener must run before cells are created,
 * because the listener is wired at creation time.
 */
package album.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.res.Colors;
import com.example.album.res.Drawables;
import com.example.album.res.Ids;
import com.example.album.res.Layouts;

import app.media.MediaItem;

import app.util.DurationFormatter;

import java.util.List;

/**
 * media grid adapter
 */
public class AlbumAdapter extends BaseClickAdapter<MediaItem, AlbumAdapter.AlbumViewHolder> {
    /**
     * When false, check icons are hidden and never get a click handler.
     */
    private final boolean selectable;
    private View.OnClickListener clickListener;

    public AlbumAdapter(List<MediaItem> items, boolean selectable) {
        super(items);
        this.selectable = selectable;
    }

    private void onSelectClick(AlbumViewHolder holder, View view) {
        // Reads the position at click time rather than the one bound earlier, so inserts or moves
        // since the bind still give the right index.
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION: the holder is no longer bound to an adapter position
        if (position == RecyclerView.NO_POSITION) return;
        // The listener learns which item was tapped only from this tag, so it must be set before
        // the call.
        view.setTag(position);
        clickListener.onClick(view);
    }

    @Override
    public void setClickListener(View.OnClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position, @NonNull List<Object> payloads) {
        MediaItem item = items.get(position);
        boolean selected = item.isSelected();
        int color = holder.itemView.getContext().getResources().getColor(selected ? Colors.selected : Colors.unselected);
        holder.checkBox.setColorFilter(color);
        holder.checkBox.setTag(position);
        // A selected item gets a semi-transparent black tint over its thumbnail. An unselected one
        // gets a fully transparent tint, which clears any tint left on a recycled cell.
        String colorStr = selected ? "#88000000" : "#00000000";
        holder.thumb.setColorFilter(Color.parseColor(colorStr));

        // Payloads mark a partial update such as a selection change, so the duration and image
        // work is skipped and only the tints above are refreshed.
        if (!payloads.isEmpty()) return;

        if (item.isVideo()) {
            holder.durationGroup.setVisibility(View.VISIBLE);
            // Integer division drops the remainder, so 61999 becomes 61 before formatting.
            String dur = DurationFormatter.format(item.getDuration() / 1000, false);
            holder.duration.setText(dur);
            holder.duration.setVisibility(View.VISIBLE);
        } else {
            // Both views are hidden explicitly because a recycled cell may still show a previous
            // video's duration.
            holder.durationGroup.setVisibility(View.GONE);
            holder.duration.setVisibility(View.GONE);
        }
        com.bumptech.glide.Glide.with(holder.thumb.getContext())
                .load(item.getPath())
                .placeholder(Drawables.thumbPlaceholder)
                .into(holder.thumb);
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AlbumViewHolder holder = new AlbumViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(Layouts.albumItem, parent, false));
        attachItemClickListener(parent, holder);

        if (!selectable) {
            holder.checkBox.setVisibility(View.GONE);
        } else if (clickListener != null) {
            holder.checkBox.setOnClickListener(v -> {
                onSelectClick(holder, v);
            });
        }
        return holder;
    }

    static class AlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        ImageView checkBox;
        TextView duration;
        View durationGroup;

        AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            thumb = itemView.findViewById(Ids.thumb);
            checkBox = itemView.findViewById(Ids.checkBox);
            duration = itemView.findViewById(Ids.duration);
            durationGroup = itemView.findViewById(Ids.durationGroup);
        }
    }
}
