/*
 * Shows LotteryUser avatars in a carousel that reports Int.MAX_VALUE items and maps every position
 * back into the data list by modulo. setItemWidth changes the width that each row receives on its
 * next bind.
 */
package app.adapter

import app.databinding.PictureOnlyBinding
import app.device.DensityUtil
import app.res.LayoutRes
import com.evleto.live.model.LotteryUser

class InfiniteCarouselAdapter(data:List<LotteryUser>) : BaseAdapter<LotteryUser, PictureOnlyBinding>(data,LayoutRes.item_carousel) {

    //item宽度
    private var itemWidth :Int = DensityUtil.dpToPx(50f)

    /**
     * 动态设置Item宽度
     * @param width 宽度（px）
     */
    fun setItemWidth(width:Int) {
        itemWidth = width
    }

    /**无限循环 */
    override fun getItemCount(): Int = 2147483647

    //无限循环
    override fun getItem(position: Int): LotteryUser {
        val count = data.size
        // Positions from 5 on are shifted back by 5 before the modulo; e.g. with 3 users, position
        // 7 gives index 2 and position 4 gives index 1. Only positions 5 and above load an avatar
        // in onBind.
        val index = if(position >= 5) position - 5 else position
        return data[index % count]
    }

    override fun onBind(binding: PictureOnlyBinding, item: LotteryUser, position: Int) {
        //改变item宽度
        val layoutParams = binding.root.layoutParams
        // The layout params are reassigned only when the row's width differs from itemWidth.
        if (layoutParams.width != itemWidth){
            layoutParams.width = itemWidth
            binding.root.layoutParams = layoutParams
        }
        //加载头像
        if (position >= 5) binding.pictureView.loadImageSquare(item.head,35)
    }
}
