/*
 * Lists anchors with name and avatar, and marks each row's action view as a child click target.
 */
package app.adapter

import app.databinding.AnchorSmallBinding
import app.res.LayoutRes
import app.res.ResourceIds
import com.evleto.live.model.AnchorProfile

/**
 * 主播列表 Adapter
 *
 */
class AnchorSmallAdapter(data: List<AnchorProfile>) :
    BaseBindingAdapter<AnchorProfile, AnchorSmallBinding>(data, LayoutRes.itemAnchorSmall) {

    init {
        // Registering the action id lets clicks on that view be reported apart from clicks on the
        // whole row.
        addChildClickViewIds(ResourceIds.anchorSmallAction)
    }

    override fun convert(holder: AnchorSmallBinding, item: AnchorProfile, position: Int) {
        holder.nameText.text = item.anchorName
        // The avatar loads as a square at size 44.
        holder.avatarPicture.loadImageSquare(item.smallPic, 44)
    }
}
