/*
 * Binds media items to grid cells that show a thumbnail, a selection tick and, for videos, a
 * duration label. Each cell gets the base class's item click handling when it is created; outside
 * view mode 1 its tick also gets the listener given to setClickListener, and each tick carries its
 * bound position as its tag. Each item's own selected flag drives the tick tint and a dark mask
 * over its thumbnail. Thumbnails are requested at a third of the screen width.
 */
package album.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import album.R;
import app.media.MediaItem;
import app.util.DurationFormatter;

public class ImageGridAdapter extends BaseClickAdapter<MediaItem, ImageGridAdapter.GridViewHolder> {

	private Context context;
	private View.OnClickListener clickListener;
	private int viewMode;
	/**
	 * A third of the screen width in pixels, used as the requested thumbnail size.
	 */
	private int columnWidth;

	public ImageGridAdapter(Context context, List<MediaItem> datas, int viewMode) {
		super(datas);
		this.context = context;
		this.viewMode = viewMode;
		columnWidth = ViewUtils.getScreenWidth(context) / 3;
	}

	/**
	 * Must be called before cells are created: onCreateViewHolder attaches this listener only to
	 * ticks made after it is set.
	 */
	@Override
	public void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public void onBindViewHolder(ImageGridAdapter.GridViewHolder holder, int position) {
		MediaItem data = items.get(position);
		boolean isSelected = data.isSelected();
		@ColorInt int selectedColor = context.getResources().getColor(
				isSelected ? R.color.selected_color : R.color.unselected_color);
		holder.selectIcon.setColorFilter(selectedColor);
		// The tag is refreshed on every bind because a recycled tick may have shown another
		// position.
		holder.selectIcon.setTag(position);
		// Selected thumbnails get a partly opaque black overlay; unselected ones a fully
		// transparent filter, which clears any overlay left on a recycled cell.
		String maskColor = isSelected ? "#88000000" : "#00000000";
		holder.thumbnail.setColorFilter(Color.parseColor(maskColor));
		if (data.isVideo()) {
			// The duration is divided by 1000 before formatting; e.g. 65000 becomes 65.
			@NonNull String time = DurationFormatter.format(data.getDuration() / 1000, false);
			holder.durationText.setText(time);
			holder.durationText.setVisibility(View.VISIBLE);
		} else {
			// Reset on every bind, since a cell recycled from a video would otherwise keep its
			// label.
			holder.durationText.setVisibility(View.GONE);
		}

		ImageLoader.loadSized(data.getPath(), holder.thumbnail, columnWidth);
	}

	@Override
	public ImageGridAdapter.GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageGridAdapter.GridViewHolder ret = new ImageGridAdapter.GridViewHolder(
				LayoutInflater.from(context).inflate(
						R.layout.item_image_grid, parent, false));
		attachItemClickListener(parent, ret);
		// View mode 1 hides the tick, so no tick listener is attached in that mode.
		if (viewMode == 1) {
			ret.selectIcon.setVisibility(View.GONE);
		} else if (clickListener != null) {
			ret.selectIcon.setOnClickListener(clickListener);
		}
		return ret;
	}

	static class GridViewHolder extends RecyclerView.ViewHolder {

		ImageView thumbnail;
		ImageView selectIcon;
		TextView durationText;

		GridViewHolder(View root) {
			super(root);
			thumbnail = root.findViewById(R.id.image_view);
			selectIcon = root.findViewById(R.id.tick_image);
			durationText = root.findViewById(R.id.duration_text);
		}
	}
}
