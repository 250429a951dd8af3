/*
 * Binds each AnchorProfile into a list row, putting the small picture in the image, the anchor
 * name in textTwo and the plain total count in textOne.
 */
package app.adapter

import app.databinding.PictureTwoTextBinding2
import app.res.LayoutRes
import com.evleto.live.model.AnchorProfile

class AnchorListAdapter(anchorList:List<AnchorProfile>) : BaseAdapter<AnchorProfile,PictureTwoTextBinding2>(anchorList,LayoutRes.item_anchor_list) {

    override fun onBind(binding: PictureTwoTextBinding2, item: AnchorProfile, position: Int) {
        val smallPic = item.smallPic
        binding.picture.setImage(smallPic)
        binding.textTwo.text = item.anchorName
        binding.textOne.text = item.totalNum.toString()
    }
}
