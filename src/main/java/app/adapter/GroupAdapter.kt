/*
 * Shows each friend group's name in a single text row.
 */
package app.adapter

import app.databinding.SingleTextBinding6
import app.res.LayoutRes
import com.evleto.live.model.FriendGroup

/**
 * 群組(分類)適配器
 *
 */
class GroupAdapter(data: List<FriendGroup>) :
    BaseBindingAdapter<FriendGroup, SingleTextBinding6>(data, LayoutRes.itemFriendGroup) {

    override fun convert(holder: SingleTextBinding6, item: FriendGroup, position: Int) {
        // Only the name is bound, and no click targets are registered here.
        holder.textView.text = item.groupName
    }
}
