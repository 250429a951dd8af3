/*
 * Shows each GameEntry as a banner row that holds only its imgUrl image, with no text and no click
 * ids.
 */
package app.adapter

import app.databinding.AvatarBinding
import app.res.LayoutRes
import com.evleto.live.model.GameEntry

class BannerAdapter(data:List<GameEntry>) : BaseAdapter<GameEntry,AvatarBinding>(data,LayoutRes.item_game_banner) {

    override fun onBind(binding: AvatarBinding, item: GameEntry, position: Int) {
        binding.avatarImage.setImage(item.imgUrl)
    }
}
