/*
 * Binds each AnchorProfile into a grid picture card showing its big picture, its name, and its
 * total count passed through TextFormats.formatCountOneDecimal.
 */
package app.adapter

import app.databinding.CardPictureBinding
import app.device.TextFormats
import app.display.DisplayInfo
import app.res.LayoutRes
import com.evleto.live.model.AnchorProfile

//主播列表适配
class AnchorGridAdapter2(anchors:List<AnchorProfile>) : BaseAdapter<AnchorProfile,CardPictureBinding>(anchors,LayoutRes.item_anchor_grid) {

    companion object{
        /**
         * Half the screen width is computed once, when the companion is first used, and is passed
         * as the load width of every card's picture.
         */
        private val halfWidth = DisplayInfo.screenWidth() / 2
    }

    override fun onBind(binding: CardPictureBinding, item: AnchorProfile, position: Int) {
        val bigPic = item.bigPic
        binding.pictureView.loadImage(bigPic,halfWidth)
        binding.firstText.text = item.anchorName
        binding.thirdText.text = TextFormats.formatCountOneDecimal(item.totalNum.toLong())
    }

}
