/*
 * Binds bag items into a goods row that shows the goods image, the nickname and a formatted goods
 * count.
 */
package app.adapter

import app.databinding.GoodsItemBinding
import app.res.LayoutRes
import app.res.StringRes
import com.evleto.live.model.BagItem2

class GoodsSalesAdapter(data: List<BagItem2>) : BaseBindingAdapter<BagItem2, GoodsItemBinding>(data, LayoutRes.itemGoodsSales) {

    override fun bindItem(binding: GoodsItemBinding, item: BagItem2, position: Int) {
        binding.goodsImage.setImageURI(item.goodsImg)
        binding.nameText.text = item.nickName
        // goodsNum is the single argument of the goodsNumFormat string.
        binding.countText.text = binding.getString(StringRes.goodsNumFormat, item.goodsNum)
    }
}
