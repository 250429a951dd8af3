/*
 * Shows activity pictures whose width is fixed by the caller rather than by the layout.
 */
package app.adapter

import androidx.core.view.updateLayoutParams
import app.databinding.PhotoBinding
import app.res.LayoutRes
import com.evleto.live.model.ActivityInfo

/**
 * 圖片列表適配器,可指定每項寬度
 *
 */
class PhotoWidthAdapter(data: List<ActivityInfo>, private val itemWidth: Int) :
    BaseBindingAdapter<ActivityInfo, PhotoBinding>(data, LayoutRes.itemActivityPhoto) {

    override fun convert(holder: PhotoBinding, item: ActivityInfo, position: Int) {
        // The width is set in pixels on every bind, so every row gets the same itemWidth.
        holder.ivPhoto.updateLayoutParams { width = itemWidth }
        holder.ivPhoto.setImage(item.imageUrl)
    }
}
