/*
 * Fills the album photo grid, where an entry with albumId -1 is an add tile showing fixed art and
 * its word instead of a loaded photo.
 */
package app.adapter

import android.view.View
import app.databinding.ImagePictureBinding2
import app.display.DisplayInfo
import app.res.LayoutRes
import app.res.ViewIds
import com.evleto.live.R
import com.evleto.live.model.PhotoItem

/**
 * 相簿列表
 *
 */
class AlbumAdapter(data: List<PhotoItem>) :
    BaseBindingAdapter<PhotoItem, ImagePictureBinding2>(data, LayoutRes.itemAlbumPhoto) {

    override fun convert(holder: ImagePictureBinding2, item: PhotoItem, position: Int) {
        // -1 marks the add tile. Any other id loads imgUrl at a third of the screen width, for
        // example 360 px on a 1080 px screen.
        if (item.albumId == -1) {
            holder.picture.setImage(ViewIds.albumAdd)
        } else {
            holder.picture.loadImage(item.imgUrl, DisplayInfo.screenWidth() / 3)
        }
        // The add tile's word: its placeholder art has none.
        holder.root.findViewById<View>(R.id.addWord).visibility = if (item.albumId == -1) View.VISIBLE else View.GONE
        // Both outcomes set visibility, so a row bound again does not keep an earlier item's head
        // mark.
        holder.image.visibility = if (item.isHead) View.VISIBLE else View.GONE
    }
}
