/*
 * Binds MediaItem2 entries into grid cells with a thumbnail, a check icon and a duration label.
 * Each thumbnail is loaded at one third of the screen width. The check icon carries the item's
 * position as a tag and shares the listener given by setClickListener, so setClickListener must be
 * called before cells are created.
 */
package album.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.media.MediaItem2;

import app.util.DurationFormatter;

import com.example.album.res.Colors;
import com.example.album.res.Ids;
import com.example.album.res.Layouts;

/**
 * media grid adapter
 */
public class PhotoAdapter extends BaseClickAdapter<MediaItem2, PhotoAdapter.PhotoViewHolder> {
    private final Context context;
    private View.OnClickListener itemClickListener;
    /**
     * A screen 1080 pixels wide gives 360, the square size passed to loadSized.
     */
    private final int columnWidth;

    public PhotoAdapter(Context context, List<MediaItem2> videoList) {
        super(videoList);
        this.context = context;
        this.columnWidth = ViewUtils.getScreenWidth(context) / 3;
    }

    @Override
    public void setClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        MediaItem2 item = items.get(position);
        boolean selected = item.isSelected();
        int color = context.getResources().getColor(selected ? Colors.selected : Colors.unselected);
        holder.checkBox.setColorFilter(color);
        // The shared listener reads this tag to know which item was tapped.
        holder.checkBox.setTag(position);
        // A selected item gets a semi-transparent black tint. An unselected one gets a fully
        // transparent tint, which clears the tint on a recycled cell.
        String colorStr = selected ? "#88000000" : "#00000000";
        holder.thumb.setColorFilter(Color.parseColor(colorStr));

        // Integer division drops the remainder, so 61999 becomes 61 before formatting.
        String dur = DurationFormatter.format(item.getDuration() / 1000, false);
        holder.duration.setText(dur);
        ImageLoader.loadSized(item.getPath(), holder.thumb, columnWidth);
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PhotoViewHolder holder = new PhotoViewHolder(LayoutInflater.from(context).inflate(Layouts.photoItem, parent, false));
        attachItemClickListener(parent, holder);
        // A listener set after a cell is created never reaches that cell's check icon.
        if (itemClickListener != null) {
            holder.checkBox.setOnClickListener(itemClickListener);
        }
        return holder;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        ImageView checkBox;
        TextView duration;

        PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumb = itemView.findViewById(Ids.thumb);
            checkBox =itemView.findViewById(Ids.checkBox);
            duration = itemView.findViewById(Ids.duration);
        }
    }
}
