/*
 * Shows each item's picture and name; items with isLock set are dimmed to 35% opacity on both
 * views, while all others are fully opaque.
 */
package app.adapter

import app.databinding.PictureTextBinding11
import app.res.LayoutRes
import com.evleto.live.model.Gif as LockItem

class LockableItemAdapter(data:List<LockItem>):BaseAdapter<LockItem,PictureTextBinding11>(data,LayoutRes.item_lockable) {



    override fun onBind(binding: PictureTextBinding11, item: LockItem, position: Int) {
        binding.pictureView.loadImageSquare(item.photo,46)
        binding.textView.text = item.name
        binding.pictureView.alpha = if(item.isLock) 0.35f else 1f
        binding.textView.alpha = if(item.isLock) 0.35f else 1f
    }
}
