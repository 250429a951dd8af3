/*
 * Shows each Sticker image and marks the one whose url equals currentId with an icon; other rows
 * use INVISIBLE, so the icon keeps its layout space.
 */
package app.adapter

import android.view.View
import app.databinding.ImageTextBinding
import app.res.LayoutRes
import com.evleto.live.model.Sticker

class SelectableIdAdapter(selectedId: String, data:List<Sticker> )  : BaseAdapter<Sticker,ImageTextBinding>(data,LayoutRes.item_selectable_id) {

    private var currentId: String = selectedId

    override fun onBind(binding: ImageTextBinding, item: Sticker, position: Int) {
        binding.avatarView.setImage(item.url)
        binding.iconView.visibility = if(item.url == currentId ) View.VISIBLE else View.INVISIBLE
    }

    /** 设置当前选择 */
    fun select(current:String){
        // Only stores the id; each row shows the new mark the next time it is bound.
        currentId = current
    }

}
