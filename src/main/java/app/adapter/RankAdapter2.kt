/*
 * Binds each RoomMember into a rank row with a square photo, a rank image and the nickname.
 */
package app.adapter

import app.databinding.PictureImageTextBinding
import app.res.LayoutRes
import app.res.ViewIds
import com.evleto.live.model.RoomMember

class RankAdapter2(data:List<RoomMember>) : BaseAdapter<RoomMember, PictureImageTextBinding>(data,LayoutRes.item_rank) {

    override fun onBind(binding: PictureImageTextBinding, item: RoomMember, position: Int) {
        binding.pictureView.loadImageSquare(item.photo,50)
        // Only the first row gets the first-place rank image; every other position uses the shared
        // one.
        if (position == 0){
            binding.rankImage.setImageResource(ViewIds.ic_rank_first)
        }else{
            binding.rankImage.setImageResource(ViewIds.ic_rank_other)
        }
        binding.textView.text = item.nickname
    }
}
