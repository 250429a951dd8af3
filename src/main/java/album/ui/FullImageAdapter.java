/*
 * Binds MediaItem entries to full-screen ZoomImageView pages loaded with Glide. For an item with
 * an http url it uses a file in a "fullImage" folder under the cache directory, named after the
 * url's last path segment, but only when that file's length equals the item's size. Otherwise it
 * loads the item's path. Screen size is read at the first onCreateViewHolder. onBindViewHolder
 * then sends images that are relatively taller than the view area to a LongImageTarget. Taps on
 * the zoom image and the badge reach the base class's click listener.
 */
package album.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.view.ZoomImageView;

import java.io.File;
import java.util.List;

import loader.LongImageTarget;
import app.media.MediaItem;
import res.Drawables;
import res.Ids;
import res.Layouts;

public class FullImageAdapter
    extends BaseClickAdapter<MediaItem, FullImageAdapter.ImageViewHolder> {

    private ZoomImageView.DismissListener dismissListener;
    private int screenWidth = 0;
    private int screenHeight = 0;

    public FullImageAdapter(List<MediaItem> items) {
        super(items);

        addClickableIds(Ids.zoomImage, Ids.badge);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        holder.itemView.setTag(position);

        MediaItem imageItem = items.get(position);
        String path = imageItem.getPath();
        String fileUri = imageItem.getUrl();

        // Example: a url whose last segment is photo.jpg maps to fullImage/photo.jpg in the cache
        // directory. A file of any other length is ignored and the item's path is loaded.
        if (fileUri != null && fileUri.startsWith("http")) {
            Context context = holder.itemView.getContext();

            File storage = context.getCacheDir();
            File urlFile = new File(storage, "fullImage");
            List<String> pathSegments = Uri.parse(fileUri).getPathSegments();

            if (pathSegments.size() > 0) {
                String name = pathSegments.get(pathSegments.size() - 1);
                File imageFile = new File(urlFile, name);

                if (imageFile.exists() && imageFile.length() == imageItem.getSize()) {
                    path = imageFile.getAbsolutePath();
                }
            }
        }

        // The screen size less the image view's padding gives the area a page can fill.
        int itemWidth = screenWidth - holder.image.getPaddingEnd() - holder.image.getPaddingStart();
        int itemHeight = screenHeight - holder.image.getPaddingBottom() - holder.image.getPaddingTop();

        // The division is in float, so a zero width gives Infinity or NaN rather than throwing.
        // Example: an item of 1000x3000 has a ratio of 3.0, and an area of 1080x1920 has about
        // 1.78, so it loads as a long image.
        boolean isLongImage = (imageItem.getHeight() * 1f / imageItem.getWidth()) > (itemHeight * 1f / itemWidth);
        if (isLongImage) {
            com.bumptech.glide.Glide.with(holder.image.getContext())
                .load(path)
                .error(Drawables.imageDefault)
                .into(new LongImageTarget(holder.image));
        } else {
            com.bumptech.glide.Glide.with(holder.image.getContext())
                .load(path)
                .error(Drawables.imageDefault)
                .into(holder.image);
        }

        holder.badge.setVisibility(imageItem.hasBadge() ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageViewHolder holder = new ImageViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(Layouts.fullImageItem, parent, false));
        // The listener is read as each holder is created, so setDismissListener only reaches
        // holders made after it is called.
        holder.image.setOnDismissingListener(dismissListener);

        attachItemClickListener(parent, holder);
        attachChildClickListeners(holder);

        // The screen size is fetched once. Every later holder and bind reuses the first values.
        if (screenWidth == 0) {
            screenWidth = ViewUtils.getScreenWidth(holder.itemView.getContext());
            screenHeight = ViewUtils.getScreenHeight(holder.itemView.getContext());
        }
        return holder;
    }


    public void setDismissListener(ZoomImageView.DismissListener listener) {
        dismissListener = listener;
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ZoomImageView image;
        ImageView badge;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(Ids.zoomImage);
            badge = itemView.findViewById(Ids.badge);
        }
    }
}
