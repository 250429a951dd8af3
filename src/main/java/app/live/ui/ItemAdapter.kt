/*
 * Binds each `GameEntry` to the item layout by loading only its `imgUrl` into the image view.
 */
package app.live.ui

import app.adapter.BaseItemAdapter
import app.databinding.ItemBinding
import app.res.LayoutRes
import com.evleto.live.model.GameEntry

class ItemAdapter(data: List<GameEntry>) : BaseItemAdapter<GameEntry, ItemBinding>(
    data, LayoutRes.layoutItem
) {
    override fun ItemBinding.onBindItem(item: GameEntry, position: Int) {
        imageView.setImage(item.imgUrl)
    }
}
