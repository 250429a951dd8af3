/*
 * Binds each owned goods item into a card with two action buttons registered for child clicks. The
 * isUse flag drives the selected state of the card, its texts and the first button, plus the first
 * button's label and an in-use title. The second button is always selected.
 */
package app.adapter

import android.view.View
import app.databinding.ButtonsBinding
import app.res.LayoutRes
import app.res.StringRes
import app.res.ResourceIds
import com.evleto.live.model.MountItem2 as Gif

class GoodsAdapter(data:List<Gif>): BaseAdapter<Gif, ButtonsBinding>(data,LayoutRes.item_goods) {

    init {
        addChildClickViewIds(ResourceIds.goods_action_one,ResourceIds.goods_action_two)
    }

    override fun onBind(binding: ButtonsBinding, item: Gif, position: Int) {
        //使用的外层标签
        binding.root.isSelected = item.isUse
        binding.buttonTwo.isSelected = true
        binding.infoTwo.isSelected = item.isUse
        binding.infoOne.isSelected = item.isUse
        binding.buttonOne.isSelected = item.isUse
        binding.buttonOne.text = if(item.isUse) getString(binding,StringRes.bagInUse) else getString(binding,StringRes.goods_use)
        //使用标签
        binding.titleView.visibility = if(item.isUse) View.VISIBLE else View.GONE
        //礼物名称
        binding.infoTwo.text = item.nickName
        //礼物图片
        binding.pictureView.setImage(item.goodsImg)
        binding.infoOne.text = item.channel
        // A duration above 10000 is shown as permanent; any other value is formatted into the days
        // string, e.g. 7 fills duration_days_format with 7.
        if (item.duration > 10000){
            binding.infoThree.setText(StringRes.duration_permanent)
        }else{
            binding.infoThree.text = getString(binding,StringRes.duration_days_format,item.duration)
        }
        // The background level is 2 when the duration is 3 or less, even for an item in use;
        // otherwise it is 1 in use and 0 not. A missing background is skipped.
        binding.infoThree.background?.level = if(item.duration <= 3) 2 else if(item.isUse) 1 else 0
    }

}
