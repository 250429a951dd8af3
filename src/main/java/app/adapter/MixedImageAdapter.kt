/*
 * Shows a list that mixes Int items and MediaItem objects in one picture layout, with one action
 * view registered for child clicks.
 */
package app.adapter

import android.view.View
import app.databinding.ViewPictureBinding
import app.display.DisplayInfo
import app.res.LayoutRes
import app.res.ResourceIds
import app.media.MediaItem

//图片和视频适配
class MixedImageAdapter(data:List<Any>) : BaseAdapter<Any, ViewPictureBinding>(data,LayoutRes.item_mixed_image){

    init {
        addChildClickViewIds(ResourceIds.media_action)
    }

    override fun onBind(binding: ViewPictureBinding, item: Any, position: Int) {
        // An Int is passed to setImage with the divider hidden; a MediaItem is loaded from its
        // path as a file URI at a third of the screen width with the divider shown. Other types
        // leave the row as it was.
        when(item){
            is Int ->{
                binding.dividerView.visibility = View.GONE
                binding.pictureView.setImage(item)
            }
            is MediaItem -> {
                binding.dividerView.visibility = View.VISIBLE
                binding.pictureView.loadImage("file://" + item.path,DisplayInfo.screenWidth() / 3)
            }
        }
    }

}
