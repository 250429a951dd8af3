/*
 * Binds each contributor into a row with a guard badge, a contribution count and two pictures. It
 * overrides onBindPayloads, so a refresh that carries a payload updates the badge and count but
 * skips both image loads.
 */
package app.adapter

import android.view.View
import app.databinding.PictureDualBinding
import app.device.TextFormats
import app.navigation.bindPictureView
import app.res.LayoutRes
import app.res.ViewIds
import com.evleto.live.model.LiveRoomInfo as ContributorInfo

class GuardAdapter2(data:List<ContributorInfo>) : BaseAdapter<ContributorInfo, PictureDualBinding>(data,LayoutRes.item_guard) {

    override fun onBindPayloads(
        binding: PictureDualBinding,
        item: ContributorInfo,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val guard = item.guard
        // Guard values 1 and 2 each map to their own badge image; any other value hides the badge.
        if (guard == 1 || guard == 2){
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(if(guard == 1) ViewIds.ic_guard_level_one else ViewIds.ic_guard_level_two)
        }else{
            binding.imageView.visibility = View.GONE
        }
        //贡献排行
        binding.textView.background.level = position
        binding.textView.text = TextFormats.formatCountOneDecimal(item.contribute.toLong())
        // A contribution of zero or less hides the count text.
        binding.textView.visibility = if(item.contribute > 0) View.VISIBLE else View.GONE
        //局部刷新不需要加载图片
        if (payloads.isNotEmpty())
            return
        //加载图片
        binding.rightPicture.loadImageSquare(item.photo,41)
        binding.leftPicture.bindPictureView(item.headId, 47)
    }
}
